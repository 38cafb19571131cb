/*
 * Serves a fixed list of fragments to a view pager, with an optional tab title for each page taken
 * by index from a parallel array.
 */
package com.garrotro.lovechat.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    /**
     * Both references are stored as given, so later edits to the caller's list only show after
     * notifyDataSetChanged.
     */
    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> pFragments, String[] pTitles) {
        super(fm);
        mFragments = pFragments;
        mTitles = pTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array may be shorter than the fragment list: with 3 fragments and 2 titles,
        // page 2 gets an empty title.
        return (mTitles == null || mTitles.length <= position) ? "" : mTitles[position];
    }
}
