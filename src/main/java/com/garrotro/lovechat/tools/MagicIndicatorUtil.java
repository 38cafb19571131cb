package com.garrotro.lovechat.tools;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.mvp.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.List;

/**
 * Builds the tab strips: the fragments go into the ViewPager through a FragmentPagerAdapter, and the
 * MagicIndicator gets a CommonNavigator of ClipPagerTitleViews (tapping one switches the page) with a
 * line under the selected title, bound to the ViewPager so the tabs follow it.
 * <p>
 * titles and fragments pair up by position, so both lists keep the same length and order. The last
 * argument is the width of the line under the selected title, in dp.
 * <p>
 * The adapter keeps the old setUserVisibleHint behaviour: the lazy loading in BaseFragment
 * (isVisible / onVisible) depends on it.
 */
public class MagicIndicatorUtil {

    /** Tabs at the left, scrolling when they don't fit (list screens). */
    public static void initMagicIndicatorContacts(ViewPager viewPager, Context context, FragmentManager fragmentManager,
                                                  MagicIndicator magicIndicator, ViewPager bindPager,
                                                  List<String> titles, List<BaseFragment> fragments, int lineWidth) {
        init(viewPager, context, fragmentManager, magicIndicator, bindPager, titles, fragments, lineWidth, false);
    }

    /** Same as initMagicIndicatorContacts (DsFragment). */
    public static void initMagicIndicatorContacts2(ViewPager viewPager, Context context, FragmentManager fragmentManager,
                                                   MagicIndicator magicIndicator, ViewPager bindPager,
                                                   List<String> titles, List<BaseFragment> fragments, int lineWidth) {
        init(viewPager, context, fragmentManager, magicIndicator, bindPager, titles, fragments, lineWidth, false);
    }

    /** Same as initMagicIndicatorContacts, for the visitor's home screen. */
    public static void initMagicIndicatorContactsYK(ViewPager viewPager, Context context, FragmentManager fragmentManager,
                                                    MagicIndicator magicIndicator, ViewPager bindPager,
                                                    List<String> titles, List<BaseFragment> fragments, int lineWidth) {
        init(viewPager, context, fragmentManager, magicIndicator, bindPager, titles, fragments, lineWidth, false);
    }

    /** Tabs sharing the full width (user profile). */
    public static void initMagicIndicatorInfoDetail(ViewPager viewPager, Context context, FragmentManager fragmentManager,
                                                    MagicIndicator magicIndicator, ViewPager bindPager,
                                                    List<String> titles, List<BaseFragment> fragments, int lineWidth) {
        init(viewPager, context, fragmentManager, magicIndicator, bindPager, titles, fragments, lineWidth, true);
    }

    /** Tabs sharing the full width (post detail, which rewrites the ClipPagerTitleView texts). */
    public static void initMagicIndicator(ViewPager viewPager, Context context, FragmentManager fragmentManager,
                                          MagicIndicator magicIndicator, ViewPager bindPager,
                                          List<String> titles, List<BaseFragment> fragments, int lineWidth) {
        init(viewPager, context, fragmentManager, magicIndicator, bindPager, titles, fragments, lineWidth, true);
    }

    private static void init(ViewPager viewPager, Context context, FragmentManager fragmentManager,
                             MagicIndicator magicIndicator, final ViewPager bindPager,
                             final List<String> titles, final List<BaseFragment> fragments, final int lineWidth,
                             boolean adjustMode) {
        // Every page stays alive: the pages set themselves up once per fragment (SubRelationFragment
        // registers with EventBus in initView), so the pager must not drop and rebuild their views.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        final int accent = ContextCompat.getColor(context, R.color.colorPrimary);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(adjustMode);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextColor(Color.parseColor("#999999"));
                titleView.setClipColor(Color.parseColor("#333333"));
                titleView.setOnClickListener(v -> bindPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, lineWidth));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(accent);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, bindPager);
        magicIndicator.onPageSelected(bindPager.getCurrentItem());
    }
}
