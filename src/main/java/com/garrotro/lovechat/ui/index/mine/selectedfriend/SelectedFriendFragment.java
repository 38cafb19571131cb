/*
 * Lists the user's friends with paging and a name filter, and hands a tapped friend's name and hx
 * id to the host activity. ComponentInject fills mPresenter before initData calls reallyRetry,
 * which sets page to 1 and requests friend_list(page, key). The presenter answers with setData for
 * page 1, addData for later pages, or setError. The search action, the clear button,
 * pull-to-refresh and load-more all share key and page, so each of them either resets page to 1 or
 * advances it.
 */
package com.garrotro.lovechat.ui.index.mine.selectedfriend;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.UserProfile;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.SelectedFriendAdapter;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.inject.DaggerSelectedFriendComponent;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.inject.SelectedFriendModule;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * My friends, searchable by name; tapping one hands it to SelectedFriendActivity. Friend requests
 * not yet accepted (confirm != 1) are left out.
 */
public class SelectedFriendFragment extends BaseFragment<SelectedFriendPresenter> implements SelectedFriendContract.View {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    View iv_clear;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SelectedFriendAdapter adapter;
    /**
     * Filter sent with every request. It changes only on the search action or clear, not while
     * typing, so load-more keeps the filter of the last search.
     */
    private String key = "";
    /**
     * Page of the latest request, starting at 1. Refresh, search and clear reset it to 1, and
     * load-more pre-increments it, so the first load-more after page 1 asks for page 2.
     */
    private int page;

    public static SelectedFriendFragment newInstance() {
        Bundle args = new Bundle();
        SelectedFriendFragment fragment = new SelectedFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void ComponentInject() {
        DaggerSelectedFriendComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .selectedFriendModule(new SelectedFriendModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_selected_friend, container, false);
    }

    @Override
    public String getTitle() {
        return "选择好友";
    }

    @Override
    protected void initView() {
        // Only the keyboard's search action commits et's text into key and reloads from page 1.
        // Other actions return false, leaving them to the EditText.
        et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et);
                key = et.getText().toString();
                reallyRetry();
                return true;
            }
            return false;
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button's visibility follows whether the box has text; typing alone
                // never changes key.
                iv_clear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Empties both the box and key, then reloads the unfiltered list from page 1.
        iv_clear.setOnClickListener(v -> {
            et.setText("");
            key = "";
            reallyRetry();
        });
        adapter = new SelectedFriendAdapter(R.layout.item_haonan_selected_friend, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(recyclerView);
        // Shown whenever the adapter's list is empty, including when friendsOnly filters out every
        // returned entry.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reloads page 1 without the loading state that reallyRetry shows; setData
        // or setError ends the refresh animation.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            mPresenter.friend_list(page, key);
        });
        // The counter is advanced before the request is sent, so it moves on even if that request
        // fails.
        adapter.setOnLoadMoreListener(() -> mPresenter.friend_list(++page, key), recyclerView);
        adapter.setOnItemChildClickListener((ada, view, position) -> {
            // Taps for which DoubleUtils.isFastDoubleClick returns true are ignored, so one tap
            // sequence does not call selected twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (view.getId() == R.id.root) {
                // Casts getActivity() to SelectedFriendActivity; hosting this fragment in any
                // other activity throws ClassCastException here.
                UserProfile item = adapter.getItem(position);
                ((SelectedFriendActivity) getActivity()).selected(item.getUser_name(), item.getHx_id());
            }
        });
    }

    @Override
    protected void initData() {
        reallyRetry();
    }

    @Override
    protected void reallyRetry() {
        // Page-level loading state, replaced by setData's content or setError's error.
        pageStateManager.showLoading();
        page = 1;
        mPresenter.friend_list(page, key);
    }

    /**
     * Keeps entries whose confirm is 1. Null input yields an empty list, so the adapter never
     * receives null. Example: entries with confirm 1, 0, 1 give the first and third.
     */
    private List<UserProfile> friendsOnly(List<UserProfile> data) {
        List<UserProfile> list = new ArrayList<>();
        if (data != null) {
            for (UserProfile p : data) {
                if (p.getConfirm() == 1) list.add(p);
            }
        }
        return list;
    }

    @Override
    public void setData(List<UserProfile> data) {
        pageStateManager.showContent();
        adapter.setNewData(friendsOnly(data));
        refreshLayout.finishRefresh();
    }

    @Override
    public void addData(List<UserProfile> data) {
        // A null or empty page ends load-more. A non-empty page whose entries are all unconfirmed
        // adds nothing but leaves load-more open, so the next page is still requested.
        if (data != null && data.size() > 0) {
            adapter.addData(friendsOnly(data));
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setError(String msg) {
        // Stops the refresh animation before the error state replaces the content.
        refreshLayout.finishRefresh();
        pageStateManager.showError(msg);
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }
}
