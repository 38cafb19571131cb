/*
 * Shows a two-column grid of user profiles fetched page by page, picking one of three list
 * requests by the type argument, with pull-to-refresh and load-more. The first load waits in
 * lazyLoad until the list is built and the page is visible. Refresh, retry and load-more each
 * reset or advance the shared page counter and then call loadData, which reads page through
 * getService. Tapping a card opens the profile, and tapping its greet button either sends a
 * greeting through opds or, once greeted, opens a chat. After every reply, opStatus ends the
 * refresh and load-more states and switches the page between content and error.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.UserProfile;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.fragment.adapter.haonan.ManageKuaiAiAdapter;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.GridSpacingItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HaoNanFragmentProvince extends BaseFragment{
    @BindView(R.id.main_container)
    View main_container;

    /**
     * Set once the first load has been triggered, so lazyLoad starts it at most one time per
     * instance.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * Becomes true only after initList has created the adapter, so lazyLoad never loads before the
     * adapter exists.
     */
    private boolean isPrepared = false;
    /**
     * Current page number, starting at 1; getService reads this field rather than loadData's
     * pageNum, so every caller updates it before loading.
     */
    private int page = 1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ts)
    View tv_ts;
    private int type;//1/搭讪  2/最新  其他/推荐

    private ManageKuaiAiAdapter adapter;

    /**
     * Keeps type in the arguments so initData can read it back, including when Android recreates
     * the fragment.
     */
    public static HaoNanFragmentProvince newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HaoNanFragmentProvince fragment = new HaoNanFragmentProvince();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_province, parent, false);
    }
    @Override
    protected void initView() {
        initList();
        isPrepared = true;
    }
    /**
     * Public entry for a fresh load: rewinds to page 1 and requests without the full-screen
     * loading indicator.
     */
    public void loadData() {
        page = 1;
        loadData(false, page);
    }
    @Override
    protected void lazyLoad() {
        // All three conditions must hold; isVisible comes from the base class, so a page that is
        // not visible does not load here.
        if (!mHasLoadedOnce && isPrepared && isVisible) {
            mHasLoadedOnce = true;
            loadData();
        }
    }
    @Override
    protected void ComponentInject() {
    }
    @Override
    protected void initData() {
        // Reads type before lazyLoad, since getService picks the request from it; a missing
        // argument gives 0, which maps to the recommended list.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        lazyLoad();
    }
    @OnClick(R.id.tv_sky)
    public void tv_sky() {

    }

    protected void initList() {
        // Starts with an empty list; rows come only from setNewData and addData in loadData.
        adapter = new ManageKuaiAiAdapter(R.layout.item_haonan_manage_all_grid, new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The 10 dp spacing is converted to pixels before it reaches the decoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(ConvertUtils.dp2px(10), true));
        adapter.bindToRecyclerView(recyclerView);
        // Shown by the adapter while its data list is empty, for example after a first page that
        // returns no users.
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh resets to page 1 so the reply replaces the list instead of being
        // appended.
        refreshLayout.setOnRefreshListener((refreshLayout -> {
            page = 1;
            loadData(false, page);
        }));
        adapter.setOnLoadMoreListener(() -> {
            // Pre-increments before the call, so with page at 1 the request is for page 2 and
            // loadData appends the rows through addData.
            loadData(false, ++page);
        }, recyclerView);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops a second tap that comes too quickly, so one click cannot open two screens or
            // send two greetings.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            UserProfile item = (UserProfile) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.root:
                    InfoDetailActivity.startAction(getActivity(), item.getUser_id());
                    break;
                case R.id.iv_ds:
                    // Hooked 0 means the user has not been greeted yet, so a greeting is sent;
                    // otherwise a chat opens using the hx id rather than the user id.
                    if (item.getHooked() == 0) {
                        opds(item.getUser_id(), position);
                    } else {
                        openChat(item.getHx_id(), item.getUser_name(), item.getHead_img());
                    }
                    break;
            }
        });
    }
    private void openChat(String id, String chatName, String headImage) {
        ChatInfo chatInfo = new ChatInfo();
        // Type 1 and the chat fields travel in the chatInfo extra to ChatActivity.
        chatInfo.setType(1);
        chatInfo.setId(id);
        chatInfo.setChatName(chatName);
        chatInfo.setHeadImage(headImage);
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }
    private void opds(String user_id, int position) {
        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // the adapter and the dialogs are touched.
        App.getService().hook_msg(user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> AppStringUtil.showError(throwable.getMessage()))
                .subscribe(object -> {
                    // Code 1 with result 1 is the only success; it marks the row as greeted and
                    // redraws just that position, so the next tap on its button opens a chat.
                    if (object.getCode() == 1) {
                        if (object.getData() == null) {
                            AppStringUtil.showError("数据出错了，请稍后再试");
                        } else {
                            if (object.getData().getResult() == 1) {
                                AppStringUtil.showMsg("搭讪成功");
                                adapter.getItem(position).setHooked(1);
                                adapter.notifyItemChanged(position);
                            } else {
                                // Rest -1 together with result 0 gets the balance tip; result 0
                                // with any other rest gets a limit tip built from rest,
                                // dsLimitTips2 for vip 1 or 2 and dsLimitTips1 otherwise.
                                if (object.getData().getRest() == -1 && object.getData().getResult() == 0) {
                                    AppStringUtil.priceLessTips(getActivity());
                                } else if (object.getData().getResult() == 0) {
                                    if (UserShared.with().getUserInfo().getVip() == 1 || UserShared.with().getUserInfo().getVip() == 2) {
                                        AppStringUtil.dsLimitTips2(getActivity(), object.getData().getRest());
                                    } else {
                                        AppStringUtil.dsLimitTips1(getActivity(), object.getData().getRest());
                                    }
                                } else {
                                    AppStringUtil.showError(object.getMsg());
                                }
                            }
                        }
                    } else {//爱币不足或者是次数问题
                        // Without data, the message text alone decides: a message containing the
                        // checked phrase gets the balance tip, and any other message is shown as
                        // an error.
                        if (object.getData() == null) {
                            if (object.getMsg().contains("爱币不足")) {
                                AppStringUtil.priceLessTips(getActivity());
                            } else {
                                AppStringUtil.showError(object.getMsg());
                            }
                        } else {
                            // With data, the same rest and result rules as in the code 1 branch
                            // apply.
                            if (object.getData().getRest() == -1 && object.getData().getResult() == 0) {
                                AppStringUtil.priceLessTips(getActivity());
                            } else if (object.getData().getResult() == 0) {
                                if (UserShared.with().getUserInfo().getVip() == 1 || UserShared.with().getUserInfo().getVip() == 2) {
                                    AppStringUtil.dsLimitTips2(getActivity(), object.getData().getRest());
                                } else {
                                    AppStringUtil.dsLimitTips1(getActivity(), object.getData().getRest());
                                }
                            } else {
                                AppStringUtil.showError(object.getMsg());
                            }
                        }
                    }
                });

    }

    protected View getNoMoreView() {
        // Inflated without a parent, and a new view is made on each call.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
        return footer;
    }

    @Override
    protected void reallyRetry() {
        // Retry after an error goes back to page 1 and shows the loading indicator.
        page =1;
        loadData(true, 1);
    }
    private void loadData(boolean isrervie, int pageNum) {
        // isrervie is true only for a retry; only then is the loading indicator shown and later
        // hidden.
        if (isrervie)
            setLoadingIndicator(true);
        getService().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> opStatus(isrervie, false, true, throwable.getMessage()))
                .subscribe(result -> {
                    if (isrervie)
                        setLoadingIndicator(false);
                    // isIs_next from the reply decides whether load-more stays open.
                    opStatus(isrervie, result.getData().isIs_next(), false, result.getMsg());
                    // Page 1 replaces the list, so refresh and retry drop the old rows; any later
                    // page is appended.
                    if (pageNum == 1) {
                        adapter.setNewData(result.getData().getList());
                    } else {
                        adapter.addData(result.getData().getList());
                    }
                });
    }
    private Observable<Result<PageList<UserProfile>>> getService(){
        // 1 and 2 pick their own lists; 0 and every other value get the recommended list, and each
        // request is built from the page field.
        switch (type){
            case 0:
                return App.getService().recommend_ds_list(page);
            case 1:
                return App.getService().hook_list(page);
                case 2:
                    return App.getService().new_ds_list(page);
        }
        return App.getService().recommend_ds_list(page);
    }
    private void opStatus(boolean isrervie, boolean isNext, boolean isErrer, String msg) {
        if (isrervie)
            setLoadingIndicator(false);
        // Always ends the pull-to-refresh animation, whether or not the load came from a refresh.
        refreshLayout.finishRefresh();
        // More pages re-arm load-more, otherwise it is marked as ended; an error passes isNext
        // false, so a failed page also stops load-more.
        if (isNext) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        if (isErrer) {
            // The message gets a prefix and is shown through the base class's page state manager;
            // on success the content is shown.
            pageStateManager.showError("发生错误:" + msg);
        } else {
            pageStateManager.showContent();
        }
    }
    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

}
