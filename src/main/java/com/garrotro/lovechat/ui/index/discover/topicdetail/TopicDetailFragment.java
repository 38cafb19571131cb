/*
 * Shows one topic and a paged list of its posts, driving TopicDetailPresenter and receiving its
 * callbacks. initParameter reads the topic id, ComponentInject sets mPresenter, initView builds
 * the adapter, header, refresh and load-more hooks, and initData requests the topic and the first
 * page. The page field is shared between listeners and callbacks: refresh resets it to 1,
 * load-more increments it before requesting, and loadMoreError decrements it. Follow and like
 * results flip flags in the adapter's own list and refresh the matching rows.
 */
package com.garrotro.lovechat.ui.index.discover.topicdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.common.base.Splitter;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.BottomTopicItem;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.PostHaonanAdapter;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ImageLoader;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.discover.topicdetail.inject.DaggerTopicDetailComponent;
import com.garrotro.lovechat.ui.index.discover.topicdetail.inject.TopicDetailModule;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.garrotro.lovechat.widget.xpopup.CenterSharePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * One topic: a header with its picture, title, counts and intro, then its posts as feed cards.
 * The header is the adapter's header view, so list index i is adapter position i + 1.
 */
public class TopicDetailFragment extends BaseFragment<TopicDetailPresenter> implements TopicDetailContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    private PostHaonanAdapter adapter;
    private View header;
    /**
     * Topic id from the arguments. It is used for every request and keeps links to this same topic
     * from reopening it.
     */
    private String id;
    /**
     * Last requested post page, starting at 1. See the load-more listener and loadMoreError for
     * how it moves.
     */
    private int page;

    /**
     * The id travels in the arguments Bundle, which Android keeps when it recreates the fragment;
     * initParameter reads it back.
     */
    public static TopicDetailFragment newInstance(String topicId) {
        Bundle args = new Bundle();
        args.putString("id", topicId);
        TopicDetailFragment fragment = new TopicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParameter() {
        id = getArguments().getString("id");
    }

    @Override
    protected void ComponentInject() {
        // Builds a new component on each call, giving the module this fragment and taking the
        // repository from the app-wide AppComponent.
        DaggerTopicDetailComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .topicDetailModule(new TopicDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_topic_detail, container, false);
    }

    @Override
    public String getTitle() {
        return "话题";
    }

    @Override
    protected void initView() {
        adapter = new PostHaonanAdapter(R.layout.item_haonan_discover_all, new ArrayList<>());
        adapter.setCommonetOp(new PostHaonanAdapter.CommonetOp() {
            @Override
            public void gotoTopic(String topicId) {
                // Already on a topic: another topic opens its own page, this one just stays.
                if (!topicId.equals(id)) {
                    TopicDetailActivity.startAction(getActivity(), topicId);
                }
            }

            @Override
            public void gotoPostDetail(String postId) {
                PostDetailActivity.startAction(getActivity(), postId);
            }

            @Override
            public void showImages(String imgs) {
                // Splits the comma list and drops empty entries. For example, "a.jpg,,b.jpg,"
                // gives [a.jpg, b.jpg].
                List<String> list = Splitter.on(',').omitEmptyStrings().splitToList(imgs);
                new XPopup.Builder(getContext())
                        .asImageViewer(null, 0, convert(list), null, new ImageLoader())
                        .show();
            }
        });
        // Inflated with no parent, then added as the adapter's header so it scrolls with the
        // posts. setTopic fills it in later.
        header = LayoutInflater.from(getContext()).inflate(R.layout.view_topic_detail_top, null);
        adapter.addHeaderView(header);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty_top, null));
        // Keeps the header shown alongside the empty view, so a topic with no posts still shows
        // its details.
        adapter.setHeaderAndEmpty(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reloads both the header and page 1. setData or setError ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener(layout -> {
            mPresenter.getTopic(id);
            page = 1;
            mPresenter.getData(false, id, page);
        });
        // Increments before requesting, so page is the one in flight. If page 3 fails,
        // loadMoreError returns it to 2, and the next load-more asks for 3 again.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getData(false, id, page);
        }, recyclerView);
        adapter.setOnItemChildClickListener((ada, view, position) -> {
            // Ignores a second tap within DoubleUtils's interval, so one tap cannot open two
            // screens or send two requests.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            PostHaonan item = (PostHaonan) ada.getItem(position);
            switch (view.getId()) {
                case R.id.item_root:
                case R.id.tv_title:
                    PostDetailActivity.startAction(getActivity(), item.getId());
                    break;
                case R.id.iv_head:
                    InfoDetailActivity.startAction(getActivity(), item.getUser_id());
                    break;
                // All three like targets send the same request. The count and flag change only
                // when likePostOk arrives.
                case R.id.ll_like:
                case R.id.iv_like:
                case R.id.tv_like:
                    mPresenter.likePost(item.getId());
                    break;
                case R.id.tv_focus:
                    mPresenter.followUser(item.getUser_id());
                    break;
                case R.id.tv_share:
                    ShareUtil.getInstance().showPostSharePop(this, item);
                    break;
                // Opens the shared post by its own id, not the post that shared it.
                case R.id.ll_share_:
                    PostDetailActivity.startAction(getActivity(), item.getShared().getPost_id());
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // reallyRetry reloads only the post list, so the topic header is requested here
        // separately.
        mPresenter.getTopic(id);
        reallyRetry();
    }

    @Override
    protected void reallyRetry() {
        // Shows the loading state and restarts at page 1. isRetry is false, so the presenter does
        // not also raise its loading indicator.
        pageStateManager.showLoading();
        page = 1;
        mPresenter.getData(false, id, page);
    }

    @Override
    public void setTopic(BottomTopicItem topic) {
        // The title is wrapped in # in both the toolbar and the header; for example, the title
        // Travel shows as #Travel#.
        toolbar_title.setText("#" + topic.getTitle() + "#");
        ImageUtil.loadImgRound(getContext(), topic.getImg(), (ImageView) header.findViewById(R.id.iv), 8);
        ((TextView) header.findViewById(R.id.tv_title)).setText("#" + topic.getTitle() + "#");
        ((TextView) header.findViewById(R.id.tv_info)).setText(topic.getRead() + " 阅读  " + topic.getJoin() + " 参与");
        TextView tvIntro = header.findViewById(R.id.tv_intro);
        tvIntro.setText(topic.getPlan());
        // Hides the intro when the plan text is null or empty, so no blank gap is left.
        tvIntro.setVisibility(StringUtils.isEmpty(topic.getPlan()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setData(List<PostHaonan> data) {
        // This is the page-1 result: it leaves the loading or error state, replaces the whole
        // list, and ends any pull-to-refresh.
        pageStateManager.showContent();
        adapter.setNewData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void addData(List<PostHaonan> data) {
        // A null or empty page marks the end, so load-more stops. Otherwise the rows are appended
        // and load-more can fire again.
        if (data != null && data.size() > 0) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setError(String msg) {
        // Used for page-1 and topic failures. It ends the refresh and swaps the content for the
        // error state, showing msg, which may be empty.
        refreshLayout.finishRefresh();
        pageStateManager.showError(msg);
    }

    @Override
    public void loadMoreError() {
        // Undoes the increment made by the load-more listener.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public void followUserOk(String userId) {
        // Edits the adapter's own list in place. Every post by this user flips, since one author
        // can appear many times.
        List<PostHaonan> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (userId.equals(data.get(i).getUser_id())) {
                // Flips 1 to 0 and any other value to 1.
                data.get(i).setIsFocus(data.get(i).getIsFocus() == 1 ? 0 : 1);
                adapter.notifyItemChanged(i + 1);
            }
        }
    }

    @Override
    public void likePostOk(String postId) {
        List<PostHaonan> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (postId.equals(data.get(i).getId())) {
                data.get(i).setIsLike(data.get(i).getIsLike() == 1 ? 0 : 1);
                // The count follows the new flag: liking moves 5 to 6, and unliking moves 6 to 5.
                data.get(i).setLike(data.get(i).getLike() + (data.get(i).getIsLike() == 1 ? 1 : -1));
                adapter.notifyItemChanged(i + 1);
            }
        }
    }

    /**
     * Share to a friend: the picker returns here under ShareUtil.REQUEST_CODE_SHARE_HY, and the card is sent once
     * confirmed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only after RESULT_OK from the friend picker, which returns the chat id,
        // post id and share texts.
        if (resultCode == Activity.RESULT_OK && requestCode == ShareUtil.REQUEST_CODE_SHARE_HY) {
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new CenterSharePopup(getContext(), data.getStringExtra("title"),
                            () -> ShareUtil.getInstance().sendShareMessage(data.getStringExtra("im_id"),
                                    data.getStringExtra("share_intro"),
                                    data.getStringExtra("post_id"),
                                    data.getStringExtra("share_res"))))
                    .show();
        }
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    /**
     * Returns the same list object, retyped through the raw List parameter, for the image viewer's
     * List<Object> argument.
     */
    private List<Object> convert(List list) {
        return list;
    }
}
