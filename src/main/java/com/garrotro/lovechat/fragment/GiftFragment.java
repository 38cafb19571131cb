/*
 * Shows the gift list as pages of grid cells in a ViewPager with a page indicator. initData reads
 * the "giftList" parcelable list from the arguments, finds the pager and indicator, and calls
 * initViewPager with 4 columns and 2 rows. initViewPager derives a vertical cell margin from the
 * soft keyboard height, sizes the indicator to the page count, and builds one GridView per page
 * from a slice of the list for the pager adapter. Tapping a cell passes the gift to the
 * OnGiftClickListener if one is set. The columns, rows and vMargin fields are shared by slicing,
 * page counting and cell layout, so they must be set before any page is built.
 */
package com.garrotro.lovechat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.Gift;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.face.EmojiIndicatorView;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.ScreenUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.garrotro.lovechat.widget.flycoroundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends BaseFragment {
    /**
     * One prebuilt grid view per page, cleared and refilled by initViewPager; GiftVPAdapter holds
     * this same list reference rather than its own.
     */
    ArrayList<View> ViewPagerItems = new ArrayList<>();
    private ArrayList<Gift> giftList;
    private EmojiIndicatorView gift_indicator;
    private ViewPager gift_viewPager;
    private OnGiftClickListener listener;
    private int columns = 4;
    private int rows = 2;
    private int vMargin = 0;
    /**
     * 80dp converted to pixels once, when the class loads; used as the cell image width (the
     * height is twice this) and in the vMargin formula.
     */
    private static final int deaultSize = ScreenUtil.getPxByDp(80);

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_gift, container, false);
        return contentView;
    }

    @Override
    protected void ComponentInject() {

    }

    @Override
    protected void initData() {
        // Both lookups go through getView(), so this must run only after the fragment's view
        // exists.
        giftList = getArguments().getParcelableArrayList("giftList");
        gift_viewPager = getView().findViewById(R.id.gift_viewPager);
        gift_indicator = getView().findViewById(R.id.gift_indicator);
        initViewPager(giftList, 4, 2);
    }

    private void initViewPager(ArrayList<Gift> giftList, int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        // With an empty list vMargin keeps its previous value (0 on first use).
        if (giftList.size() > 0) {
            int maxPxHeght = SoftKeyBoardUtil.getSoftKeyBoardHeight();
            // Keyboard height minus the gift area (rows of images at twice deaultSize each, plus
            // 60dp), split four ways; e.g. keyboard 800px at density 2: (800 - (2*2*160 + 120)) /
            // 4 = (800 - 760) / 4 = 10px.
            vMargin = (maxPxHeght - (rows * 2 * deaultSize + ScreenUtil.getPxByDp(60))) / 4;
        }
        // The indicator gets the page count first so it has one dot per page before the pager
        // starts reporting selections.
        intiIndicator(giftList);
        ViewPagerItems.clear();
        for (int i = 0; i < getPagerCount(giftList); i++) {
            ViewPagerItems.add(getViewPagerItem(i, giftList));
        }
        GiftVPAdapter vpAdapter = new GiftVPAdapter(ViewPagerItems);
        gift_viewPager.setAdapter(vpAdapter);

        // oldPosition starts at 0 to match the first page, and after each selection it holds the
        // previous page so playBy can animate from it to the new one.
        gift_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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


    private void intiIndicator(ArrayList<Gift> giftList) {
        gift_indicator.init(getPagerCount(giftList));
    }

    /**
     * Builds the grid for one page: copies that page's slice of gifts into its own list, so a cell
     * index maps straight to a gift on that page.
     */
    private View getViewPagerItem(int position, ArrayList<Gift> giftList) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridViewLayout = inflater.inflate(R.layout.layout_gift_grid, null);//礼物网格布局
        GridView gridView = (GridView) gridViewLayout.findViewById(R.id.chart_gift_gv);
        //根据下标截取当前页的礼物
        List<Gift> Gift = new ArrayList<>();
        // The start is page * (columns * rows) and the end is clamped to the list size, so the
        // last page may be partial; e.g. 13 gifts, 8 per page, page 1 gives subList(8, 13), 5
        // gifts.
        Gift.addAll(giftList
                .subList((columns * rows + 0) * position,
                        (columns * rows + 0) * (position + 1) > giftList.size()
                                ? (giftList.size())
                                : ((columns * rows + 0) * (position + 1))));
        gridView.setAdapter(new GiftGVAdapter(Gift, getActivity()));
        gridView.setNumColumns(columns);
        //gridView的item点击事件
        gridView.setOnItemClickListener((parent, view, pos, id) -> {
            if (listener != null) {
                // pos is the index within this page's slice, not within the full list.
                listener.onCustomGiftClick(view, Gift.get(pos));
            }
        });
        // Returns the GridView itself rather than the inflated root layout, and that is what the
        // pager adds.
        return gridView;
    }

    /**
     * Ceiling division of the gift count by cells per page: 13 gifts at 8 per page gives 1
     * remainder 5, so 2 pages; 16 gives 2; 0 gives 0 pages. columns * rows must be non-zero.
     */
    private int getPagerCount(ArrayList<Gift> giftList) {
        int count = giftList.size();
        return count % (columns * rows + 0) == 0 ? count / (columns * rows + 0) : count / (columns * rows + 0) + 1;
    }

    /**
     * Serves the prebuilt page views: instantiateItem adds the view at the position to the pager
     * and returns that same view as the key, isViewFromObject compares by identity, and
     * destroyItem removes it. Views are never rebuilt, so paging back re-adds the same instance.
     */
    class GiftVPAdapter extends PagerAdapter {
        private List<View> views;

        public GiftVPAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            return arg0 == arg1;
        }
    }


    /**
     * Binds one page's gifts to grid cells, using the fragment's columns, rows, vMargin and
     * deaultSize for cell layout.
     */
    class GiftGVAdapter extends BaseAdapter {
        private Context mContext;

        private List<Gift> list;

        public GiftGVAdapter(List<Gift> list, Context mContext) {
            this.mContext = mContext;
            this.list = list;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            Gift giftEvent = list.get(position);
            // Size and margins are set only when a cell is first inflated; a recycled cell keeps
            // the margins it got for the position it was created at.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gift, null);
                holder.fl = (FrameLayout) convertView.findViewById(R.id.fl);
                holder.iv = (ImageView) convertView.findViewById(R.id.iv);
                holder.rtv = (RoundTextView) convertView.findViewById(R.id.rtv);
                holder.tv = (TextView) convertView.findViewById(R.id.tv);

                // The image's params are resized and then also set on the outer frame fl, so both
                // views share this one params object.
                FrameLayout.LayoutParams iv_lp = (FrameLayout.LayoutParams) holder.iv.getLayoutParams();
                if (giftEvent != null) {
                    iv_lp.width = deaultSize;
                    iv_lp.height = deaultSize * 2;
                }
                //判断是否为第一行
                if ((position / columns) == 0) {
                    iv_lp.setMargins(0, vMargin, 0, 0);
                } else {
                    //如果只有两行
                    if (rows == 2) {
                        iv_lp.setMargins(0, vMargin, 0, 0);
                    } else if ((position / columns) < (rows - 1)) {
                        iv_lp.setMargins(0, vMargin, 0, vMargin);
                    } else
                        iv_lp.setMargins(0, 0, 0, vMargin);
                }
                holder.fl.setLayoutParams(iv_lp);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Content is bound on every call, recycled or new, so a reused cell always shows the
            // gift at its current position; the price is shown with the coin suffix.
            if (giftEvent != null) {
                ImageUtil.loadImg(holder.iv.getContext(), giftEvent.getIcon(), holder.iv);
                holder.rtv.setText(giftEvent.getPrice()+"币");
                holder.tv.setText(giftEvent.getName());
            }
            return convertView;
        }

        class ViewHolder {
            private FrameLayout fl;
            private ImageView iv;
            private RoundTextView rtv;
            private TextView tv;
        }

    }

    /**
     * Receives the tapped cell view and its gift from any page.
     */
    public interface OnGiftClickListener {
        void onCustomGiftClick(View giftBoard, Gift gift);
    }

}
