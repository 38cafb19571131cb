/*
 * Searches people by keyword in a bottom popup and lists the results in a paged RecyclerView. A
 * keyboard search stores the key, resets to page 1 and calls loadData with a loading dialog.
 * Reaching the end of the list raises page and loads quietly, and a failed load-more steps page
 * back. queryGen grows on each page-1 request and on clear, and each request captures it, so
 * callbacks from older queries leave the list alone. Tapping a row opens that user's detail
 * screen.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.PersonInfoExtPro;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.fragment.adapter.haonan.BottomUserAdapter;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;

import java.util.ArrayList;

public class UserPopup extends BottomPopupView {

    private Context mContext;
    private BottomUserAdapter adapter;
    EditText et;
    View iv_search_close;
    VerticalRecyclerView recyclerView;
    /**
     * The last submitted keyword; cleared to empty by the clear button.
     */
    private String key;
    /**
     * The 1-based page most recently requested; load-more raises it before its request.
     */
    private int page;
    /**
     * Advanced on every new search or clear, so responses of an older query can be told apart.
     */
    private int queryGen;
    private LoadingPopupView loadingPopupView;
    private SearchActionListener callback;

    public UserPopup(Context context, SearchActionListener searchActionListener) {
        super(context);
        this.mContext = context;
        callback = searchActionListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initList();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        // Focus goes to the search field so typing can start at once.
        et.requestFocus();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Each show reloads page 1 for the current key; with no key yet, loadData returns at once.
        page = 1;
        loadData(true, key, page);
    }

    private void loadData(boolean isShow, String key, int page) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        // The loading dialog appears only for explicit searches, not for load-more.
        if (isShow) {
            loadingPopupView = new XPopup.Builder(getContext())
                    .asLoading();
            loadingPopupView.show();
        }
        // Only page-1 requests start a new generation, so load-more pages share the generation of
        // their search.
        if (page == 1) queryGen++;
        final int gen = queryGen;
        App.getApp().getAppComponent().commonRepository()
                .search_list_person(null, key, UserShared.with().getLon(), UserShared.with().getLat(), page,
                        new DefaultCallback<Result<PageList<PersonInfoExtPro>>>() {
                            private boolean loaded;

                            @Override
                            public boolean onResultOk(int resultCode, Result<PageList<PersonInfoExtPro>> result) {
                                loaded = true;
                                // A response from an older generation is passed on to the default
                                // handling but does not touch the list.
                                if (gen != queryGen) return super.onResultOk(resultCode, result);
                                // Here page is the requested page captured by the callback, not
                                // the field: page 1 replaces the list, and later pages append and
                                // complete, or end paging when they come back empty.
                                if (page == 1) {
                                    adapter.setNewData(result.getData().getList());
                                } else {
                                    if (result.getData().getList().size() > 0) {
                                        adapter.addData(result.getData().getList());
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                }
                                return super.onResultOk(resultCode, result);
                            }

                            @Override
                            public void onFinish() {
                                // The dialog is dismissed and the field is cleared so a later
                                // quiet load cannot dismiss it again.
                                if (isShow && loadingPopupView != null) {
                                    loadingPopupView.dismiss();
                                    loadingPopupView = null;
                                }
                                // A failed load-more restores the page number and marks the footer failed.
                                if (!isShow && !loaded && gen == queryGen) {
                                    // The page is stepped back only if the field still holds the
                                    // failed page, e.g. page 3 failing while page is 3 leaves 2,
                                    // so the next load-more retries 3.
                                    if (UserPopup.this.page == page) {
                                        UserPopup.this.page = page - 1;
                                    }
                                    adapter.loadMoreFail();
                                }
                            }
                        });
    }

    /**
     * 返回自定义弹窗的最大高度
     */
    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height, e.g. 1700px of a 2000px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    private void initList() {
        et = findViewById(R.id.et);
        iv_search_close = findViewById(R.id.iv_search_close);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field has text.
                iv_search_close.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the IME search action is consumed; other actions return false and fall through.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et);
                key = et.getText().toString();
                page = 1;
                loadData(true, key, page);
                return true;
            }
            return false;
        });

        // Clearing empties the field, the key and the listed results.
        iv_search_close.setOnClickListener(v -> {
            et.setText("");
            key = "";
            page = 1;
            // Advancing the generation makes any in-flight response for the old key be ignored.
            queryGen++;
            adapter.setNewData(new ArrayList<>());
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        adapter = new BottomUserAdapter(R.layout.item_haonan_search_popup, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped so the detail screen is not opened twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            PersonInfoExtPro info = (PersonInfoExtPro) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.root: {
                    // mContext is cast to Activity, so the popup must be built with an Activity
                    // context.
                    InfoDetailActivity.startAction((Activity) mContext, info.getUser_id());
                }
                break;
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // With no key there is nothing to page, so the footer is marked as ended.
            if (StringUtils.isEmpty(key)) {
                adapter.loadMoreEnd();
                return;
            }
            // The page is advanced before the request, and a failure steps it back in onFinish.
            page += 1;
            loadData(false, key, page);
        }, recyclerView);
    }

    protected View getNoMoreView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_haonan_bottom_user_empty, null);
    }


    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_user_bottom_popup;
    }

    public interface SearchActionListener {

        void doit(String search_key, String content);

        void create(String userId);
    }
}
