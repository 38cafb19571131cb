package com.garrotro.lovechat.ui.index.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.MagicIndicatorUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.base.addpost2.AddPost2Activity;
import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The discover tab: followed users' posts, hot posts (with the hot users and topics header) and the
 * newest posts, plus the topic list and new-post entries. The pages load lazily through
 * setUserVisibleHint, which the pager adapter of MagicIndicatorUtil keeps calling.
 */
public class DiscoverFragment extends BaseFragment {

    @BindView(R.id.main_container)
    View main_container;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    private List<BaseFragment> signFragmentOnes;
    private int index;

    /**
     * @param index the tab shown first: 0 关注, 1 热门, 2 最新
     */
    public static DiscoverFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void ComponentInject() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_discover, container, false);
    }

    @Override
    protected void initParameter() {
        index = getArguments().getInt("index", 0);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setPaddingSmart(getActivity(), main_container);
        initFragments();
    }

    private void initFragments() {
        // The order fixes the tab positions and must match the titles below.
        signFragmentOnes = new ArrayList<>();
        signFragmentOnes.add(SubDiscover1Fragment.newInstance());
        signFragmentOnes.add(SubDiscover2Fragment.newInstance());
        signFragmentOnes.add(SubDiscover2Fragment.newInstanceNew());
        String[] titles = new String[]{"关注", "热门", "最新"};
        vp_content.setOffscreenPageLimit(2);
        MagicIndicatorUtil.initMagicIndicatorContacts(vp_content, getContext(), getChildFragmentManager(),
                magic_indicator, vp_content, Arrays.asList(titles), signFragmentOnes, 20);
        vp_content.setCurrentItem(index);
    }

    @OnClick(R.id.iv_topic)
    public void iv_topic() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        TopicHaonanActivity.startAction(getActivity());
    }

    @OnClick(R.id.iv_add_post)
    public void iv_add_post() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        AddPost2Activity.startAction(getActivity());
    }
}
