/*
 * Lists posts page by page in a RecyclerView: an empty id loads the current user's own posts
 * through getList, otherwise another user's posts through getOtherList. The first load runs lazily
 * and only once, after onViewCreated sets isPrepared and the fragment is visible. Later refreshes
 * go through reallyRetry, which resets page to 1. The presenter answers through setData, which
 * replaces the list, and addData, which appends a page and ends load-more when the page comes back
 * empty. Item taps open the post detail, share the post, or show a delete popup; a confirmed
 * delete reloads from page 1.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.common.base.Splitter;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.fragment.adapter.haonan.PostHaonanAdapter;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ImageLoader;
import com.garrotro.lovechat.tools.pagestate.my.MyPageListener;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.inject.DaggerSubInfoDetail2Component;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.inject.SubInfoDetail2Module;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.garrotro.lovechat.widget.xpopup.CenterSharePopup;
import com.garrotro.lovechat.widget.xpopup.MoreChangePopup;

import java.util.ArrayList;
import java.util.List;

public class SubInfoDetail2Fragment extends BaseFragment<SubInfoDetail2Presenter> implements SubInfoDetail2Contract.View {
    /**
     * Empty or null selects the user's own posts; any other value is passed as the other user's id
     * to getOtherList.
     */
    private String id;
    /**
     * Last page requested: reallyRetry resets it to 1 and load-more increments it before each
     * request, so the first scroll to the end asks for page 2.
     */
    private int page;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PostHaonanAdapter adapter;

    public static SubInfoDetail2Fragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        SubInfoDetail2Fragment fragment = new SubInfoDetail2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParameter() {
        id = getArguments().getString("id");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as built; lazyLoad loads nothing until this is true.
        isPrepared = true;
    }

    @Override
    protected void ComponentInject() {
        DaggerSubInfoDetail2Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .subInfoDetail2Module(new SubInfoDetail2Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_detail_sub_2, container, false);
    }

    @Override
    protected void initData() {
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    @Override
    protected void initView() {
        initList();
    }

    //是否已被加载过一次，第二次就不再去请求数据了
    private boolean mHasLoadedOnce = false;

    /**
     * isPrepared: 标志位，标志视图已经初始化完成
     */
    private boolean isPrepared = false;

    /**
     * 视图已准备好且可见时只加载一次
     */
    @Override
    protected void lazyLoad() {
        // All three conditions must hold. The flag is set before loading, so later visibility
        // changes never send a second first-load request.
        if (!mHasLoadedOnce && isPrepared && isVisible) {
            mHasLoadedOnce = true;
            loadData();
        }
    }

    public void loadData() {
        reallyRetry();
    }


    /**
     * Wires the adapter to the RecyclerView; setData and addData use adapter, so this must run
     * before any data arrives.
     */
    protected void initList() {
        adapter = new PostHaonanAdapter(R.layout.item_haonan_discover_all, new ArrayList<>());
        adapter.setHideFocus(true);//不显示关注
        adapter.setRole(UserShared.with().getUserInfo().getRole());
        adapter.setCommonetOp(new PostHaonanAdapter.CommonetOp() {
            @Override
            public void gotoTopic(String topic_id) {
                TopicDetailActivity.startAction(getActivity(), topic_id);
            }

            @Override
            public void gotoPostDetail(String post_id) {
                PostDetailActivity.startAction(getActivity(), post_id);
            }

            @Override
            public void showImages(String images) {
                // Splits the comma-joined URL string and drops empty pieces, so "a,,b," gives [a,
                // b]. The viewer opens at index 0 with a null source view.
                List<String> imageUrls = Splitter.on(',').omitEmptyStrings().splitToList(images);
                new XPopup.Builder(getContext())
                        .asImageViewer(null, 0, convert(imageUrls), null, new ImageLoader())
                        .show();
            }
        });
        // Marks the adapter as showing the user's own posts when no id was given.
        adapter.setMyself(StringUtils.isEmpty(id));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more increments page before requesting and makes the same own/other choice as
        // reallyRetry.
        adapter.setOnLoadMoreListener(() -> {
            if (StringUtils.isEmpty(id)) {
                mPresenter.getList(++page);
            } else {
                mPresenter.getOtherList(id, ++page);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops a tap that follows the previous one too quickly, so a double tap doesn't open
            // the target twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            PostHaonan item = (PostHaonan) adapter.getItem(position);
            switch (view.getId()) {

                case R.id.item_root:
                    PostDetailActivity.startAction(getActivity(), item.getId());
                    break;
                case R.id.tv_share:
                    ShareUtil.getInstance().showPostSharePop(this, item);
                    break;
                case R.id.iv_more:
                    new XPopup.Builder(getContext())
                            .moveUpToKeyboard(false)
                            .asCustom(new MoreChangePopup(getContext(), "删除", () -> {
                                // Confirming the popup deletes this post through the presenter;
                                // delete_post_ok then reloads the list.
                                mPresenter.delete_post(item.getId());
                            }))
                            .show();
                    break;


            }

        });


    }


    @Override
    protected void reallyRetry() {
        // Restarts at page 1 and refetches; setData then replaces the whole list.
        page = 1;
        if (StringUtils.isEmpty(id)) {
            mPresenter.getList(page);
        } else {
            mPresenter.getOtherList(id, page);
        }

    }


    @Override
    public void setData(List<PostHaonan> list) {
        pageStateManager.showContent();
        adapter.setNewData(list);
    }

    @Override
    public void addData(List<PostHaonan> list) {
        adapter.addData(list);
        // A null or empty page means there is no more data, so load-more is ended; otherwise it is
        // marked complete and can fire again.
        if (list != null && list.size() > 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void delete_post_ok() {
        reload();
    }

    //页面刷新数据
    public void reload() {
        // Refetches only after the first lazy load has run; before that, reload does nothing.
        if (mHasLoadedOnce) {
            reallyRetry();
        }
    }


    protected View getNoMoreView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty_top, null);
        return view;


    }

    @Override
    protected MyPageListener getMyPageListener() {
        // Retry from the page-state view goes to reallyRetry, and loading shows the
        // _loading_layout_loading_top layout.
        return new MyPageListener() {

            @Override
            protected void onReallyRetry() {
                SubInfoDetail2Fragment.this.reallyRetry();
            }

            @Override
            public int generateLoadingLayoutId() {
                return R.layout._loading_layout_loading_top;
            }
        };

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 9 is handled. The extras title, im_id, share_intro,
        // post_id and share_res drive a confirm popup whose action sends the share message.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new CenterSharePopup(getContext(), data.getStringExtra("title"), () -> {
                        ShareUtil.getInstance().sendShareMessage(data.getStringExtra("im_id"), data.getStringExtra("share_intro"), data.getStringExtra("post_id"), data.getStringExtra("share_res"));
                    }))
                    .show();
        }
    }

    /**
     * Same list instance, retyped for the viewer's List<Object> parameter; nothing is copied.
     */
    private List<Object> convert(List list) {
        return list;
    }

}
