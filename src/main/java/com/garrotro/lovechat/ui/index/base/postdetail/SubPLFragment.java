/*
 * Shows a paged list of comments on one post and can scroll to and highlight a target comment. The
 * arguments give the post id, an optional comment id and an optional timestamp. The first load
 * waits until the view exists and the fragment is visible. Page 1 replaces the list and starts the
 * highlighting, and later pages the user loads are appended with load-more state. Background pages
 * are fetched one at a time while searching for the comment whose timeline equals plTime. Replies
 * are typed in a popup and passed to PostDetailActivity, so that activity must host this fragment.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.CommentHaonan;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.PostDetailPLAdapter;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.pagestate.my.MyPageListener;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesActivity;
import com.garrotro.lovechat.ui.index.base.postdetail.inject.DaggerSubPLComponent;
import com.garrotro.lovechat.ui.index.base.postdetail.inject.SubPLModule;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class SubPLFragment extends BaseFragment<SubPLPresenter> implements SubPLContract.View {

    PostDetailPLAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String id;
    /**
     * Timeline value to search for. 0 disables the search, and the value is reset to 0 once the
     * search ends.
     */
    private long plTime;

    /**
     * mHasLoadedOnce makes lazyLoad fetch only once, and isPrepared becomes true in onViewCreated
     * so lazyLoad waits for the views.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;
    /**
     * Last requested page; user load-more and the background search both increment it, so they
     * share one counter.
     */
    private int page;
    private String cid;

    /**
     * Search cursor kept across gotoPl calls: index is the last top-level position examined and
     * subIndex the position within that item's children. Both start at -1 and reallyRetry does not
     * reset them.
     */
    private int index = -1;
    private int subIndex = -1;

    /**
     * isCheck records whether the last gotoPl pass found the target, and onceGotoCid stops gotoCid
     * from highlighting more than once.
     */
    private boolean isCheck = false;
    private boolean onceGotoCid;

    /**
     * The keys written here are the ones initParameter reads back. Pass plTime 0 to skip the
     * timestamp search, and an empty or null cid to skip the first-row highlight.
     */
    public static SubPLFragment newInstance(String postId, long plTime, String cid) {
        Bundle args = new Bundle();
        args.putString("id", postId);
        args.putString("cid", cid);
        args.putLong("plTime", plTime);
        SubPLFragment fragment = new SubPLFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParameter() {
        id = getArguments().getString("id");
        plTime = getArguments().getLong("plTime");
        cid = getArguments().getString("cid");

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void ComponentInject() {
        DaggerSubPLComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .subPLModule(new SubPLModule(this))
                .build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_detail_pl, container, false);
    }

    @Override
    protected void initView() {
        initList();
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class. All three conditions must hold, so the fetch
        // happens at most once, and only after onViewCreated has run while the fragment is
        // visible.
        if (!mHasLoadedOnce && isPrepared && isVisible) {
            mHasLoadedOnce = true;
            reallyRetry();
        }
    }


    protected void initList() {

        // Starts empty; rows arrive through setData, addData and addDataBg.
        adapter = new PostDetailPLAdapter(R.layout.item_haonan_post_detail_pl, new ArrayList<>());


        adapter.setCommonetOp(new PostDetailPLAdapter.CommonetOp() {
            @Override
            public void pl(String cid, String userName) {

                new XPopup.Builder(getContext())
                        .asInputConfirm("", "回复:" + userName, input -> {
                            if (!StringUtils.isEmpty(input)) {
                                ((PostDetailActivity) getActivity()).pl(cid, input);
                            }
                        })
                        .show();
            }

            @Override
            public void replies(String cid, int index, boolean pl) {
                // Passes the post id from the arguments along with the comment id and list
                // position.
                CommentRepliesActivity.startAction(getActivity(), cid, index, id, pl);
            }

            @Override
            public void infoDetail(String userId) {
                InfoDetailActivity.startAction(getActivity(), userId);
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(getNoMoreView());


        adapter.setLoadMoreView(new CustomLoadMoreView());
        // page is pre-incremented, so the first load-more asks for page 2 and the presenter routes
        // it to addData rather than setData.
        adapter.setOnLoadMoreListener(() -> mPresenter.getList(id, ++page, cid), recyclerView);


        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentHaonan item = (CommentHaonan) adapter.getItem(position);
            switch (view.getId()) {
                // Tapping the row opens the same reply popup as the adapter's pl callback, using
                // the tapped comment's cid.
                case R.id.root:


                    new XPopup.Builder(getContext())
                            .asInputConfirm("", "回复:" + item.getUser_name(), input -> {
                                if (!StringUtils.isEmpty(input)) {
                                    ((PostDetailActivity) getActivity()).pl(item.getCid(), input);
                                }
                            })
                            .show();

                    break;
                case R.id.iv_head:
                    InfoDetailActivity.startAction(getActivity(), item.getUser_id());

                    break;
                case R.id.tv_share:
                    ToastUtils.showLong("share!");
                    break;
                case R.id.iv_like:
                    // position is sent along so like_comment_ok can update the same row when the
                    // request succeeds.
                    mPresenter.like_comment(item.getCid(), position);
                    break;
            }


        });
    }

    @Override
    protected void reallyRetry() {

        // Resetting page to 1 makes the presenter call setData, which replaces the list.
        page = 1;
        mPresenter.getList(id, page, cid);
    }

    @Override
    public void setData(List<CommentHaonan> data) {

        pageStateManager.showContent();
        // Order matters: the list must be filled before gotoCid and gotoPl read adapter positions.
        adapter.setNewData(data);
        gotoCid();
        // An empty first page passes false, so the search stops instead of requesting more pages.
        gotoPl(data.size() > 0);
    }

    private void gotoCid() {
        // Only the first row is highlighted, with no child index; after that, onceGotoCid blocks
        // repeats even if cid is still set.
        if (!StringUtils.isEmpty(cid) && !onceGotoCid) {
            highLight(0, -1);
            onceGotoCid = true;
        }
    }

    // Looks for the comment or reply posted at plTime, loading further pages in the background until found.
    private void gotoPl(boolean next) {
        // Example with 10 items per page, where plTime matches the second child of item 12: page 1
        // is scanned up to index 9 with no match, so page 2 is requested. addDataBg then resumes
        // at index 10 and stops at index 12 with subIndex 1, and highLight(12, 1) follows.
        if (plTime != 0) {

            isCheck = false;

            // Starts after the last examined item, so each background page is scanned only for its
            // new rows; index advances with every row looked at.
            for (int i = index + 1; i < adapter.getData().size(); i++) {
                index++;
                if (plTime == adapter.getData().get(i).getTimeline()) {
                    isCheck = true;
                    break;
                } else {
                    // Reset for each top-level row, then counted up over that row's children so it
                    // ends at the matching child's position.
                    subIndex = -1;

                    if (adapter.getData().get(i).getChild() != null) {
                        for (CommentHaonan child : adapter.getData().get(i).getChild()) {
                            subIndex++;
                            if (child.getTimeline() == plTime) {
                                isCheck = true;
                                break;
                            }
                        }
                        if (isCheck) {
                            break;
                        }
                    }
                }
            }

            // More pages are fetched only when the whole list was scanned with no match and the
            // last page was not empty; getListBg sends no cid.
            if (adapter.getData().size() - 1 == index && !isCheck && next) {
                mPresenter.getListBg(id, ++page);


            } else {
                // Any other outcome ends the search: either the target was found or the last page
                // came back empty.
                plTime = 0;
                if (isCheck) {
                    highLight(index, subIndex);
                }
            }
        }

    }

    @Override
    public void addDataBg(List<CommentHaonan> data) {
        // Appends the background page and continues the search; these pages leave the load-more
        // state unchanged.
        adapter.addData(data);
        gotoPl(data.size() > 0);

    }

    @Override
    public void addData(List<CommentHaonan> data) {
        adapter.addData(data);
        // A non-empty page keeps load-more active; an empty one marks the end, so no further pages
        // are requested.
        if (data != null && data.size() > 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void like_comment_ok(int index) {
        // Flips the like flag at the given position: 1 becomes 0, and any other value, including
        // 0, becomes 1.
        adapter.getItem(index).setIs_like(adapter.getItem(index).getIs_like() == 1 ? 0 : 1);
        adapter.notifyItemChanged(index);

    }

    /**
     * Refetches page 1 only if the first lazy load has already happened; before that, lazyLoad
     * does the fetch.
     */
    public void reload() {
        if (mHasLoadedOnce) {
            reallyRetry();
        }
    }


    protected View getNoMoreView() {
        // Inflated with a null parent, so the layout params of the layout's root are not applied.
        View viewEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty_top, null);
        return viewEmpty;
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    @Override
    protected MyPageListener getMyPageListener() {
        return new MyPageListener() {


            @Override
            protected void onReallyRetry() {
                // Retry from the page-state layer reloads from page 1 through the same path as the
                // first load.
                SubPLFragment.this.reallyRetry();
            }

            @Override
            public int generateLoadingLayoutId() {
                return R.layout._loading_layout_loading_top;
            }
        };
    }


    /**
     * pos is an adapter position. A negative subIndex highlights the row itself; otherwise the
     * child at subIndex is highlighted, and nothing happens if the row has fewer children.
     */
    public void highLight(int pos, int subIndex) {
        // Runs 800 ms later; the getActivity check skips the work if the fragment has been
        // detached in the meantime.
        recyclerView.postDelayed(() -> { if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(pos);

                if (subIndex < 0) {
                    adapter.getItem(pos).setHighLight(true);
                } else {
                    if (adapter.getItem(pos).getChild().size() > subIndex) {
                        adapter.getItem(pos).getChild().get(subIndex).setHighLight(true);

                    }
                }
                // The highlight flag is set on the model object, so the row must be rebound to
                // show it.
                adapter.notifyItemChanged(pos);


            }
        }); }, 800);

    }

    /**
     * An empty cid makes gotoCid skip, and it is what getList sends on later load-more pages and
     * reloads.
     */
    public void clearCid() {
        cid = "";
    }

}
