/*
 * Shows a searchable, paged list of BottomTopicItem entries. Four user actions set key and page
 * and then call the presenter's topic_list: the keyboard search action, the clear button,
 * pull-to-refresh and load-more. The presenter answers with setData for page 1, addData for later
 * pages, or onError, which rolls page back after a failed load-more. Tapping a row opens
 * TopicDetailActivity with request code 9, and the result adds one to that row's read count.
 */
package com.garrotro.lovechat.ui.index.discover.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.BottomTopicItem;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.TopicHaonanAdapter;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.discover.topic.inject.DaggerTopicHaonanComponent;
import com.garrotro.lovechat.ui.index.discover.topic.inject.TopicHaonanModule;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailActivity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class TopicHaonanFragment extends BaseFragment<TopicHaonanPresenter> implements TopicHaonanContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    View iv_clear;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initList, so onActivityResult, setData and addData rely on initData having run
     * first.
     */
    private TopicHaonanAdapter adapter;
    /**
     * Starts as null, so the first load sends null as the search string; the clear button sets it
     * to "".
     */
    private String key;
    /**
     * The page last requested. Page 1 replaces the list and any higher page appends to it;
     * load-more increments it before the request and onError decrements it.
     */
    private int page;

    public static TopicHaonanFragment newInstance() {
        Bundle args = new Bundle();
        TopicHaonanFragment fragment = new TopicHaonanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the component from the app component and a module holding this fragment, which
     * supplies the mPresenter used by every load below.
     */
    @Override
    protected void ComponentInject() {
        DaggerTopicHaonanComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .topicHaonanModule(new TopicHaonanModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_topic, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 is the one passed to TopicDetailActivity below; the "index" extra is read
        // as the row position and defaults to 0 if absent.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            int index = data.getIntExtra("index", 0);
            BottomTopicItem item = adapter.getData().get(index);
            // Only the local read count changes, and only that row is redrawn; nothing is
            // reloaded.
            item.setRead(item.getRead() + 1);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void initData() {
        loadData();
    }


    /**
     * 加载数据
     */
    public void loadData() {
        // Listeners and the adapter must exist before the first request, because the response
        // callbacks write into the adapter.
        initList();
        reallyRetry();
    }

    /**
     * Only IME_ACTION_SEARCH starts a query; any other action just hides the keyboard. A search
     * restarts at page 1 and passes true so the page-level loading state shows.
     */
    private void doWhichOperation(int actionId) {
        KeyboardUtils.hideSoftInput(et);

        //执行对应的逻辑操作
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                key = et.getText().toString();
                page = 1;
                mPresenter.topic_list(true, key, page);
                break;
        }
    }


    protected void initList() {
        // Returning true consumes every editor action, so the keyboard's default handling does not
        // run as well.
        et.setOnEditorActionListener((v, actionId, event) -> {
            doWhichOperation(actionId);
            return true;
        });
        // Resets key and page before the request, then empties the field; the text watcher then
        // hides the clear icon because the length is 0.
        iv_clear.setOnClickListener(v -> {
            key = "";
            page = 1;
            mPresenter.topic_list(true, key, page);
            et.setText("");
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_clear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter = new TopicHaonanAdapter(R.layout.item_haonan_topic, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each of the three spacing arguments gets 10dp converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f)));
        adapter.bindToRecyclerView(recyclerView);

        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reloads page 1 with the current key but without the page-level loading
        // state; setData or onError closes the header.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.topic_list(false, key, page);
        });
        // Page advances before the request; addData then completes or ends the footer, and onError
        // steps page back.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.topic_list(false, key, page);
        }, recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeat taps are ignored so the detail screen does not open twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            BottomTopicItem item = (BottomTopicItem) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.root:
                    TopicDetailActivity.startActionForResult(TopicHaonanFragment.this, item.getTopic_id(), position, 9);
                    break;
                case R.id.tv_share:
                    ToastUtils.showLong("share~");
                    break;
            }
        });
    }

    protected View getNoMoreView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
        return view;
    }

    @Override
    protected void reallyRetry() {
        // Shows the page-level loading state and reloads page 1 with whatever key currently holds;
        // loadData uses this for the first load.
        pageStateManager.showLoading();
        page = 1;
        mPresenter.topic_list(false, key, page);
    }

    @Override
    public void setData(List<BottomTopicItem> data) {
        // Rank display is on only for the unfiltered list, and StringUtils.isEmpty treats both the
        // initial null and the cleared "" as empty.
        adapter.isShowRank(StringUtils.isEmpty(key));
        pageStateManager.showContent();
        adapter.setNewData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void addData(List<BottomTopicItem> data) {
        // A null or empty later page marks the list as fully loaded; otherwise the rows are
        // appended and the footer is reset for the next page.
        if (data != null && data.size() > 0) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    @Override
    public String getTitle() {
        return "春茶社话题";
    }


    @Override
    public void setShowLoading(boolean b) {
        // Only true acts here. The presenter's setShowLoading(false) from onFinish does nothing,
        // because setData or onError already switch the page state.
        if (b) {
            pageStateManager.showLoading();
        }
    }

    @Override
    public void onError(String msg) {
        // Example: a failed page 3 leaves page at 2, so the next scroll asks for 3 again.
        // Otherwise a page-1 load failed, so the header closes and the error page shows msg, which
        // the presenter sends as "".
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        } else {
            refreshLayout.finishRefresh();
            pageStateManager.showError(msg);
        }
    }
}
