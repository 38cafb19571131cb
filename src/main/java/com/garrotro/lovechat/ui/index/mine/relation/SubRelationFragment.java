/*
 * One page of the relation screen: a paged, pull-to-refresh list whose kind depends on the type
 * argument. Types 1 and 2 list RelationHaonan items through getData1; any other type lists
 * UserProfile items through getData2. The first page loads once through lazyLoad. Later loads come
 * from refresh, search or a follow event, and load-more asks for the next page. Following a user
 * posts an event that makes every registered page reload.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.RelationHaonan;
import com.garrotro.lovechat.app.domain.b.UserProfile;
import com.garrotro.lovechat.app.domain.d.Event_Follow_Update;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.ManageKuaiAiAdapter;
import com.garrotro.lovechat.fragment.adapter.haonan.RelationHaonanAdapter;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.mine.relation.inject.DaggerSubRelationComponent;
import com.garrotro.lovechat.ui.index.mine.relation.inject.SubRelationModule;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubRelationFragment extends BaseFragment<SubRelationPresenter> implements SubRelationContract.View {

    public SubRelationFragment() {
    }

    /**
     * Search text passed to every load; it stays null until the parent calls setKey.
     */
    private String key;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RelationHaonanAdapter adapter;
    private ManageKuaiAiAdapter adapter2;
    private String id;
    /**
     * Page number of the last request. loadData and reallyRetry reset it to 1, and each load-more
     * request raises it by one first.
     */
    private int page;
    /**
     * Chooses both adapter and loader. Types 1 and 2 use adapter and getData1; any other value
     * uses adapter2 and getData2, and the unused adapter stays null.
     */
    private int type;

    /**
     * mHasLoadedOnce stops lazyLoad from loading twice; isPrepared is set once the view has been
     * created.
     */
    private boolean mHasLoadedOnce=false;
    private boolean isPrepared=false;
    public static SubRelationFragment newInstance(int type,String id) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        SubRelationFragment fragment = new SubRelationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParameter() {
        id = getArguments().getString("id");
        type = getArguments().getInt("type");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the key for later loads. The reload it triggers passes true as pullToRefresh, unlike
     * loadData.
     */
    public void setKey(String key) {
        this.key = key;
        // A tab the pager has not created yet has no presenter; it loads with the key when shown.
        if (mPresenter != null) reallyRetry();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the bus stops delivering follow events to a
        // destroyed page.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void ComponentInject() {
        DaggerSubRelationComponent.builder().appComponent(App.getApp().getAppComponent())
                .subRelationModule(new SubRelationModule(this))
                .build().inject(this);

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_relation_sub, container, false);
    }

    @Override
    protected void initView() {
        initList();
        // Registered after the list is built, because a follow event reloads into the adapters.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // All three must hold: not loaded yet, view created, and the base class's isVisible flag
        // set. A call while hidden does nothing and leaves mHasLoadedOnce false, so a later call
        // can still load.
        if (!mHasLoadedOnce && isPrepared && isVisible){
            mHasLoadedOnce=true;
            loadData();
        }
    }

    /**
     * Starts again from page 1 with the current key and pullToRefresh set to false. There is no
     * once-only check here, so refreshes and follow events can call it any number of times.
     */
    public void loadData() {
        page = 1;
        if (type == 1||type==2) {
            mPresenter.getData1(false, id,type, page, key);
        } else {
            mPresenter.getData2(false, page, key);
        }

    }

    protected void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        if (type == 2||type==1) {
            adapter = new RelationHaonanAdapter(R.layout.item_haonan_manage_all, new ArrayList<>());
            if (type == 2) {
                adapter.setType(0);
            } else if (type == 1) {
                adapter.setType(1);
            }
            adapter.bindToRecyclerView(recyclerView);
            adapter.setEmptyView(getNoMoreView());
            adapter.setLoadMoreView(new CustomLoadMoreView());
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Drops a tap that comes too soon after the previous one, so a double tap cannot
                // open two screens or send two follow calls.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                RelationHaonan haonan = (RelationHaonan) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.root:
                        InfoDetailActivity.startAction(getActivity(), haonan.getId());
                        break;
                    case R.id.tv_focus:
                        // The list is not changed here; it reloads when a follow event arrives.
                        mPresenter.followUser(haonan.getId(),position);
                        break;
                }
            });
        } else {
            adapter2 = new ManageKuaiAiAdapter(R.layout.item_haonan_manage_all_x, new ArrayList<>());
            adapter2.setType(1);
            adapter2.bindToRecyclerView(recyclerView);
            adapter2.setEmptyView(getNoMoreView());
            adapter2.setLoadMoreView(new CustomLoadMoreView());
            adapter2.setOnItemChildClickListener((adapter, view, position) -> {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                UserProfile userProfile = (UserProfile) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_ds:
                        // If confirm is 1, the tap opens a chat using the user's hx_id. Any other
                        // value sends the accept request, which sets confirm to 1 on success so
                        // the next tap opens the chat.
                        if (userProfile.getConfirm()==1){
                            opsx(userProfile.getHx_id(),userProfile.getUser_name(),userProfile.getHead_img());
                            return;
                        }
                        opFriend(userProfile.getUser_id(),position);
                        break;
                    case R.id.root:
                        InfoDetailActivity.startAction(getActivity(), userProfile.getUser_id());
                        break;
                }
            });
        }
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // finishRefresh runs as soon as the request is sent, so the header closes without waiting
        // for the response.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            loadData();
            refreshLayout.finishRefresh();
        });


        if (type == 1||type==2) {
            adapter.setOnLoadMoreListener(() -> {
                // Pre-increment: after a first load with page 1, the first load-more asks for page
                // 2.
                mPresenter.getData1(false, id, type, ++page, key);
            }, recyclerView);
        } else {
            adapter2.setOnLoadMoreListener(() -> {
                mPresenter.getData2(false, ++page, key);
            }, recyclerView);
        }

    }

    private void opFriend(String uid,int position) {
        setLoadingIndicator(true);
        App.getService().accept_friend(
                uid
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(e->{
                    AppStringUtil.showError("出错了，请稍后再试");
                    setLoadingIndicator(false);
                })
                .subscribe(
                        result -> {
                            setLoadingIndicator(false);
                            // A code of 0 shows the server message as an error. Any other code
                            // counts as success: the row at position is marked confirmed and only
                            // that row is redrawn.
                            if (result.getCode()==0) {
                                AppStringUtil.showError(result.getMsg());
                            }else {
                                AppStringUtil.showMsg("操作成功");
                                adapter2.getItem(position).setConfirm(1);
                                adapter2.notifyItemChanged(position);
                            }
                        }
                );
    }

    /**
     * Opens a chat screen with a ChatInfo of type 1, built from the given id, name and head image,
     * and adds NEW_TASK to the launch intent.
     */
    private void opsx(String userId, String name,String icon) {
        ChatInfo userInfo = new ChatInfo();
        userInfo.setType(1);
        userInfo.setId(userId);
        userInfo.setChatName(name);
        userInfo.setHeadImage(icon);
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", userInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * Inflates a fresh view with no parent on every call, so each adapter gets its own empty view.
     */
    protected View getNoMoreView() {
        View emptyView;
        emptyView = (LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null));
        return emptyView;
    }

    /**
     * Does the same as loadData, except that pullToRefresh is true; setKey calls it.
     */
    @Override
    protected void reallyRetry() {
        page = 1;
        if (type == 1||type==2) {
            mPresenter.getData1(true, id,type, page, key);
        } else {
            mPresenter.getData2(true, page, key);
        }
    }

    @Override
    public void setData1(List<RelationHaonan> list) {
        // Shows the content state, then replaces the whole list with the new items.
        pageStateManager.showContent();
        adapter.setNewData(list);
    }

    @Override
    public void addData1(List<RelationHaonan> list) {
        adapter.addData(list);
        // A non-empty page keeps load-more active. A null or empty page ends it, so the footer
        // stops requesting further pages.
        if (list != null && list.size() > 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setData2(List<UserProfile> list) {
        pageStateManager.showContent();
        adapter2.setNewData(list);
    }


    @Override
    public void addData2(List<UserProfile> list) {
        adapter2.addData(list);
        if (list != null && list.size() > 0) {
            adapter2.loadMoreComplete();
        } else {
            adapter2.loadMoreEnd();
        }
    }


    @Override
    public void showError() {
        pageStateManager.showError("");
    }

    @Override
    public void followUserOk(String id, int position) {
        // Posts the event to every registered subscriber, this page included, so each tab that is
        // still registered reloads from page 1.
        Event_Follow_Update follow_update=new Event_Follow_Update(id);
        EventBus.getDefault().post(follow_update);

    }

    /**
     * Delivered on the main thread. It reloads this page from page 1, whichever user the event
     * names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Follow_Update(Event_Follow_Update arg) {
        loadData();
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }
}
