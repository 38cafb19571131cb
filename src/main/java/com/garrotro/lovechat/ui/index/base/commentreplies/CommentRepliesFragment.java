/*
 * Shows the replies to one comment as a paged, pull-to-refresh list, with a like toggle for the
 * parent comment and entry points to reply, comment, share and open profiles. Arguments from
 * newInstance fill id, count, postId and isLike. initData loads page 1 and the post, and the
 * presenter answers through setData, addData, setPost, like_comment_ok and make_comment_ok. The
 * page field is shared between reallyRetry, which resets it to 1, and the load-more listener,
 * which pre-increments it before each request. Any successful reply reloads from page 1, so the
 * new reply appears without a manual refresh.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.CommentHaonan;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.PostDetailPLAdapter;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.base.commentreplies.inject.CommentRepliesModule;
import com.garrotro.lovechat.ui.index.base.commentreplies.inject.DaggerCommentRepliesComponent;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.garrotro.lovechat.widget.xpopup.CenterSharePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复
 */
public class CommentRepliesFragment extends BaseFragment<CommentRepliesPresenter> implements CommentRepliesContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    private PostDetailPLAdapter adapter;

    /**
     * Id of the parent comment. It is used to request its replies, as the reply target for tv_pl,
     * for the parent's like button and as the adapter's host id.
     */
    private String id;
    /**
     * Reply total supplied by the caller; only getTitle reads it.
     */
    private int count;
    private String postId;
    /**
     * Like state of the parent comment. It starts from the caller's value and is then flipped
     * locally in like_comment_ok(-1) rather than reread from the server.
     */
    private boolean isLike;
    /**
     * Assigned only by setPost, once the presenter's post request succeeds.
     */
    private PostHaonan post;
    /**
     * Last page requested. Example: reallyRetry sets it to 1, two load-more events raise it to 3,
     * and a refresh sets it back to 1.
     */
    private int page;


    @Override
    protected void initParameter() {//初始化参数
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance.
        this.id = getArguments().getString("id");
        this.count = getArguments().getInt("count",0);
        this.postId = getArguments().getString("postId");
        this.isLike = getArguments().getBoolean("isLike");
    }

    @Override
    public String getTitle() {
        // Example: a count of 5 gives the title 共5条回复.
        return "共" + count + "条回复";
    }

    /**
     * Stores the same four values under the same keys that initParameter reads back.
     */
    public static CommentRepliesFragment newInstance(String id,int count,String postId,boolean isLike) {
        Bundle args = new Bundle();
        args.putString("id",id);
        args.putInt("count",count);
        args.putString("postId",postId);
        args.putBoolean("isLike",isLike);
        CommentRepliesFragment fragment = new CommentRepliesFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void ComponentInject() {
        // Builds the screen's component from the app-wide component and a module wrapping this
        // fragment, then fills mPresenter, which every later presenter call depends on.
        DaggerCommentRepliesComponent.builder().appComponent(App.getApp().getAppComponent())
                .commentRepliesModule(new CommentRepliesModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_comment_replies, container, false);
    }

    @Override
    protected void initView() {

        initList();
    }

    @Override
    protected void initData() {
        // Starts two independent requests: page 1 of the replies, and the post needed for sharing.
        reallyRetry();
        mPresenter.getPost(postId);
    }

    protected void initList() {

        // The initial heart icon follows the caller's isLike; later changes go through
        // like_comment_ok.
        if(isLike){
            ImageUtil.loadImg(getContext(),R.drawable.haonan_ic_discover_aixin_like,iv_like);
        }else{
            ImageUtil.loadImg(getContext(),R.drawable.haonan_ic_discover_aixin,iv_like);
        }
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 tells like_comment_ok that the parent comment was liked, not a list row.
                mPresenter.like_comment(id,-1);
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging at page 1. setData ends the refresh animation
                // once the result arrives.
                reallyRetry();
            }
        });

        adapter = new PostDetailPLAdapter(R.layout.item_haonan_post_detail_pl, new ArrayList());
        adapter.setIsSub(true);
        adapter.setHostId(id);
        adapter.setCommonetOp(new PostDetailPLAdapter.CommonetOp() {
            @Override
            public void pl(String id,String userName) {
                new XPopup.Builder(getContext())
                        .asInputConfirm("", "回复:"+userName,
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        // Empty input is dropped without sending a request.
                                        if(!StringUtils.isEmpty(text)){
                                            mPresenter.make_comment(postId,id,text);
                                        }
                                    }
                                }).show();
            }

            @Override
            public void replies(String pid,int count,boolean isLike) {
                // Opens a nested replies screen for a reply. It carries this screen's postId so
                // commenting and sharing there still target the same post.
                CommentRepliesActivity.startAction(getActivity(),pid,count,postId,isLike);
            }

            @Override
            public void infoDetail(String id) {
                InfoDetailActivity.startAction(getActivity(),id);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        adapter.bindToRecyclerView(recyclerView);
        // BaseQuickAdapter shows this view whenever the list it holds is empty.
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pre-increment, so the first load-more after a refresh asks for page 2.
                mPresenter.getList(id,++page);
            }
        }, recyclerView);
      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold CommentHaonan items, so the cast matches the data given to setData and
                // addData.
                CommentHaonan    comment = (CommentHaonan ) adapter.getItem(position);
                switch (view.getId()){
                    case  R.id.iv_like:

                        // Passes the row position so like_comment_ok can flip that row's is_like.
                        mPresenter.like_comment(comment.getCid(),position);
                        break;
                    case  R.id.iv_head:
                        InfoDetailActivity.startAction(getActivity(),comment.getUser_id());
                        break;
                    case R.id.root:
                        new XPopup.Builder(getContext())
                                .asInputConfirm("", "回复:"+comment.getUser_name(),
                                        new OnInputConfirmListener() {
                                            @Override
                                            public void onConfirm(String text) {
                                                if(!StringUtils.isEmpty(text)){
                                                    // A reply from a row targets that row's comment id,
                                                    // not the host comment.
                                                    mPresenter.make_comment(postId,comment.getCid(),text);
                                                }
                                            }
                                        }).show();
                        break;
                    case  R.id.tv_share:
                        ToastUtils.showLong("share~");

                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    protected void reallyRetry() {
        // Resetting page to 1 makes the presenter route the result to setData, which replaces the
        // list instead of appending to it.
        page = 1;
        mPresenter.getList(id,page);
    }

    @Override
    public void setData(List<CommentHaonan> data) {
        pageStateManager.showContent();
        adapter.setNewData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void addData(List<CommentHaonan> data) {
        // A null or empty page ends load-more, so the adapter stops asking for more. Otherwise the
        // rows are appended and load-more is rearmed for the next page.
        if (data == null || data.size() <= 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.tv_pl})
    public void tv_pl() {
        // Ignores a second quick tap so that only one input popup opens.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        new XPopup.Builder(getContext())
                .asInputConfirm("", "评论",
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                if(!StringUtils.isEmpty(text)){
                                    // A top-level reply from this button targets the host comment
                                    // id.
                                    mPresenter.make_comment(postId,id,text);
                                }
                            }
                        }).show();
    }

    @OnClick({R.id.iv_share})
    public void iv_share() {
        // Until the post has loaded (setPost) there is nothing to share.
        if (DoubleUtils.isFastDoubleClick() || post == null) {
            return;
        }
        ShareUtil.getInstance().showPostSharePop(this, post);
    }

    @Override
    public void setPost(PostHaonan post) {
        this.post = post;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share to a friend: the picker started by the share sheet returns here.
        if (resultCode == Activity.RESULT_OK && requestCode == ShareUtil.REQUEST_CODE_SHARE_HY) {
            // The share details come back as extras on the result intent. The popup's confirm
            // action sends them as a message to the chosen im_id.
            new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                    .asCustom(new CenterSharePopup(getContext(), data.getStringExtra("title"), () -> ShareUtil.getInstance().sendShareMessage(
                            data.getStringExtra("im_id"), data.getStringExtra("share_intro"), data.getStringExtra("post_id"), data.getStringExtra("share_res"))))
                    .show();
        }
    }

    @Override
    public void like_comment_ok(int pos) {
        // -1 marks the parent comment's like button. Its state is flipped locally and the icon is
        // redrawn.
        if(pos == -1){
            isLike = !isLike;
            if(isLike){
                ImageUtil.loadImg(getContext(),R.drawable.haonan_ic_discover_aixin_like,iv_like);
            }else{
                ImageUtil.loadImg(getContext(),R.drawable.haonan_ic_discover_aixin,iv_like);
            }
            return;
        }
        // Toggles the row: 1 becomes 0, and any other value becomes 1. Example: is_like 0 turns
        // into 1 after a successful like.
        adapter.getItem(pos).setIs_like(adapter.getItem(pos).getIs_like() == 1?0:1);
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void make_comment_ok() {
        // Reloading from page 1 shows the new reply, but it also drops any pages loaded beyond the
        // first.
        reallyRetry();
    }

    protected android.view.View getNoMoreView() {
        android.view.View noMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
        return noMoreView;
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

}
