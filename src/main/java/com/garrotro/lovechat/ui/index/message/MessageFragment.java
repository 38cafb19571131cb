/*
 * Runs the message tab: a list of notice and chat rows, a banner filtered by the user's role, a
 * search box that hands its text to a search screen, and a floating button that opens a support
 * chat. initView wires the bus, list, search box and banner, and initData asks the presenter for
 * rows, which arrive in setMessage or setError. The IM listener merges conversation updates into
 * the adapter's own data list, and loadImExtData then adds profile fields, sorts pinned rows first
 * and newest next, and redraws. Row actions and bus events change that same list in place, and
 * onDestroy unregisters the bus subscriber and the IM listener.
 */
package com.garrotro.lovechat.ui.index.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.MessageHaonan;
import com.garrotro.lovechat.app.domain.c.MessageBanner;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.domain.d.Event_Clear_Message;
import com.garrotro.lovechat.app.domain.d.Event_Remark_Name_Update;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.room.AppRoomDatabase;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean_Status_Top;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.fragment.adapter.MyBanner2Adapter;
import com.garrotro.lovechat.fragment.adapter.haonan.MessageHaonanAdapter;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IMEventListener;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.message.attention.AttentionMessageActivity;
import com.garrotro.lovechat.ui.index.message.inject.DaggerMessageComponent;
import com.garrotro.lovechat.ui.index.message.inject.MessageModule;
import com.garrotro.lovechat.ui.index.message.remind.RemindMessageActivity;
import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgActivity;
import com.garrotro.lovechat.ui.index.message.system.SystemMessageActivity;
import com.garrotro.lovechat.ui.index.mine.relation.RelationActivity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.garrotro.lovechat.widget.DragFloatActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:    消息Fragment
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.main_container)
    View main_container;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新
    @BindView(R.id.recyclerView_m)
    RecyclerView recyclerView;
    @BindView(R.id.et)
    EditText et;
    //小搜索，x按钮。点击后清空内容
    @BindView(R.id.iv_search_close)
    View iv_search_close;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.dfab)
    DragFloatActionButton dfab;

    /**
     * Owns the row list that every handler changes in place. When the notification prompt header
     * is present it takes adapter position 0, so a data index i maps to adapter position
     * getHeaderLayoutCount() + i wherever a single row is notified.
     */
    private MessageHaonanAdapter adapter;

    /**
     * The arguments bundle is empty, so the fragment reads nothing from it.
     */
    public static MessageFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void ComponentInject() {
        // Builds the component from the app-wide component plus a module holding this view;
        // inject() fills mPresenter through the members injector.
        DaggerMessageComponent.builder().appComponent(App.getApp().getAppComponent())
                .messageModule(new MessageModule(this))
                .build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setPaddingSmart(getActivity(), main_container);

        // Must be registered before any remark-name or clear-message event is posted, or those
        // rows stay stale; onDestroy undoes it.
        EventBus.getDefault().register(this);

        initList();
        initSearch();

        banner.addBannerLifecycleObserver(this);
        // The answer comes back through setBanner.
        mPresenter.message_banner();

        UserInfo_V2 bean = UserShared.with().getUserInfo();
        // Read receipts are shown only for vip values 1 and 2; any other value, including 0, hides
        // them.
        TUIKitConfigs.getConfigs().getGeneralConfig().setShowRead((bean.getVip() == 1) || bean.getVip() == 2);

        // Opens a chat with a fixed ID, using the same ChatInfo type 1 that type 4 rows use when
        // they open a chat.
        dfab.setOnClickListener(new DragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId("M10000000000");
                chatInfo.setChatName("官方客服");

                Intent in = new Intent(getContext(), ChatActivity.class);
                in.putExtra("chatInfo", chatInfo);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(in);
            }
        });
    }

    private void initSearch() {

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box holds text, so clearing the box
                // also hides it.
                iv_search_close.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the IME search action is consumed. It hides the keyboard, opens the search screen
        // with the typed text and then empties the box; any other action returns false so the
        // default handling goes on.
        et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et);
                // A fast second tap still returns true, so the action is consumed but no second
                // search screen opens.
                if (DoubleUtils.isFastDoubleClick()) return true;
                SearchMsgActivity.startAction(getActivity(), et.getText().toString());
                et.setText("");
                return true;
            }
            return false;
        });
        iv_search_close.setOnClickListener(v -> et.setText(""));
    }


    protected void initList() {
        // Starts empty; setMessage fills it with the presenter's rows.
        adapter = new MessageHaonanAdapter(R.layout.item_haonan_message, new ArrayList<MessageHaonan>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh passes false, while the first load and retry pass true through
            // loadData.
            mPresenter.loadMessage(false);
        });
        // Marks load-more as ended at once, so the list never asks for a further page and all rows
        // come from one load.
        adapter.loadMoreEnd();

        // position indexes the adapter's data list, not the adapter positions, which is why
        // removals add the header count.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (DoubleUtils.isFastDoubleClick()) return;
            MessageHaonan item = (MessageHaonan) adapter1.getItem(position);
            switch (view.getId()) {
                case R.id.right_del:
                    // Type 2 rows ignore the delete button.
                    if (item.getType() != 2) {
                        deleteMessage(item.getmId(), position);
                    }
                    break;
                case R.id.right_top:
                    // The flipped pin flag is written to Room on the io scheduler and not awaited;
                    // the in-memory row is flipped next so refreshUI can re-sort without waiting.
                    // For example, a pinned row tapped here becomes unpinned and drops below every
                    // pinned row.
                    Message_Room_Bean_Status_Top update = new Message_Room_Bean_Status_Top();
                    update.is_top = !item.isIs_top();
                    update._id = item.getmId();

                    AppRoomDatabase.getInstance(getActivity()).messageDao().updateMessagesTop(update).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe();
                    item.setIs_top(!item.isIs_top());
                    //重新排序并刷新界面
                    refreshUI();
                    break;
                case R.id.ll_root:
                    if (item == null) return;
                    // Type 4 opens the chat with the upper-cased IM ID, or an empty ID if it is
                    // null; 5 only shows a toast; 3, 1 and 2 open their own screens; other types
                    // do nothing.
                    if (item.getType() == 4) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(item.getIm_id() == null ? "" : item.getIm_id().toUpperCase());
                        chatInfo.setChatName(item.getTitle());
                        chatInfo.setHeadImage(item.getLogo());

                        Intent in = new Intent(getContext(), ChatActivity.class);
                        in.putExtra("chatInfo", chatInfo);
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(in);
                    } else if (item.getType() == 5) {
                        ToastUtils.showLong("群聊暂未开通");
                    } else if (item.getType() == 3) {
                        AttentionMessageActivity.startAction(getActivity());
                    } else if (item.getType() == 1) {
                        RemindMessageActivity.startAction(getActivity());
                    } else if (item.getType() == 2) {
                        SystemMessageActivity.startAction(getActivity());
                    }
                    break;
            }
        });

        // The listener is kept in imListener so onDestroy can pass the same instance to
        // removeIMEventListener.
        TUIKit.addIMEventListener(imListener = new IMEventListener() {
            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);

                // Counted before any row is appended, so rows added during this pass are not
                // scanned again for later conversations in the same batch.
                int len = adapter.getItemCount() - adapter.getHeaderLayoutCount();
                userList.clear();
                for (V2TIMConversation conversation : conversations) {
                    // A conversation without a last message neither updates a row nor adds one.
                    if (conversation.getLastMessage() == null) continue;
                    boolean isNewConversation = true;
                    for (int i = 0; i < len; i++) {
                        if (null != adapter.getData() && adapter.getData().size() > 0) {
                            MessageHaonan conversationCell = adapter.getData().get(i);
                            // Only type 4 rows are matched, by comparing the conversation's user
                            // ID with the row's IM ID; the first match gets the new time, preview
                            // text and unread count.
                            if (conversationCell.getType() != 4) continue;
                            if (conversation.getUserID().equals(conversationCell.getIm_id())) {
                                conversationCell.setTime(conversation.getLastMessage().getTimestamp());
                                conversationCell.setContent(AppStringUtil.getIMText(conversation.getLastMessage()));
                                conversationCell.setUnread(conversation.getUnreadCount());
                                isNewConversation = false;
                                LogUtils.i("-----> Changed " + conversation.getUnreadCount());
                                break;
                            }
                        }
                    }
                    // A conversation with no matching row is appended as a new type 4 row.
                    // userList is cleared once per refresh, so every new conversation's ID is
                    // queued for the profile lookup.
                    if (isNewConversation) {
                        userList.add(conversation.getUserID());
                        MessageHaonan message = new MessageHaonan();
                        message.setType(4);
                        message.setLogo(conversation.getFaceUrl());
                        message.setTitle(conversation.getShowName());
                        message.setIm_id(conversation.getUserID());

                        message.setTime(conversation.getLastMessage().getTimestamp());
                        message.setContent(AppStringUtil.getIMText(conversation.getLastMessage()));
                        message.setUnread(conversation.getUnreadCount());
                        message.setIs_self(conversation.getLastMessage().isSelf()?1:0);
                        adapter.getData().add(message);
                    }
                }

                // The rows are not redrawn here; loadImExtData sorts and notifies in both of its
                // callbacks.
                loadImExtData();
            }
        });
    }

    /**
     * User IDs of the conversations added in the latest refresh; the IM listener fills it and
     * loadImExtData sends it to getUsersInfo.
     */
    private List<String> userList = new ArrayList<>();
    private void loadImExtData() {
        V2TIMManager.getInstance().getUsersInfo(userList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> t) {
                // An empty or null profile list skips the profile step but the list is still
                // sorted and redrawn below.
                if (null != t && t.size() > 0) {
                    // Each type 4 row is checked, but only rows whose ID came back in the profile
                    // list are changed.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        MessageHaonan mo = adapter.getData().get(i);
                        if (mo.getType() != 4) continue;
                        for (V2TIMUserFullInfo userInfo : t) {
                            if (userInfo.getUserID().equals(mo.getIm_id())) {
                                // The four custom-info values are decoded from bytes as text and
                                // parsed as numbers in order. A missing key or non-numeric text
                                // throws and is swallowed, so fields set before the failure keep
                                // their new values; for example, if "vip" parses but "vipTime" is
                                // missing, only vip changes.
                                try {
                                    mo.setVip(Integer.valueOf(new String(userInfo.getCustomInfo().get("vip"))));
                                    mo.setVip_end_time(Long.valueOf(new String(userInfo.getCustomInfo().get("vipTime"))));
                                    mo.setReal(Integer.valueOf(new String(userInfo.getCustomInfo().get("real"))));
                                    mo.setVip_end_time_chat(Long.valueOf(new String(userInfo.getCustomInfo().get("vipChat"))));
                                } catch (Exception e) {
                                }

                                break;
                            }
                        }
                    }
                }

                // Pinned rows come before unpinned ones, and within the same pin state the larger
                // timestamp comes first. For example, unpinned times 100 and 200 sort as 200, 100,
                // and a pinned row at 50 goes before both.
                Collections.sort(adapter.getData(), (o1, o2) -> {
                    //置顶在前，其余按时间倒序
                    if (o1.isIs_top() && !o2.isIs_top()) {
                        return -1;
                    } else if (!o1.isIs_top() && o2.isIs_top()) {
                        return 1;
                    } else {
                        return (o1.getTime() == o2.getTime())
                                ? 0
                                : (o1.getTime() > o2.getTime()) ? -1 : 1;
                    }
                });

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                // Even when the profile lookup fails, the merged rows are still sorted and shown,
                // just without profile fields.
                Collections.sort(adapter.getData(), (o1, o2) -> {
                    //置顶在前，其余按时间倒序
                    if (o1.isIs_top() && !o2.isIs_top()) {
                        return -1;
                    } else if (!o1.isIs_top() && o2.isIs_top()) {
                        return 1;
                    } else {
                        return (o1.getTime() == o2.getTime())
                                ? 0
                                : (o1.getTime() > o2.getTime()) ? -1 : 1;
                    }
                });
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * With a non-empty ID the IM conversation is deleted, ignoring its result, and the Room row is
     * deleted without waiting. The list row is removed in every case, even with an empty ID.
     */
    private void deleteMessage(String mId, int position) {

        if (!StringUtils.isEmpty(mId)) {
            V2TIMManager.getConversationManager().deleteConversation(mId, new V2TIMCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String desc) {

                }
            });
            Message_Room_Bean bean = new Message_Room_Bean();
            bean._id = mId;
            AppRoomDatabase.getInstance(getContext()).messageDao().deleteMessages(bean).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe();
        }

        adapter.getData().remove(position);
        // Adds the header count because notifyItemRemoved takes an adapter position, not a data
        // index.
        adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + position);
    }

    private void loadData() {
        // Passes true; the result arrives in setMessage or setError.
        mPresenter.loadMessage(true);
    }

    @Override
    protected void reallyRetry() {
        // Called after an error page, so it repeats the first load with the same flag.
        loadData();
    }

    /**
     * 无更多ItemView
     */
    protected View getNoMoreView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
    }

    //------------IM相关----------------------------
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 and 1 only show a toast for the connection state; every other value is
            // ignored.
            switch (msg.what) {
                case 0:
                    onConnectionDisconnected();
                    break;
                case 1:
                    onConnectionConnected();
                    break;
                default:
                    break;
            }
        }
    };

    private void onConnectionConnected() {
        ToastHaonanUtil.showError("onConnectionConnected....");
    }

    private void onConnectionDisconnected() {
        ToastHaonanUtil.showError("onConnectionDisconnected...");
    }

    private static final int MSG_REFRESH = 2;

    public void refresh() {
        // Sends MSG_REFRESH only when none is pending, so repeated calls before the handler runs
        // become one message.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    private void refreshUI() {
        // Uses the same pinned-first, newest-first order as loadImExtData; a full notify is needed
        // because rows can move anywhere.
        Collections.sort(adapter.getData(), (o1, o2) -> {
            //置顶在前，其余按时间倒序
            if (o1.isIs_top() && !o2.isIs_top()) {
                return -1;
            } else if (!o1.isIs_top() && o2.isIs_top()) {
                return 1;
            } else {
                return (o1.getTime() == o2.getTime())
                        ? 0
                        : (o1.getTime() > o2.getTime()) ? -1 : 1;
            }
        });

        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getSubRootId() {
        // Returns the list's view ID to the base class.
        return R.id.recyclerView_m;
    }

    /**
     * Deletes the Room row without waiting and removes the list row; unlike deleteMessage it makes
     * no IM call.
     */
    @Override
    public void exitGroupOk(String mId, int position) {
        Message_Room_Bean bean = new Message_Room_Bean();
        bean._id = mId;
        AppRoomDatabase.getInstance(getContext()).messageDao().deleteMessages(bean).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe();
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + position);
    }

    @Override
    public void setError(String ex) {
        // Stops the pull-to-refresh animation and shows the error page; retry goes through
        // reallyRetry.
        refreshLayout.finishRefresh();
        pageStateManager.showError();
    }

    @Override
    public void showLoading() {
        pageStateManager.showLoading();
    }

    @Override
    public void setBanner(List<MessageBanner> all) {
        // A null or empty list hides the banner completely.
        if (all == null || all.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            //过滤身份。如果列表数据中有和身份一致或者全部的情况，直接播放，去除不符合的。不需要排序
            int role = UserShared.with().getUserInfo().getRole();
            // Walks backward so a removal does not shift indices still to be visited. Role 0 means
            // every role. For example, a user with role 2 and banner roles [0, 1, 2] keeps [0, 2].
            // The caller's list itself is changed.
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getRole() != 0 && all.get(i).getRole() != role) {
                    all.remove(i);
                }
            }

            // The lifecycle observer is added again here after the call in initView.
            banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setAdapter(new MyBanner2Adapter(all))
                    .setIndicator(new CircleIndicator(getActivity()));
        }
    }

    @Override
    public void setMessage(List<MessageHaonan> all) {
        pageStateManager.showContent();
        // refreshLayout is null once the views are unbound, so the check keeps a late answer from
        // crashing.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
        // Replaces every row; later IM updates merge into this new list.
        adapter.setNewData(all);

        //判断是否允许通知
        adapter.removeAllHeaderView();
        // Existing headers are removed first so repeated loads add at most one prompt; when
        // present it shifts every row down by one position.
        if (!NotificationUtils.areNotificationsEnabled()) {
            adapter.addHeaderView(getView00());
        }
    }

    private View getView00() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_haonan_message_notify, null);
        // Tapping the prompt opens this app's system settings page.
        view.setOnClickListener(v -> AppUtils.launchAppDetailsSettings());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here instead of in a view callback, so events reach this fragment until it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        // The kit keeps its listeners for the whole process; a gone list must not take updates.
        TUIKit.removeIMEventListener(imListener);
    }

    private IMEventListener imListener;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Remark_Name_Update(Event_Remark_Name_Update event) {
        // Only the first row with the event's IM ID gets the new title, and only that position is
        // redrawn.
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            MessageHaonan mo = adapter.getData().get(i);
            if (mo.getIm_id().equals(event.getIm_id())) {
                mo.setTitle(event.getName());
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Clear_Message(Event_Clear_Message event) {
        // Only the first row with the event's IM ID is changed.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MessageHaonan mo = adapter.getData().get(i);
            // The row shows the preview stored for a cleared chat, as the next reload would.
            if (event.getIm_id().equals(mo.getIm_id())) {
                mo.setContent("-");
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    @OnClick(R.id.tv_friend)
    public void tv_friend() {
        // Taps that come too fast in a row are ignored.
        if (DoubleUtils.isFastDoubleClick()) return;
        RelationActivity.startAction(getActivity(), 2, "");
    }

    /**
     * Data index of the last unread row scrolled to; -1 means the next search starts from the top.
     */
    private int unReadIndex = -1;

    //滚动到下一条未读
    public void gotoUnreadItem() {
        // Each call scrolls to the first unread row after unReadIndex. For example, with unread
        // rows at 2 and 7, calls go to 2, then 7; the third finds none, resets to -1 without
        // scrolling, and the fourth goes to 2 again.
        boolean hasUnread = false;
        for (int i = 0; i < adapter.getData().size(); i++) {
            MessageHaonan item = adapter.getItem(i);
            if (item.getUnread() == 0) continue;
            if (unReadIndex < i) {
                unReadIndex = i;
                recyclerView.scrollToPosition(adapter.getHeaderLayoutCount() + i);
                hasUnread = true;
                break;
            }
        }
        if (!hasUnread) {
            unReadIndex = -1;
        }
    }

    public void gotoTopItem() {
        // Position 0 is the notification prompt header when present, otherwise the first row.
        recyclerView.scrollToPosition(0);
    }

}
