/*
 * Pages through groups of people and shows up to six per page in a three-row, two-column grid
 * inflated from layout_child. Each inner list holds one page's people in reading order, so person
 * i lands in row i / 2, column i % 2. instantiateItem finds the six cells by their place in the
 * layout tree and passes each one to renderView, which fills or hides the cell and routes taps to
 * the OnCellClickListener. Because getItemPosition returns POSITION_NONE, every
 * notifyDataSetChanged rebuilds all pages from data.
 */
package com.garrotro.lovechat.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.ArrayList;

public class UltraPagerAdapter extends PagerAdapter {
    /**
     * The outer index is the page and the inner index is the cell, 0 to 5; an inner list may hold
     * fewer than six people.
     */
    private ArrayList<ArrayList<PersonInfoExt>> data;

    private OnCellClickListener cellClickListener;
    /**
     * Cell height in pixels, fixed at construction: a 1920-pixel screen gives 1920 / 4 + 20 = 500.
     */
    private int _height;

    /**
     * Scratch fields overwritten for each cell. renderView's parameter shadows person, and the
     * click lambdas capture that parameter, so each cell keeps its own person.
     */
    private PersonInfoExt person;
    private View childView;

    public UltraPagerAdapter(ArrayList<ArrayList<PersonInfoExt>> data) {
        this.data = data;
        _height = ScreenUtils.getScreenHeight() / 4 + 20;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout must be a LinearLayout of three row LinearLayouts, each holding two
        // FrameLayout cells; the casts below throw ClassCastException if that shape changes.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_child, null);

        FrameLayout includeChild1 = (FrameLayout) ((LinearLayout) rootView.getChildAt(0)).getChildAt(0);
        FrameLayout includeChild2 = (FrameLayout) ((LinearLayout) rootView.getChildAt(0)).getChildAt(1);

        FrameLayout includeChild3 = (FrameLayout) ((LinearLayout) rootView.getChildAt(1)).getChildAt(0);
        FrameLayout includeChild4 = (FrameLayout) ((LinearLayout) rootView.getChildAt(1)).getChildAt(1);

        FrameLayout includeChild5 = (FrameLayout) ((LinearLayout) rootView.getChildAt(2)).getChildAt(0);
        FrameLayout includeChild6 = (FrameLayout) ((LinearLayout) rootView.getChildAt(2)).getChildAt(1);

        // A short or null inner list makes this lookup throw; the catch turns that into a null
        // person, so renderView hides the cell. On a page of four people, cells 4 and 5 are
        // hidden.
        try {
            person = data.get(position).get(0);
        } catch (Exception e) {
            person = null;
        }
        renderView(includeChild1, person, position, 0);

        try {
            person = data.get(position).get(1);
        } catch (Exception e) {
            person = null;
        }
        renderView(includeChild2, person, position, 1);

        try {
            person = data.get(position).get(2);
        } catch (Exception e) {
            person = null;
        }
        renderView(includeChild3, person, position, 2);

        try {
            person = data.get(position).get(3);
        } catch (Exception e) {
            person = null;
        }
        renderView(includeChild4, person, position, 3);

        try {
            person = data.get(position).get(4);
        } catch (Exception e) {
            person = null;
        }
        renderView(includeChild5, person, position, 4);

        try {
            person = data.get(position).get(5);
        } catch (Exception e) {
            person = null;
        }
        renderView(includeChild6, person, position, 5);

        // The root view is both added to the container and returned as the page key, and
        // isViewFromObject and destroyItem depend on that identity.
        container.addView(rootView);
        return rootView;
    }

    private void renderView(FrameLayout includeChild, PersonInfoExt person, int parentPosition, int position) {
        // Every cell gets the height, filled or not, so all three rows stay the same size.
        includeChild.getLayoutParams().height = _height;

        if (person != null) {
            includeChild.setVisibility(View.VISIBLE);
            // 子视图: 0 头像, 1 昵称与距离, 2 喜欢按钮
            for (int i = 0; i < includeChild.getChildCount(); i++) {
                childView = includeChild.getChildAt(i);
                // Every child of a filled cell reports the user id through onUserClick. The like button
                // replaces its own listener with onLikeClick below.
                childView.setOnClickListener(v -> {
                    if (cellClickListener != null) {
                        cellClickListener.onUserClick(person.getUser_id());
                    }
                });

                switch (i) {
                    case 0:
                        if (childView instanceof ImageView) {
                            ImageUtil.loadImgRound(childView.getContext(), person.getHead_img() + "-thumb", (ImageView) childView, 26);
                        }
                        break;
                    case 1:
                        if (childView instanceof LinearLayout) {
                            // Child 1 holds a row of the name text and member badge first, then
                            // the distance text as its second child.
                            LinearLayout linearLayout2 = (LinearLayout) ((LinearLayout) childView).getChildAt(0);

                            TextView textView = (TextView) linearLayout2.getChildAt(0);
                            // A name longer than four characters is cut, so "abcdefg" becomes
                            // "abcd...". A null or empty name shows "-".
                            if (!StringUtils.isEmpty(person.getUser_name()))
                                textView.setText(person.getUser_name().length() > 4 ? person.getUser_name().substring(0, 4) + "..." : person.getUser_name());
                            else textView.setText("-");


                            ImageView imageView = (ImageView) linearLayout2.getChildAt(1);
                            ImageUtil.opMember(person.getIs_vip(), imageView);
                            ((TextView) ((LinearLayout) childView).getChildAt(1)).setText(AppStringUtil.getDistance(person.getGps_point(), "-"));
                        }
                        break;
                    case 2:
                        if (childView instanceof ImageView) {

                            // Only is_like equal to 1 shows the liked icon; any other value shows
                            // the unliked one.
                            if (person.getIs_like() == 1) {
                                ImageUtil.loadImg(childView.getContext(), R.drawable.icon_qk_like, (ImageView) childView);
                            } else {
                                ImageUtil.loadImg(childView.getContext(), R.drawable.icon_qk_dislike, (ImageView) childView);
                            }
                            // The page index and cell index let the listener find the person in
                            // data. The adapter never changes is_like itself, so a new state shows
                            // only after the caller updates data and calls notifyDataSetChanged.
                            childView.setOnClickListener(v -> {
                                if (cellClickListener != null) {
                                    cellClickListener.onLikeClick(person.getUser_id(), person.getIs_like(), parentPosition, position);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }

        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space, so the grid does not shift.
            includeChild.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * The click lambdas read the listener at tap time, so one set after pages are built still gets
     * taps, and taps are ignored while none is set.
     */
    public interface OnCellClickListener {
        void onUserClick(String userId);

        void onLikeClick(String userId, int isLike, int parentPosition, int position);
    }

    public void setOnCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    @Override
    public int getItemPosition(Object object) {
        //notifyDataSetChanged()的时候，这里需要返回 POSITION_NONE，否则刷新数据无效。
        return POSITION_NONE;
    }
}
