/*
 * A bottom-sheet topic picker that searches topics by keyword through the common repository and
 * shows them in a paged list. It reports either the chosen topic or a request to create one from
 * the typed text. Each show, search action or clear reloads page 1, while scrolling to the end
 * loads the next page without the loading overlay. The fields page, key and queryGen are shared by
 * these paths, and queryGen lets responses from a superseded query return without touching the
 * list.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.BottomTopicItem;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.fragment.adapter.haonan.BottomTopicAdapter;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.widget.CustomLoadMoreView;

import java.util.ArrayList;

public class TopicPopup extends BottomPopupView {
    private Aaa listener;
    private BottomTopicAdapter bottomTopicAdapter;
    EditText et;
    View fl_loading;
    VerticalRecyclerView recyclerView;
    View iv_search_close;
    View fl_error;
    /**
     * The page last requested; it is pre-incremented for load-more and reset to 1 for every new
     * query.
     */
    private int page;
    /**
     * Null until the user first searches or clears, and passed to the repository as it stands.
     */
    private String key;
    /**
     * Advanced on every page-1 request, so responses of an older query can be told apart.
     */
    private int queryGen;

    public TopicPopup(Context context, Aaa listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initList();
        fl_loading = findViewById(R.id.fl_loading);
        fl_error = findViewById(R.id.fl_error);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        fl_loading.setVisibility(VISIBLE);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Each time onShow runs, the list is reloaded from page 1 with the last key instead of
        // keeping earlier pages.
        page = 1;
        loadData(true,key,page);
    }

    private void loadData(boolean showloading,String key, int page) {
        if(showloading) fl_loading.setVisibility(VISIBLE);
        // Only page-1 requests open a new generation, so a later page is still accepted unless a
        // new query started since. For example, search A gets gen 1 and search B gets gen 2; when
        // A returns late, 1 != 2 and it is ignored.
        if (page == 1) queryGen++;
        final int gen = queryGen;
        App.getApp().getAppComponent().commonRepository().topic_list(null, key,page, new DefaultCallback<Result<PageList<BottomTopicItem>>>() {
            @Override
            public boolean onResultOk(int code, Result<PageList<BottomTopicItem>> result) {
                if (gen != queryGen) return super.onResultOk(code, result);
                // After any response the empty view is replaced by one that shows the create
                // button, so creating a topic is offered only once a search has returned.
                bottomTopicAdapter.setEmptyView(getNoMoreView(true));
                // This is the page captured when the request was sent, not the field, which may
                // have moved on.
                if (page == 1) {
                    bottomTopicAdapter.setNewData(result.getData().getList());
                } else {
                    // An empty later page calls loadMoreEnd to stop paging, while a non-empty one
                    // calls loadMoreComplete to allow the next load.
                    if (result.getData().getList().size() > 0) {
                        bottomTopicAdapter.addData(result.getData().getList());
                        bottomTopicAdapter.loadMoreComplete();
                    } else {
                        bottomTopicAdapter.loadMoreEnd();
                    }
                }
                fl_error.setVisibility(GONE);
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onCallException(Throwable throwable, Result.Error error) {
                if (gen != queryGen) return super.onCallException(throwable, error);
                fl_error.setVisibility(VISIBLE);
                // The retry is re-bound on each failure with that request's key, and it restarts
                // at page 1 even when a later page failed.
                fl_error.setOnClickListener(v -> {
                    // retry restarts from the first page
                    TopicPopup.this.page = 1;
                    loadData(true,key, TopicPopup.this.page);
                });
                return super.onCallException(throwable, error);
            }

            @Override
            public void onFinish() {
                if(showloading)fl_loading.setVisibility(GONE);
            }
        });
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected int getMaxHeight() {
        return (int) (0.85f * XPopupUtils.getWindowHeight(getContext()));
    }

    private void initList() {
        et = findViewById(R.id.et);
        iv_search_close = findViewById(R.id.iv_search_close);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_search_close.setVisibility(s.length() == 0 ? GONE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et);
                // The key changes only when the IME search action fires, not on each keystroke.
                key = et.getText().toString();
                page = 1;
                loadData(true, key, page);
                return true;
            }
            return false;
        });
        iv_search_close.setOnClickListener(v -> {
            // Clearing reloads page 1 with an empty key rather than the initial null.
            et.setText("");
            key = "";
            page = 1;
            loadData(true, key, page);
        });
        recyclerView = (VerticalRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        bottomTopicAdapter = new BottomTopicAdapter(R.layout.item_haonan_bottom_topic, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        bottomTopicAdapter.bindToRecyclerView(recyclerView);


        bottomTopicAdapter.setEmptyView(getNoMoreView(false));
        bottomTopicAdapter.setLoadMoreView(new CustomLoadMoreView());
        bottomTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            BottomTopicItem item = (BottomTopicItem) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.root:
                    // The listener is called without a null check here and in the create button.
                    listener.doit(item.getTopic_id(), item.getTitle1());
                    dismiss();
                    break;
            }
        });
        bottomTopicAdapter.setOnLoadMoreListener(() -> {
            // With page 1 loaded, this requests page 2; if that request fails, page stays advanced
            // until a retry or a new query resets it.
            loadData(false,key, ++page);
        } , recyclerView);

    }

    /**
     * Builds a new empty-state view on each call; INVISIBLE keeps the create button's space. The
     * button sends the current text of et, which may differ from the key last searched.
     */
    protected View getNoMoreView(boolean showbtn) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_haonan_bottom_topic_empty, null);
        inflate.findViewById(R.id.tv_create).setVisibility(showbtn ? VISIBLE : INVISIBLE);
        inflate.findViewById(R.id.tv_create).setOnClickListener((v) -> {
            listener.create(et.getText().toString());
            dismiss();
        });
        return inflate;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_topic_bottom_popup;
    }

    public interface Aaa {
        void create(String t);

        void doit(String topicid, String topicname);
    }
}
