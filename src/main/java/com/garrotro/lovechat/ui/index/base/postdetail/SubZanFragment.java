/*
 * Lists the users who liked a post and lets the user open a profile or follow someone from a row.
 * Data handed in before initView builds the adapter waits in pending and is applied there.
 * Following calls the app-wide repository directly, flips the follow flag on matching rows and
 * announces the change on EventBus.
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
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.LikeHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.d.Event_Follow_Update;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.PostDetailZanAdapter;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 点赞 tab of the post detail. The likes arrive inside the post detail, so this tab does not load
 * anything itself: PostDetailFragment hands them over through setData.
 */
public class SubZanFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PostDetailZanAdapter adapter;
    /**
     * Likes delivered before the list exists; shown once initView has built it.
     */
    private List<LikeHaonan> pending;

    public static SubZanFragment newInstance(String postId) {
        Bundle args = new Bundle();
        args.putString("id", postId);
        SubZanFragment fragment = new SubZanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty because this fragment gets no presenter; it reaches the repository through App's
     * component instead.
     */
    @Override
    protected void ComponentInject() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container. The layout must contain a RecyclerView with id
        // recyclerView, or the view binding throws.
        return inflater.inflate(R.layout.fragment_post_detail_pl, container, false);
    }

    @Override
    protected void initView() {
        adapter = new PostDetailZanAdapter(R.layout.item_haonan_post_detail_like, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty_top, null));
        adapter.setOnItemChildClickListener((ada, view, position) -> {
            // Drops a tap that follows the previous one too quickly, so a double tap cannot open
            // two profiles or send two follow requests.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            LikeHaonan item = adapter.getItem(position);
            // Only the root and tv_focus child views act; a click on a child with any other id
            // does nothing.
            switch (view.getId()) {
                case R.id.root:
                    InfoDetailActivity.startAction(getActivity(), item.getUser_id());
                    break;
                case R.id.tv_focus:
                    followUser(item.getUser_id());
                    break;
            }
        });
        // Runs once the adapter exists, so a list set before the view was built is shown now; it
        // is then cleared so it is no longer held.
        if (pending != null) {
            adapter.setNewData(pending);
            pending = null;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Replaces the list with the likes of the latest post detail.
     */
    public void setData(List<LikeHaonan> data) {
        // A null adapter means initView has not run yet. The list is parked, and a later call made
        // before then overwrites it, so only the last list is shown. A null list leaves nothing
        // pending.
        if (adapter == null) {
            pending = data;
            return;
        }
        adapter.setNewData(data);
    }

    /**
     * Follows or unfollows (the server toggles) and flips the button of every row of that user.
     */
    private void followUser(String userId) {
        setLoadingIndicator(true);
        App.getApp().getAppComponent().commonRepository().followUser(bindToLifecycle(), userId, new DefaultCallback<Result<Object>>(getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                List<LikeHaonan> data = adapter.getData();
                // Scans every row because the same user may appear more than once; each match is
                // flipped and redrawn. A flag of 1 becomes 0, and any other value, such as 0 or 2,
                // becomes 1.
                for (int i = 0; i < data.size(); i++) {
                    if (userId.equals(data.get(i).getUser_id())) {
                        data.get(i).setIs_follow(data.get(i).getIs_follow() == 1 ? 0 : 1);
                        adapter.notifyItemChanged(i);
                    }
                }
                // Tells other screens that this user's follow state changed, after the local rows
                // are already updated.
                EventBus.getDefault().post(new Event_Follow_Update(userId));
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                setLoadingIndicator(false);
            }
        });
    }
}
