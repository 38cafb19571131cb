/*
 * Bottom sheet that shows the user's coin balance and a paged grid of gifts, 4 columns by 2 rows
 * per page, with a dot indicator under the pager. onCreate binds the views and builds every page
 * up front. The selected cell is tracked in _pos and _index, and its background is swapped by
 * hand. Picks, send taps and charge taps are forwarded to OnGiftClickListener. The caller keeps
 * the balance in step by calling minusPrice after a gift is sent.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.Gift;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.face.EmojiIndicatorView;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.ScreenUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.garrotro.lovechat.widget.flycoroundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class GiftPopup extends BottomPopupView {

    TextView tv_coin;
    ViewPager gift_viewPager;
    EmojiIndicatorView gift_indicator;
    View v_send, v_number;
    TextView tv_number;
    ImageView iv_number;
    /**
     * 礼物集合
     */
    private ArrayList<Gift> giftList;
    /**
     * 上下文
     */
    private Context context;
    private OnGiftClickListener listener;
    // layout分页放入viewpager中
    ArrayList<View> ViewPagerItems = new ArrayList<>();
    /**
     * Labels pair a count with a tab-separated caption.
     */
    private final String[] giftCountList = {
            "其他数额",
            "30\t想你",
            "10\t十全十美",
            "1\t一心一意"
    };

    /**
     * Balance shown in tv_coin with the 币 suffix, lowered only through minusPrice.
     */
    private long price;

    /**
     * Only changes the local balance and its label; tv_coin is bound in onCreate, so call this
     * after the popup has been created. E.g. 100 minus 30 shows "70币".
     */
    public void minusPrice(int price) {
        this.price -= price;
        tv_coin.setText(this.price + "币");

    }

    public GiftPopup(Context context, ArrayList<Gift> list, long price, OnGiftClickListener listener) {
        super(context);
        this.giftList = list;
        this.context = context;
        this.listener = listener;
        this.price = price;


    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_coin = findViewById(R.id.tv_coin);
        gift_viewPager = findViewById(R.id.gift_viewPager);
        gift_indicator = findViewById(R.id.gift_indicator);
        v_number = findViewById(R.id.v_number);
        v_send = findViewById(R.id.v_send);
        tv_number = findViewById(R.id.tv_number);
        iv_number = findViewById(R.id.iv_number);
        // Charging closes the sheet, but only when a listener is set.
        findViewById(R.id.iv_c).setOnClickListener(v -> {
            if (listener != null) {
                listener.charge();
                GiftPopup.this.dismiss();
            }
        });
        v_send.setOnClickListener(v -> {
            // The count sent is whatever integer tv_number currently displays.
            listener.send(Integer.valueOf(tv_number.getText().toString()));
        });

        tv_coin.setText(price + "币");
        // Passes the default 4 columns and 2 rows, which initViewPager writes back into the fields
        // before paging uses them.
        initViewPager(this.giftList, columns, rows);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected int getMaxHeight() {
        // The sheet is limited to 45% of the window height.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .45f);
    }


    private int columns = 4;// 类别显示列数
    private int rows = 2;// 类别显示行数
    private static final int lableWidth = 80;
    /**
     * 80 dp converted to pixels once, when the class loads.
     */
    private static final int deaultSize = ScreenUtil.getPxByDp(lableWidth);// 为各类别预留的大小
    private int vMargin = 0;// gridview中垂直边距

    /**
     * 初始化礼物类别
     */
    private void initViewPager(ArrayList<Gift> listServer, int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        if (listServer.size() > 0) {
            // Spreads the keyboard height left after a 60 dp strip and 2 * rows label blocks
            // across four gaps; it is skipped for an empty list.
            vMargin = (SoftKeyBoardUtil.getSoftKeyBoardHeight() - (ScreenUtil.getPxByDp(60) + deaultSize * 2 * rows)) / 4;
        }
        intiIndicator(listServer);
        // 页卡视图集合
        ViewPagerItems.clear();
        // 将礼物按页数分割，存放在viewpager不同的是View中,getPagerCount()计算有几页
        for (int i = 0; i < getPagerCount(listServer); i++) {
            ViewPagerItems.add(getViewPagerItem(i, listServer));
        }

        // viewpager适配器
        GiftVPAdapter gva = new GiftVPAdapter(ViewPagerItems);
        gift_viewPager.setAdapter(gva);
        gift_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Page that was selected before the current change, so the indicator can animate from
            // it to the new one.
            int oldPosition = 0;//记录上一次点的位置

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                gift_indicator.playBy(oldPosition, position);// 切换引导点
                oldPosition = position;
            }
        });
    }

    /**
     * 初始化引导小点图标
     */
    private void intiIndicator(ArrayList<Gift> ListGift) {
            // Uses the same page count as the pager, so the number of dots always equals the
            // number of pages.
            gift_indicator.init(getPagerCount(ListGift));
    }


    /**
     * @param position   当前选项卡位置
     * @param ListServer 所有礼物
     * @return GridView 当前选项卡展示的礼物
     * @description 获取当前选项卡展示的礼物
     */
    private View getViewPagerItem(int position, ArrayList<Gift> ListServer) {
        // Each call inflates a new grid, so every page owns its views, and the click handler finds
        // cells on earlier pages through ViewPagerItems.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_gift_grid, null);
        GridView gridView = layout.findViewById(R.id.chart_gift_gv);
        List<Gift> serverItem = new ArrayList<Gift>();
        // Takes the slice from position * 8 up to the smaller of (position + 1) * 8 and the list
        // size; with 10 gifts, page 1 gets indices 8 to 10, which is 2 gifts.
        serverItem.addAll(ListServer.subList((columns * rows - 0) * position,
                (columns * rows - 0) * (position + 1) > ListServer.size() ? ListServer.size() : (position + 1) * (columns * rows - 0)));
        GiftGVAdapter mGridAdapter = new GiftGVAdapter(serverItem, context);
        gridView.setAdapter(mGridAdapter);

        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(10);
        gridView.setNumColumns(columns);
        // Selection is tracked across pages: _pos is the cell index within its page and _index is
        // the page index.
        gridView.setOnItemClickListener((parent, view, position1, id) -> {
            if (listener != null) {
                // Tapping the cell that is already selected does nothing and is not reported
                // again.
                if (_pos == position1 && _index == gift_viewPager.getCurrentItem()) {
                    return;
                }

                // Clears the old highlight on the page where it was made, which may differ from
                // the page now shown.
                if (_pos != -1) {
                    GridView gridView0 = ViewPagerItems.get(_index).findViewById(R.id.chart_gift_gv);
                    View item0 = gridView0.getChildAt(_pos);
                    FrameLayout fl0 = item0.findViewById(R.id.fl);
                    fl0.setBackgroundResource(R.drawable.bg_rec_member_checked_empty);
                }

                _pos = position1;
                _index = gift_viewPager.getCurrentItem();
                GridView gridView1 = ViewPagerItems.get(_index).findViewById(R.id.chart_gift_gv);
                View item1 = gridView1.getChildAt(position1);
                FrameLayout fl1 = item1.findViewById(R.id.fl);
                fl1.setBackgroundResource(R.drawable.bg_rec_member_checked);
                // serverItem is this page's own slice, so position1 maps directly to the tapped
                // gift.
                listener.onCustomGiftClick(view, serverItem.get(position1), position1, _index);
            }
        });

        // Returns the grid itself rather than its inflated parent, and this grid is the view the
        // pager adds and removes.
        return gridView;
    }

    /**
     * 获得当前一共有几页
     */
    private int getPagerCount(ArrayList<Gift> listGift) {
        int count = listGift.size();
        // Ceiling division by the page size: 8 gifts give 1 page, 10 give 2, and an empty list
        // gives 0.
        return count % (columns * rows - 0) == 0 ? count / (columns * rows - 0) : count / (columns * rows - 0) + 1;
    }

    /**
     * @function 礼物出ViewPager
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
        public Object instantiateItem(View container, final int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity check works because instantiateItem returns the page view itself as its
            // key.
            return arg0 == arg1;
        }
    }

    /**
     * -1 means nothing is selected yet, so the first tap has no old highlight to clear.
     */
    private int _pos = -1;
    private int _index;

    public void flagItemChecked(int index) {
    }

    /**
     * @function 礼物GridView
     */
    class GiftGVAdapter extends BaseAdapter {
        private List<Gift> list;
        private Context mContext;

        public GiftGVAdapter(List<Gift> list, Context mContext) {
            super();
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

        /**
         * Reuses convertView through its ViewHolder tag. A null gift leaves the cell's previous
         * content in place.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            Gift gift = list.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_gift, null);
                holder.fl = view.findViewById(R.id.fl);
                holder.iv = view.findViewById(R.id.iv);
                holder.rtv = view.findViewById(R.id.rtv);
                holder.tv = view.findViewById(R.id.tv);
                holder.tv0 = view.findViewById(R.id.tv0);
                holder.iv_tx = view.findViewById(R.id.iv_tx);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            if (null != gift) {
                ImageUtil.loadImgOriginal(holder.iv.getContext(), gift.getIcon(), holder.iv);
                // The starting background comes from the gift's checked flag. Later taps change
                // the cell background directly and leave the model unchanged.
                holder.fl.setBackgroundResource(gift.isChecked() ? R.drawable.bg_rec_member_checked : R.drawable.bg_rec_member_checked_empty);
                holder.rtv.setText(gift.getPrice() + "币");
                holder.tv0.setText(gift.getPrice() + "币");
                // The name is shortened through AppStringUtil.getLimitString with a limit of 4.
                holder.tv.setText(AppStringUtil.getLimitString(gift.getName(), 4));
                // The iv_tx badge is shown only for gifts whose animation string is not empty.
                holder.iv_tx.setVisibility(StringUtils.isEmpty(gift.getAnimation()) ? View.GONE : View.VISIBLE);
            }
            return view;
        }

        class ViewHolder {
            FrameLayout fl;
            ImageView iv, iv_tx;
            RoundTextView rtv;
            TextView tv, tv0;
        }
    }

    /**
     * Receives the gift pick with its in-page position and page index, plus the send count and
     * charge requests.
     */
    public interface OnGiftClickListener {
        void onCustomGiftClick(View view, Gift model, int pos, int index);

        void send(int count);

        void charge();
    }

}
