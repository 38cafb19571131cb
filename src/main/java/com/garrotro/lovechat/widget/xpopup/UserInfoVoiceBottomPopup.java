/*
 * Shows a bottom sheet with a user's profile (avatar, badges, name, tag chips and intro) and, when
 * the profile is not the viewer's own, follow and chat buttons. Below the profile it shows the
 * viewer's coin balance and a paged grid of gifts. All binding happens in onShow, which fills the
 * profile views, caches the gift-section views in fields and builds the pages through
 * initViewPager. Each page is a GridView from getViewPagerItem backed by GiftGVAdapter, and
 * GiftVPAdapter hands the prebuilt pages to the ViewPager. The selected gift is tracked across
 * pages by _pos and _index and reported through OnGiftClickListener.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.c.Gift;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.face.EmojiIndicatorView;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.ScreenUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.widget.flycoroundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserInfoVoiceBottomPopup extends BottomPopupView {

    private PersonInfoDetail personInfoDetail;
    private ArrayList<Gift> giftList;
    /**
     * Coin balance, shown as the number followed by "币" and lowered by minusPrice.
     */
    private long price;
    private TextView tv_coin;
    /**
     * When true the profile is the viewer's own, so the follow and chat buttons are hidden instead
     * of wired.
     */
    private boolean isSelf;
    private TextView tv_number;
    private ImageView iv_number;
    private ImageView iv_real;
    private View v_send;
    private View v_number;
    private OnGiftClickListener listener;
    private EmojiIndicatorView gift_indicator;
    private ViewPager gift_viewPager;
    /**
     * One page view per gift page, in page order; shared with GiftVPAdapter and indexed by _index
     * when the selection highlight is moved.
     */
    ArrayList<View> ViewPagerItems = new ArrayList<>();
    private Context context;
    private final String[] giftCountList = {"其他数额", "30\t想你", "10\t十全十美", "1\t一心一意"};
    /**
     * Grid shape; columns * rows is the page capacity used by both slicing and page counting, and
     * initViewPager overwrites both (4 x 2 gives 8 gifts per page).
     */
    private int columns = 4;
    private int rows = 2;
    private int vMargin = 0;

    private static final int deaultSize = ScreenUtil.getPxByDp(80);

    public UserInfoVoiceBottomPopup(Context context, PersonInfoDetail personInfoDetail, ArrayList<Gift> giftList, long price, boolean isSelf, OnGiftClickListener listener) {
        super(context);
        this.isSelf = isSelf;
        this.personInfoDetail = personInfoDetail;
        this.giftList = giftList;
        this.context = context;
        this.listener = listener;
        this.price = price;
    }

    /**
     * Subtracts a spent amount from the shown balance, e.g. 100 and 30 give "70币"; no floor is
     * applied, and tv_coin is only assigned once onShow has run.
     */
    public void minusPrice(int price2) {
        price -= price2;
        tv_coin.setText(price + "币");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());

        ImageView iv_head = findViewById(R.id.iv_head);
        ImageView iv_member = findViewById(R.id.iv_member);
        ImageView iv_auth = findViewById(R.id.iv_auth);
        // The "-thumb" suffix is appended to the head image URL before loading it with a bordered
        // style.
        ImageUtil.loadHeadImgBorder(getContext(), personInfoDetail.getHead_img() + "-thumb", iv_head, "#519FFF", 8, 2);
        // The verification badge shows only for is_verify == 1.
        iv_auth.setVisibility(personInfoDetail.getIs_verify() == 1 ? View.VISIBLE : View.GONE);

        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setText(personInfoDetail.getName());
        ImageUtil.opMember(personInfoDetail.getIs_vip(), iv_member, tv_name);

        FlexboxLayout fbl_tag = findViewById(R.id.fbl_tag);
        // onShow runs on every show, so the tag box is emptied first to keep chips from piling up.
        fbl_tag.removeAllViews();
        addTags(fbl_tag, personInfoDetail);

        TextView tv_content = findViewById(R.id.tv_content);
        // StringUtils.isEmpty treats null as empty, so a missing intro also hides the text.
        if (StringUtils.isEmpty(personInfoDetail.getIntro())) {
            tv_content.setVisibility(GONE);
        } else {
            tv_content.setVisibility(VISIBLE);
            tv_content.setText(personInfoDetail.getIntro());
        }

        if (isSelf) {
            findViewById(R.id.v_follow).setVisibility(View.GONE);
            findViewById(R.id.v_chat).setVisibility(View.GONE);
        } else {
            TextView tv_follow = findViewById(R.id.tv_follow);
            tv_follow.setText(personInfoDetail.getIs_follow() == 1 ? "已关注" : "+关注");
            findViewById(R.id.v_follow).setOnClickListener(v -> {
                // The IM id is first resolved to the app's user id, and that id is then followed;
                // the requests run on the io scheduler and results arrive on the main thread.
                App.getService().get_id_chat(personInfoDetail.getIm_id())
                        .flatMap(idHaonanResult -> App.getService().followUser(idHaonanResult.getData().getId()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> {
                            if (result.getCode() == 1) {
                                ToastUtils.showShort("关注成功");
                                // On success the local flag is flipped and the label is redrawn,
                                // so a repeat tap on the same button goes through the same
                                // request.
                                personInfoDetail.setIs_follow(personInfoDetail.getIs_follow() == 1 ? 0 : 1);
                                tv_follow.setText(personInfoDetail.getIs_follow() == 1 ? "已关注" : "+关注");
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        });
            });

            findViewById(R.id.v_chat).setOnClickListener(v -> {
                // The popup closes before the chat screen starts.
                dismiss();
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                // The chat id is the uppercased IM id, or an empty string when none is set.
                chatInfo.setId(personInfoDetail.getIm_id() != null ? personInfoDetail.getIm_id().toUpperCase() : "");
                chatInfo.setChatName(personInfoDetail.getName());
                chatInfo.setHeadImage(personInfoDetail.getHead_img());
                Intent chatIntent = new Intent(getContext(), ChatActivity.class);
                chatIntent.putExtra("isVoiceRoom", true);
                chatIntent.putExtra("chatInfo", chatInfo);
                // NEW_TASK is required by Android when an activity is started from a context that
                // is not an Activity.
                chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(chatIntent);
            });
        }


        // These views are kept in fields because the click handlers and minusPrice use them after
        // onShow returns.
        tv_coin = findViewById(R.id.tv_coin);
        gift_viewPager = findViewById(R.id.gift_viewPager);
        gift_indicator = findViewById(R.id.gift_indicator);
        v_number = findViewById(R.id.v_number);
        v_send = findViewById(R.id.v_send);
        tv_number = findViewById(R.id.tv_number);
        iv_number = findViewById(R.id.iv_number);
        iv_real = findViewById(R.id.iv_real);

        v_send.setOnClickListener(v -> {
            // The gift count is parsed from tv_number's text, so non-numeric text throws
            // NumberFormatException before send is called.
            listener.send(Integer.valueOf(tv_number.getText().toString()));
            dismiss();
        });

        tv_coin.setText(price + "币");
        // Four columns by two rows, so 8 gifts per page.
        initViewPager(giftList, 4, 2);
        ImageUtil.opMember(personInfoDetail.getIs_vip(), iv_member);
        ImageUtil.opReal(personInfoDetail.getIs_real(), iv_real);
    }

    /**
     * Builds chips in a fixed order: relationship status (love 1 to 3; 0 or other values add
     * none), zodiac and age when a birthday is set, height, weight, and finally the location, or
     * "未知" when it is empty. Each chip gets right and bottom margins of 20px.
     */
    private void addTags(FlexboxLayout fbl_tag, PersonInfoDetail detail) {
        fbl_tag.removeAllViews();

        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 20, 20);

        String status = "";
        switch (detail.getLove()) {
            case 0:
                break;
            case 1:
                status = "单身";
                break;
            case 2:
                status = "恋爱中";
                break;
            case 3:
                status = "有男友";
                break;
        }
        if (!StringUtils.isEmpty(status)) {
            fbl_tag.addView(getTagView(status), lp);
        }

        if (detail.getBirthday() != 0) {
            // The birthday is in seconds and is scaled to milliseconds for TimeUtils.
            String constellation = TimeUtils.getZodiac(detail.getBirthday() * 1000);
            fbl_tag.addView(getTagView(constellation), lp);
            // For a past birthday the day span to now is negative, so it is negated and divided by
            // 365 in integer math, e.g. 10,000 days gives 27 and the chip "27岁"; leap days are
            // ignored.
            fbl_tag.addView(getTagView(-TimeUtils.getTimeSpanByNow(detail.getBirthday() * 1000, TimeConstants.DAY) / 365 + "岁"), lp);
        }
        if (detail.getHeight() != 0) {
            fbl_tag.addView(getTagView(detail.getHeight() + "cm"), lp);
        }
        if (detail.getWeight() != 0) {
            fbl_tag.addView(getTagView(detail.getWeight() + "kg"), lp);
        }
        fbl_tag.addView(getTagView(StringUtils.isEmpty(detail.getLocal_name()) ? "未知" : detail.getLocal_name()), lp);
    }

    private View getTagView(String text) {
        // The tag is inflated without a parent, so its layout comes from the params passed to
        // addView.
        TextView tagView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_tv_tag_r, null);
        tagView.setText(text);
        return tagView;
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_userinfo_voice_bottom_popup;
    }

    private void initViewPager(ArrayList<Gift> dataList, int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        if (dataList.size() > 0) {
            int height = SoftKeyBoardUtil.getSoftKeyBoardHeight();
            vMargin = (height - (deaultSize * 2 * rows + ScreenUtil.getPxByDp(60))) / 4;
        }
        vMargin = 0;
        // The indicator is sized to the page count before the pages are rebuilt.
        intiIndicator(dataList);
        ViewPagerItems.clear();
        // Resetting _pos clears any selection left from an earlier show, so the first click does
        // not try to un-highlight a stale cell.
        _pos = -1;
        int pagerCount = getPagerCount(dataList);
        for (int i = 0; i < pagerCount; i++) {
            ViewPagerItems.add(getViewPagerItem(i, dataList));
        }

        GiftVPAdapter gVPAdapter = new GiftVPAdapter(ViewPagerItems);
        gift_viewPager.setAdapter(gVPAdapter);
        gift_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The previous page is remembered so the indicator can animate from the old dot to the
            // new one.
            int oldPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                gift_indicator.playBy(oldPosition, position);
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void intiIndicator(ArrayList<Gift> dataList) {
        gift_indicator.init(getPagerCount(dataList));
    }

    /**
     * _pos is the selected cell's index within its page (-1 means none), and _index is that page's
     * index; together they identify one gift across all pages.
     */
    private int _pos = -1;
    private int _index;

    private View getViewPagerItem(int position, ArrayList<Gift> list) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.layout_gift_grid, null);
        GridView gridView = layout.findViewById(R.id.chart_gift_gv);
        final List<Gift> subList = new ArrayList<>();
        // Page p takes indexes from p*8 up to min((p+1)*8, size); e.g. with 19 gifts, page 2
        // covers 16 to 18. The slice is copied into a new list so the adapter holds its own list.
        subList.addAll(list.subList((columns * rows - 0) * position,
                (columns * rows - 0) * (position + 1) > list.size() ? list.size()
                        : (columns * rows - 0) * (position + 1)));
        GiftGVAdapter adapter = new GiftGVAdapter(subList, context);
        gridView.setAdapter(adapter);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(60);
        gridView.setNumColumns(columns);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                if (listener != null) {
                    // A click on the cell that is already selected, on the same page, changes
                    // nothing and does not re-notify.
                    if (_pos == position2 && _index == gift_viewPager.getCurrentItem()) {
                        return;
                    }
                    if (_pos != -1) {
                        // The previous selection's frame is reset by finding its grid among the
                        // stored pages and its cell by child index.
                        View lastFl = ((GridView) ViewPagerItems.get(_index).findViewById(R.id.chart_gift_gv)).getChildAt(_pos).findViewById(R.id.fl);
                        lastFl.setBackgroundResource(R.drawable.bg_rec_member_checked_empty);
                    }
                    _pos = position2;
                    _index = gift_viewPager.getCurrentItem();
                    View currentFl = ((GridView) ViewPagerItems.get(_index).findViewById(R.id.chart_gift_gv)).getChildAt(_pos).findViewById(R.id.fl);
                    currentFl.setBackgroundResource(R.drawable.bg_rec_member_checked);
                    // The listener receives the tapped view, the gift, its cell index and its page
                    // index.
                    listener.onCustomGiftClick(view, subList.get(_pos), _pos, _index);
                }
            }
        });

        // The GridView serves as the page view, and the selection code finds it in ViewPagerItems
        // by its own id.
        return gridView;
    }

    /**
     * Ceiling division by page capacity, e.g. 17 gifts at 8 per page give 3 pages, 16 give 2 and 0
     * give 0.
     */
    private int getPagerCount(ArrayList<Gift> list) {
        int count = list.size();
        return count % (columns * rows - 0) == 0 ? count / (columns * rows - 0) : count
                / (columns * rows - 0) + 1;
    }

    /**
     * Serves the prebuilt page views. Each view is its own key object, so instantiateItem adds and
     * returns it, destroyItem removes it, and isViewFromObject compares by identity.
     */
    class GiftVPAdapter extends PagerAdapter {
        private List<View> views;

        public GiftVPAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));

            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


    /**
     * Binds one grid cell per gift, reusing recycled cells through a ViewHolder stored in the
     * view's tag.
     */
    class GiftGVAdapter extends BaseAdapter {

        private Context mContext;
        private List<Gift> list;

        public GiftGVAdapter(List<Gift> list, Context mContext) {
            this.list = list;
            this.mContext = mContext;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            FrameLayout fl;
            ImageView iv;
            RoundTextView rtv;
            TextView tv;
            TextView tv0;
            ImageView iv_tx;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view;
            ViewHolder viewHolder;
            Gift bean = list.get(position);

            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_gift, null);
                viewHolder.fl = view.findViewById(R.id.fl);
                viewHolder.iv = view.findViewById(R.id.iv);
                viewHolder.rtv = view.findViewById(R.id.rtv);
                viewHolder.tv = view.findViewById(R.id.tv);
                viewHolder.tv0 = view.findViewById(R.id.tv0);
                viewHolder.iv_tx = view.findViewById(R.id.iv_tx);

                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            if (bean != null) {
                ImageUtil.loadImgOriginal(viewHolder.iv.getContext(), bean.getIcon(), viewHolder.iv);
                // Each time a cell is bound, its frame background follows the gift's isChecked
                // flag.
                viewHolder.fl.setBackgroundResource(bean.isChecked() ? R.drawable.bg_rec_member_checked : R.drawable.bg_rec_member_checked_empty);
                viewHolder.rtv.setText(bean.getPrice() + "币");
                // The price appears in two views, both formatted as a number followed by "币".
                viewHolder.tv0.setText(bean.getPrice() + "币");
                viewHolder.tv.setText(AppStringUtil.getLimitString(bean.getName(), 4));
                // The effect marker shows only for gifts that have an animation value.
                viewHolder.iv_tx.setVisibility(StringUtils.isEmpty(bean.getAnimation()) ? View.GONE : View.VISIBLE);
            }

            return view;
        }
    }

    /**
     * Callbacks from the popup: onCustomGiftClick fires on a new gift selection with cell and page
     * indexes, and send gets the count from tv_number just before the popup closes.
     */
    public interface OnGiftClickListener {
        void gotoUser(String id);

        void onCustomGiftClick(View view, Gift bean, int redPointType, int indacter);

        void send(int giftCount);
    }

}
