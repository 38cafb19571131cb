/*
 * Shows a paged, pull-to-refresh list of follow notifications and lets the user follow back from a
 * row. ComponentInject builds a Dagger component that sets mPresenter, and initData loads page 1
 * through reallyRetry. Reaching the end of the list asks the presenter for the next page, and the
 * presenter answers through setData1, addData1 or showError. The page field is shared by refresh,
 * load-more and the reload after a follow, so each of them reads or resets the same counter.
 */
package com.garrotro.lovechat.ui.index.message.attention;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;
import com.garrotro.lovechat.app.domain.d.Event_Follow_Update;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.NotificationHaonanAdapter;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.message.attention.inject.AttentionMessageModule;
import com.garrotro.lovechat.ui.index.message.attention.inject.DaggerAttentionMessageComponent;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注消息: who followed me, with a follow-back button (adapter type 3).
 */
public class AttentionMessageFragment extends BaseFragment<AttentionMessagePresenter>
        implements AttentionMessageContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NotificationHaonanAdapter adapter;

    /**
     * Last page requested. It is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int page;

    public static AttentionMessageFragment newInstance() {
        Bundle args = new Bundle();
        AttentionMessageFragment fragment = new AttentionMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void ComponentInject() {
        // A new component is built on every call; AppComponent supplies the repository, and the
        // module passes this fragment as both the view and the lifecycle owner.
        DaggerAttentionMessageComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .attentionMessageModule(new AttentionMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_message_attention, container, false);
    }

    @Override
    protected void initData() {
        reallyRetry();
    }

    @Override
    protected void initView() {
        initList();
    }

    protected void initList() {
        adapter = new NotificationHaonanAdapter(R.layout.item_haonan_manage_all, new ArrayList<>(), true);
        adapter.setType(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The 10dp spacing is converted to pixels so the gaps look the same on screens of any
        // density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        adapter.bindToRecyclerView(recyclerView);
        // The empty view appears while the adapter holds no rows, for example when page 1 comes
        // back empty.
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // finishRefresh runs right after the request is sent, so the header closes before the
        // answer arrives; reallyRetry passes false, so no loading indicator replaces it.
        refreshLayout.setOnRefreshListener(v1 -> {
            reallyRetry();
            v1.finishRefresh();
        });

        // The pre-increment raises the counter before the request: after page 1 has loaded, the
        // first load-more asks for page 2 and leaves page at 2.
        adapter.setOnLoadMoreListener(() -> mPresenter.getData1(false, ++page), recyclerView);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Taps that come too quickly after the previous one are dropped, so one tap cannot
            // open two screens or send two follow requests.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            NotificationHaonan item = (NotificationHaonan) adapter1.getItem(position);
            if (item == null) return;
            switch (view.getId()) {
                case R.id.root:
                    // A web notification opens its page (the URL is everything after the first
                    // '=' and before the open_web pair); any other opens the follower's profile.
                    if (!StringUtils.isEmpty(item.getOpen_url()) && item.getOpen_url().contains("open_web")) {
                        // Example: for "k=v&open_web=1", webEnd points at "&open_web", pair
                        // becomes "k=v" and the page opened is "v". lastIndexOf uses the last
                        // "&open_web" if there is more than one.
                        int webEnd = item.getOpen_url().lastIndexOf("&open_web");
                        // If "&open_web" is absent or starts the string, as in "open_web=1&k=v",
                        // the first '&' segment "open_web=1" is used, which gives "1". A pair
                        // without '=' gives indexOf -1, so the whole pair is passed.
                        String pair = webEnd > 0 ? item.getOpen_url().substring(0, webEnd) : item.getOpen_url().split("&")[0];
                        BridgeX5WebActivity.startAction(getActivity(), pair.substring(pair.indexOf('=') + 1));
                    } else if (!StringUtils.isEmpty(item.getUser_id())) {
                        InfoDetailActivity.startAction(getActivity(), item.getUser_id());
                    }
                    break;
                case R.id.tv_focus:
                    // Rows without a user id ignore the follow button.
                    if (!StringUtils.isEmpty(item.getUser_id())) {
                        mPresenter.followUser(item.getUser_id());
                    }
                    break;
            }
        });
    }

    protected View getNoMoreView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
    }

    @Override
    protected void reallyRetry() {
        // Page 1 makes the presenter replace the list instead of appending to it.
        page = 1;
        // Passing false means a refresh or a reload after a follow only updates the list and does
        // not show the loading indicator.
        mPresenter.getData1(false, page);
    }

    @Override
    public void showError() {
        pageStateManager.showError("");
    }

    @Override
    public void setData1(List<NotificationHaonan> list) {
        // The page state is switched to content before the rows are set, so an earlier error view
        // is hidden when data arrives.
        pageStateManager.showContent();
        adapter.setNewData(list);
    }

    @Override
    public void addData1(List<NotificationHaonan> list) {
        adapter.addData(list);
        // A null or empty page ends paging.
        if (list != null && list.size() > 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void followUserOk(String userId) {
        // The server flips the follow state; the list is read again so each row shows the new
        // state (关注 / 已关注 / 互相关注), and the follow lists elsewhere reload too.
        EventBus.getDefault().post(new Event_Follow_Update(userId));
        // The reload starts again from page 1, so pages loaded further down are replaced by the
        // first page.
        reallyRetry();
    }

    @Override
    public String getTitle() {
        return "关注";
    }
}
