/*
 * Chat settings screen for one IM conversation. It shows the peer's avatar and name and lets the
 * user set a remark name, block, report, clear the history or delete the friendship. The IM id
 * arrives in the arguments; initData asks the presenter to map it to a server user id, which comes
 * back through setUserId and keys the stored remark. Presenter callbacks finish the remark, block
 * and report actions, while clearing, the friend check and the profile lookup call the service,
 * the IM SDK and Room directly. Remark and clear changes reach other screens through EventBus
 * events and the Room message table.
 */
package com.garrotro.lovechat.ui.index.message.chatmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.IdHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.d.Event_Clear_Message;
import com.garrotro.lovechat.app.domain.d.Event_Remark_Name_Update;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.room.AppRoomDatabase;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean_Status_Friend;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean_Status_LastMessage;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean_Status_Name;
import com.garrotro.lovechat.data.room.bean.Remark_Room_Bean;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.message.chatmore.inject.ChatMoreModule;
import com.garrotro.lovechat.ui.index.message.chatmore.inject.DaggerChatMoreComponent;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatMoreFragment extends BaseFragment<ChatMorePresenter> implements ChatMoreContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_remark)
    TextView tv_remark;


    private String im_id;//对方在腾讯IM的ID
    /**
     * Server-side user id, unset until the presenter calls setUserId; remarks in UserShared are
     * keyed by it.
     */
    private String user_id;
    private String img;
    private String name;
    @BindView(R.id.ll_del_friend)
    View ll_del_friend;
    /**
     * Reassigned on each profile lookup; the callbacks in gotoUserInfo dismiss whichever popup is
     * current.
     */
    private LoadingPopupView loadingPop;
    @BindView(R.id.tv_del_friend)
    TextView tv_del_friend;

    /**
     * The third argument is stored under "id", and initParameter reads it back into im_id, so
     * callers must pass the IM id here.
     */
    public static ChatMoreFragment newInstance(String name, String img,String user_id) {
        Bundle args = new Bundle();
        args.putString("name",name);
        args.putString("img",img);
        args.putString("id",user_id);
        ChatMoreFragment fragment = new ChatMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void initParameter() {
        // The keys must match those written by newInstance; a missing key leaves the field null.
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        im_id = getArguments().getString("id");
    }

    @Override
    protected void ComponentInject() {
        // The module gets this fragment, which the presenter then uses as its view.
        DaggerChatMoreComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .chatMoreModule(new ChatMoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_chat_more,container,false);
    }

    @Override
    protected void initData() {
        // Both lookups start from the IM id and run independently, so their callbacks may arrive
        // in either order.
        mPresenter.getUserId(im_id);
        // Decides whether the delete-friend row is shown at all.
        checkFriend(im_id);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_name.setText(name);
        ImageUtil.loadHeadImg(getContext(),img,iv);
        // The debouncing listener drops rapid repeat taps on the avatar.
        iv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(android.view.View v) {
                gotoUserInfo(im_id);
            }
        });
    }

    @Override
    public String getTitle() {
        return "聊天设置";
    }

    /**
     * Called with the server id once the presenter has saved the remark. The new name is applied
     * in four places: the on-screen labels, UserShared, the Room remark table and the name on the
     * stored conversation row. An event is then posted for other screens.
     */
    @Override
    public void remarkNameOk(String user_id, String remark_name) {
        tv_name.setText(remark_name);
        tv_remark.setText(remark_name);
        UserShared.with().saveNameRemark(user_id,remark_name,im_id);
        final Remark_Room_Bean remark_room_bean = new Remark_Room_Bean();
        remark_room_bean.remark_id = user_id;
        remark_room_bean.remark_id_im = im_id;
        remark_room_bean.remark_name = remark_name;
        // Fire-and-forget insert on the io scheduler; nothing waits for its result.
        AppRoomDatabase.getInstance(App.getApp()).remarkDao().insertRemark(remark_room_bean)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe();

        // Looks up the conversation row for this IM id and, for each row emitted, rewrites its
        // display name to the remark.
        AppRoomDatabase.getInstance(getContext()).messageDao().getMessageByImId(im_id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Message_Room_Bean>() {
                    @Override
                    public void accept(Message_Room_Bean message_room_bean) throws Exception {
                        // This update runs inside the io-thread consumer, so no scheduler is set
                        // on it.
                        AppRoomDatabase.getInstance(getContext()).messageDao()
                                .updateMessagesName(new Message_Room_Bean_Status_Name(message_room_bean._id,remark_name)).subscribe();
                    }
                });
        // Carries both ids so that listeners keyed by either one can match the update.
        EventBus.getDefault().post(new Event_Remark_Name_Update(remark_name,user_id,im_id));
    }

    @Override
    public void blockOk() {
        ToastHaonanUtil.showError("该用户已加入黑名单");
    }

    @OnClick(R.id.ll_remark)
    public void ll_remark(){
        // Shared guard against repeated taps; the same check opens every click handler below.
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }
        // The input is pre-filled with the current remark.
        new XPopup.Builder(getContext()).asInputConfirm("", "请输入备注",
                tv_remark.getText().toString(), "", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Empty input is ignored, so this dialog cannot clear an existing remark.
                        if (StringUtils.isEmpty(text)) {
                            return;
                        }
                        // The IM id is sent as pull_id; the presenter returns the server id
                        // through remarkNameOk.
                        mPresenter.remarkName(im_id,text);
                    }
                }, null)
                .show();
    }

    @OnClick(R.id.ll_block)
    public void ll_block(){
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }
        AppStringUtil.showConfirm(getContext(), "是否拉黑该用户?", "确定", "取消", true, new AppStringUtil.ConfirmCallback() {
            @Override
            public void doit() {
                // Runs only after the user confirms the dialog; blockOk reports success.
                mPresenter.block(im_id);
            }

            @Override
            public void doClose() {

            }
        });
    }

    @Override
    public void userRepostPullIdOk(String user_id) {
        // Opens the report screen with the id the presenter resolved from the IM id.
        UserReportActivity.startAction(getActivity(),user_id);
    }




    @OnClick(R.id.ll_jb)
    public void ll_jb(){
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }
        // The IM id is sent first; the report screen opens only once userRepostPullIdOk arrives.
        mPresenter.userReportPullId(im_id);
    }

    @OnClick(R.id.ll_empty_chat)
    public void ll_empty_chat(){
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }
        AppStringUtil.showConfirm(getContext(), "清空聊天记录?", "确定", "取消", true, new AppStringUtil.ConfirmCallback() {
            @Override
            public void doit() {
                // Clearing has three parts: an event that empties the open chat and the inbox
                // row's preview, deletion of the IM local history, and resetting the stored
                // last-message preview to "-".
                EventBus.getDefault().post(new Event_Clear_Message(im_id));
                // A null anchor starts paging from the newest message; see loadMessageList.
                loadMessageList(im_id,null);

                // Resets the inbox preview for this conversation to "-" instead of deleting the
                // row.
                AppRoomDatabase.getInstance(getContext()).messageDao().getMessageByImId(im_id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Message_Room_Bean>() {
                            @Override
                            public void accept(Message_Room_Bean message_room_bean) throws Exception {
                                AppRoomDatabase.getInstance(getContext()).messageDao()
                                        .updateMessagesLastMessage(new Message_Room_Bean_Status_LastMessage(message_room_bean._id,"-")).subscribe();
                            }
                        });
                // Shown as soon as the steps have been started, not after the asynchronous
                // deletions finish.
                AppStringUtil.showMsg("清空成功");
            }

            @Override
            public void doClose() {

            }
        });

    }



    /**
     * 设置参数
     * @param id
     */
    @Override
    public void setUserId(String id) {
        // The remark is looked up by server id, so it appears only after this callback, not from
        // the arguments.
        user_id = id;
        // An empty default leaves the remark label blank when none is saved.
        tv_remark.setText(UserShared.with().getNameRemark(user_id,""));
        // With no saved remark, the name passed in the arguments is shown.
        tv_name.setText(UserShared.with().getNameRemark(user_id,name));
    }


    /**
     * A new loading popup is built for each lookup rather than reused.
     */
    private LoadingPopupView createLoadingPop(){
        return new XPopup.Builder(getContext()).asLoading();
    }

    /**
     * 跳转用户页
     * @param id 腾讯IM用户ID
     */
    private void gotoUserInfo(String id){
        // Empty or null ids stop here, before any network call or popup.
        if (StringUtils.isEmpty(id)){
            ToastUtils.showLong("无法查看用户资料");
            return;
        }
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The popup stays up until onError or onComplete dismisses it.
        loadingPop =createLoadingPop();
        loadingPop.show();
        // Maps the IM id to a server user id, which the detail screen needs.
        App.getService().get_id_chat(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Result<IdHaonan>>() {
                    @Override
                    public void onNext(Result<IdHaonan> result) {
                        // Opens the profile with the server id taken from the response.
                        InfoDetailActivity.startAction(getActivity(),result.getData().getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong("无法查看用户资料");
                        loadingPop.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingPop.dismiss();
                    }
                });
    }

    /**
     * 删除消息
     * @param lastMsg
     */
    private void loadMessageList(String id, V2TIMMessage lastMsg){
        // A null id is the stop signal for the recursion below.
        if (id==null){return;}
        // Fetches up to 20 local C2C messages older than lastMsg, or the newest 20 when lastMsg is
        // null.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(id,
                20, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        // Each message is deleted on its own; results of the deletions are
                        // ignored.
                        for (V2TIMMessage v2TIMMessage:v2TIMMessages){
                            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(v2TIMMessage,new V2TIMCallback(){

                                @Override
                                public void onError(int i, String s) {

                                }

                                @Override
                                public void onSuccess() {

                                }
                            });
                        }
                        // Recurses with the last, oldest message of this page as the next anchor.
                        // For example, 45 messages give pages of 20, 20 and 5; the following empty
                        // page calls back with a null id, and the chain ends.
                        if (v2TIMMessages!=null&&v2TIMMessages.size()>0){
                            loadMessageList(id,v2TIMMessages.get(v2TIMMessages.size()-1));
                        }else{
                            loadMessageList(null,null);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });

    }

    /**
     * 判断对方是否为好友
     */
    private void checkFriend(String im_id){
        // First resolves the IM id to a server id, then asks is_friend with that id; flatMap
        // chains the two requests so that only the second result reaches the consumer.
        App.getService().get_id_chat(im_id)
                .flatMap(new Function<Result<IdHaonan>, ObservableSource<Result<String>>>() {
                    @Override
                    public ObservableSource<Result<String>> apply(Result<IdHaonan> result) throws Exception {
                        return App.getService().is_friend(result.getData().getId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Result<String>>() {
            @Override
            public void accept(Result<String> result) throws Exception {
                // On this endpoint a code of 0 means failure, and its message is shown.
                if (result.getCode()==0){
                    ToastUtils.showLong(result.getMsg());
                    return;
                }
                // Data "1" marks the peer as a friend; any other value hides the delete row.
                if ("1".equals(result.getData())){
                    ll_del_friend.setVisibility(android.view.View.VISIBLE);
                    tv_del_friend.setText("删除好友");
                    ll_del_friend.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // The click resolves the server id again, not reusing user_id, so it
                            // works even before setUserId has arrived.
                            App.getService().get_id_chat(im_id)
                                    .flatMap(new Function<Result<IdHaonan>, ObservableSource<Result<Object>>>() {
                                        @Override
                                        public ObservableSource<Result<Object>> apply(Result<IdHaonan> result) throws Exception {
                                            return App.getService().del_friend(result.getData().getId());
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Consumer<Result<Object>>() {
                                        @Override
                                        public void accept(Result<Object> result) throws Exception {
                                            // Here a code of 1 means success; the row is hidden
                                            // and the local chat-limit record for this IM id is
                                            // marked as no longer a friend.
                                            if (result.getCode()==1){
                                                ToastUtils.showLong("操作成功");
                                                ll_del_friend.setVisibility(android.view.View.GONE);
                                                AppRoomDatabase.getInstance(getContext()).chatLimitUserDao()
                                                        .updateChatUserLimitFriend(new Chat_Limit_User_Room_Bean_Status_Friend(im_id,false))
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(Schedulers.io())
                                                        .subscribe();
                                            }else{
                                                // Any other code shows the server's message, and the
                                                // row stays visible so the user can retry.
                                                ToastUtils.showLong(result.getMsg());
                                            }
                                        }
                                    });
                        }
                    });
                }else{
                    // Also hides the row when a later check finds that the peer is no longer a
                    // friend.
                    ll_del_friend.setVisibility(android.view.View.GONE);
                }
            }
        });
    }
}
