/*
 * Shows a paged, pull-to-refresh feed of posts, optionally topped by a header of hot users, two
 * shortcut entries and hot topics. Loading starts once, when lazyLoad first finds the view
 * prepared and visible. The fragment then asks the presenter for page data and, unless built by
 * newInstanceNew, for header data, and registers for EventBus events. The presenter answers
 * through the view callbacks: setData replaces the list, addData appends a page or ends paging,
 * and setDataMore rebuilds the header. Item clicks open other screens or call the presenter's
 * follow and like actions, whose results flip flags on matching posts.
 */
package com.garrotro.lovechat.ui.index.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.common.base.Splitter;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.HotTopicHaonan;
import com.garrotro.lovechat.app.domain.b.HotUserHaonan;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.d.Event_Follow_Update;
import com.garrotro.lovechat.app.domain.d.Event_Post_Update;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.PostHaonanAdapter;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ImageLoader;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.discover.inject.DaggerSubDiscover2Component;
import com.garrotro.lovechat.ui.index.discover.inject.SubDiscover2Module;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan2Activity;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan3Activity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.garrotro.lovechat.widget.SlidingAroundFrameLayout;
import com.garrotro.lovechat.widget.xpopup.CenterSharePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubDiscover2Fragment extends BaseFragment<SubDiscover2Presenter> implements SubDiscover2Contract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Floating button that scrolls the list back to the top; its slide direction follows the
     * scroll direction.
     */
    @BindView(R.id.mSlidingAround)
    SlidingAroundFrameLayout mSlidingAround;

    private PostHaonanAdapter adapter;
    /**
     * Last page requested: reset to 1 on refresh, retry or post update, raised before each
     * load-more and lowered again when that load fails.
     */
    private int page;
    /**
     * True only when the arguments hold "new"=true; then no header row exists, so a post's data
     * index equals its adapter position.
     */
    private boolean isNew;

    /**
     * Sets no "new" key, so loadData reads false and the list gets the hot header.
     */
    public static SubDiscover2Fragment newInstance() {
        Bundle args = new Bundle();
        SubDiscover2Fragment fragment = new SubDiscover2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SubDiscover2Fragment newInstanceNew() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("new", true);
        SubDiscover2Fragment fragment = new SubDiscover2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Together with isVisible, these flags make lazyLoad fetch data and register for events at
     * most once per fragment instance.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until this runs, lazyLoad does nothing, so initList never touches unbound views.
        isPrepared = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the component from the application component and a module holding this view, then
     * injects the presenter into mPresenter.
     */
    @Override
    protected void ComponentInject() {
        DaggerSubDiscover2Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .subDiscover2Module(new SubDiscover2Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_discover_sub_2, container, false);
    }

    @Override
    protected void initData() {
        // Loading still waits until isVisible is true; if it is false here, a later lazyLoad call
        // must start it.
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        if (!mHasLoadedOnce && isPrepared && isVisible) {
            mHasLoadedOnce = true;
            loadData();
            // Registration follows loadData, so event handlers always find the adapter created by
            // initList.
            EventBus.getDefault().register(this);
        }
    }

    public void loadData() {
        // newInstance leaves the key out, so the default false applies and the header is used.
        isNew = getArguments().getBoolean("new", false);
        initList();
        page = 1;
        mPresenter.getData(false, page, isNew);
        // Header data is fetched only when a header row exists to receive it.
        if (!isNew) mPresenter.getDataMore(1);
    }

    /**
     * Creates the adapter and wires every listener; it must run before any presenter callback,
     * since those callbacks all use adapter.
     */
    protected void initList() {
        adapter = new PostHaonanAdapter(R.layout.item_haonan_discover_all, new ArrayList<>());
        adapter.setCommonetOp(new PostHaonanAdapter.CommonetOp() {
            @Override
            public void gotoTopic(String id) {
                TopicDetailActivity.startAction(getActivity(), id);
            }

            @Override
            public void gotoPostDetail(String id) {
                PostDetailActivity.startAction(getActivity(), id);
            }

            @Override
            public void showImages(String images) {
                // Empty segments are dropped, so "a.jpg,,b.jpg," yields two images.
                List<String> list = Splitter.on(',').omitEmptyStrings().splitToList(images);
                new XPopup.Builder(getContext())
                        .asImageViewer(null, 0, convert(list), null, new ImageLoader())
                        .show();
            }
        });
        // With this header, every post sits one position below its data index, which the
        // notifyItemChanged(i + 1) calls rely on.
        if (!isNew) {
            View header = LayoutInflater.from(getContext()).inflate(R.layout.view_discover_hot_top, null);
            adapter.addHeaderView(header);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Keeps the header visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // A refresh reloads page 1 and, with a header, its data too.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            mPresenter.getData(false, page, isNew);
            if (!isNew) mPresenter.getDataMore(1);
        });
        adapter.setOnLoadMoreListener(() -> {
            // The page number is raised before the request; if it fails, loadMoreError lowers it,
            // so a failed page 3 is requested again as page 3.
            page++;
            mPresenter.getData(false, page, isNew);
        }, recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A click reported by DoubleUtils as a fast double click is ignored.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // adapter here is the listener's parameter, which shadows the field.
            PostHaonan p = (PostHaonan) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_head : InfoDetailActivity.startAction(getActivity(), p.getUser_id());break;
                case R.id.item_root : PostDetailActivity.startAction(getActivity(), p.getId());break;
                case R.id.tv_title: PostDetailActivity.startAction(getActivity(), p.getId());break;
                case R.id.tv_focus: mPresenter.followUser(p.getUser_id());break;
                case R.id.tv_share:
                    ShareUtil.getInstance().showPostSharePop(SubDiscover2Fragment.this, p);
                    break;
                // Opens the shared original post rather than the post that shares it.
                case R.id.ll_share_: PostDetailActivity.startAction(getActivity(), p.getShared().getPost_id()); break;
                // The icon, the label and their container all trigger the same like toggle.
                case R.id.iv_like: case R.id.tv_like: case R.id.ll_like: mPresenter.likePost(p.getId()); break;
            }
        });

        recyclerView.addOnScrollListener(myOnScrollListener);
        // Sets the button's starting slide state; the scroll listener changes it from then on.
        mSlidingAround.setTranslateAnimation(SlidingAroundFrameLayout.TypeEnum.LEFT);
        mSlidingAround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    protected View getNoMoreView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
    }

    @Override
    protected void reallyRetry() {
        // Same reload as a pull-to-refresh, except that true is passed as the first argument.
        page = 1;
        mPresenter.getData(true, page, isNew);
        if (!isNew)
            mPresenter.getDataMore(1);
    }

    private RecyclerView.OnScrollListener myOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Small movements below 10 pixels are ignored, so slight jitter does not toggle the
            // button's animation.
            if (Math.abs(dy) < 10) {
                return;
            }
            if (dy > 0) {
                mSlidingAround.setTranslateAnimation(SlidingAroundFrameLayout.TypeEnum.RIGHT);
            } else {
                mSlidingAround.setTranslateAnimation(SlidingAroundFrameLayout.TypeEnum.LEFT);
            }
        }
    };

    /**
     * Fills the adapter's header layout in place, clearing old children first, so repeated calls
     * replace entries rather than add to them; the returned view is unused by setDataMore.
     */
    private View getHeader(List<HotUserHaonan> user, List<HotTopicHaonan> topic) {
        View v = adapter.getHeaderLayout();

        LinearLayout llUser = (LinearLayout) v.findViewById(R.id.ll_user);
        llUser.removeAllViews();
        LinearLayout llTopic = (LinearLayout) v.findViewById(R.id.ll_topic);
        llTopic.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, ConvertUtils.dp2px(16), 0);
        for (HotUserHaonan u : user) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_haonan_hot_user, null);
            ImageView iv_head = (ImageView) view.findViewById(R.id.iv);
            ImageUtil.loadHeadImgBorder(getContext(), u.getLogo() + "-thumb", iv_head, "#F4527C", 8, 2);
            TextView tv_name = (TextView) view.findViewById(R.id.tv);
            // Names longer than three characters are cut, so "Alexander" shows as "Ale...".
            if (!StringUtils.isEmpty(u.getName()) && u.getName().length() > 3)
                tv_name.setText(u.getName().substring(0, 3) + "...");
            else
                tv_name.setText(u.getName());

            view.setOnClickListener(v1 -> InfoDetailActivity.startAction(getActivity(), u.getId()));

            llUser.addView(view, lp);
        }
        //插入分割线
        View mRedPointVLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_haonan_hot_v, null);
        // Each later insert also goes to index 0, so the final row order is the second shortcut,
        // the first shortcut, this divider, then the users.
        llUser.addView(mRedPointVLayout, 0, lp);

        //速配按钮
        View mHotUserLayoutForUp = LayoutInflater.from(getContext()).inflate(R.layout.view_haonan_hot_user, null);
        ImageView iv = (ImageView) mHotUserLayoutForUp.findViewById(R.id.iv);
        ImageUtil.loadImg(getContext(), R.drawable.icon_discover_side_1, iv);
        TextView tv = (TextView) mHotUserLayoutForUp.findViewById(R.id.tv);
        tv.setText("速配");
        mHotUserLayoutForUp.setOnClickListener(v1 -> SubHaoNan3Activity.startAction(getActivity()));
        llUser.addView(mHotUserLayoutForUp, 0, lp);

        View mHotUserLayoutForBottom = LayoutInflater.from(getContext()).inflate(R.layout.view_haonan_hot_user, null);
        ImageView iv2 = (ImageView) mHotUserLayoutForBottom.findViewById(R.id.iv);
        ImageUtil.loadImg(getContext(), R.drawable.icon_discover_side_2, iv2);
        TextView tv2 = (TextView) mHotUserLayoutForBottom.findViewById(R.id.tv);
        tv2.setText("附近");
        mHotUserLayoutForBottom.setOnClickListener(v1 -> SubHaoNan2Activity.startAction(getActivity()));
        llUser.addView(mHotUserLayoutForBottom, 0, lp);

        // The topic title and row hide when the list is null or empty.
        v.findViewById(R.id.tv_top_title).setVisibility(topic == null || topic.size() == 0 ? View.GONE : View.VISIBLE);
        llTopic.setVisibility(topic == null || topic.size() == 0 ? View.GONE : View.VISIBLE);
        for (HotTopicHaonan t : topic) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_haonan_hot_topic, null);

            String title = t.getName();
            // Titles longer than four characters are cut inside the hash marks, so "Travelling"
            // shows as "#Trav...#".
            if (!StringUtils.isEmpty(title) && title.length() > 4) {
                title = title.substring(0, 4);
                ((TextView) view.findViewById(R.id.tv1)).setText("#" + title + "...#");
            } else {
                ((TextView) view.findViewById(R.id.tv1)).setText("#" + title + "#");
            }
            ((TextView) view.findViewById(R.id.tv2)).setText(t.getHot() + "");
            // Applies a rounding value of 20 to the topic picture.
            ImageUtil.loadImgRound(getContext(), t.getMain_picture(), (ImageView) view.findViewById(R.id.iv),20);

            view.setOnClickListener(v1 -> {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                TopicDetailActivity.startAction(getActivity(), t.getId());
            });

            llTopic.addView(view, lp);
        }

        return v;
    }

    @Override
    public void setData(List<PostHaonan> list) {
        // Replaces the list with the first page and ends any running refresh animation.
        pageStateManager.showContent();
        adapter.setNewData(list);
        refreshLayout.finishRefresh();
    }

    @Override
    public void addData(List<PostHaonan> list) {
        // A null or empty page marks paging as finished; otherwise the page is appended and the
        // loading footer cleared.
        if (list != null && list.size() > 0) {
            adapter.loadMoreComplete();
            adapter.addData(list);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setDataMore(List<HotTopicHaonan> t, List<HotUserHaonan> u) {
        getHeader(u, t);
    }

    @Override
    public void setError() {
        refreshLayout.finishRefresh();
        pageStateManager.showError();
    }

    @Override
    public void loadMoreError() {
        // Undoes the increment from the load-more listener so the next attempt repeats the same
        // page.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public void followUserOk(String userId) {
        List<PostHaonan> list = adapter.getData();
        // Every post by the followed user is toggled, not just the clicked one; with the header,
        // data index 2 is refreshed at adapter position 3.
        for (int i = 0; i < list.size(); i++) {
            if (userId.equals(list.get(i).getUser_id())) {
                list.get(i).setIsFocus(list.get(i).getIsFocus() == 1 ? 0 : 1);
                if (isNew) {
                    adapter.notifyItemChanged(i);
                } else {
                    adapter.notifyItemChanged(i + 1);
                }
            }
        }
    }

    @Override
    public void likePostOk(String postId) {
        List<PostHaonan> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (postId.equals(list.get(i).getId())) {
                list.get(i).setIsLike(list.get(i).getIsLike() == 1 ? 0 : 1);
                // Flips the like flag first, then adjusts the count by its new value: flag 0 and 5
                // likes become flag 1 and 6 likes.
                list.get(i).setLike(list.get(i).getLike() + (list.get(i).getIsLike() == 0 ? -1 : 1));
                if (isNew) {
                    adapter.notifyItemChanged(i);
                } else {
                    adapter.notifyItemChanged(i + 1);
                }
            }
        }
    }

    //event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Follow_Update(Event_Follow_Update event) {
        List<PostHaonan> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            // Runs on the main thread and applies the same follow toggle as followUserOk for
            // follows made elsewhere.
            if (event.getId().equals(list.get(i).getUser_id())) {
                list.get(i).setIsFocus(list.get(i).getIsFocus() == 1 ? 0 : 1);
                if (isNew) {
                    adapter.notifyItemChanged(i);
                } else {
                    adapter.notifyItemChanged(i + 1);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Post_Update(Event_Post_Update event) {
        // Reloads only the first page of posts; the header is not fetched again.
        page = 1;
        mPresenter.getData(false, page, isNew);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for request code 9, shows a confirmation popup whose action sends the
        // share message built from the result's extras.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            XPopup.Builder popup = new XPopup.Builder(getContext());
            popup.moveUpToKeyboard(false);
            popup.asCustom(new CenterSharePopup(getContext(), data.getStringExtra("title"), () -> ShareUtil.getInstance().sendShareMessage(data.getStringExtra("im_id"), data.getStringExtra("share_intro"), data.getStringExtra("post_id"), data.getStringExtra("share_res")))).show();
        }
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    /**
     * The raw parameter lets the List<String> be passed on as List<Object>; the same list object
     * is returned.
     */
    private List<Object> convert(List images) {
        return images;
    }
}
