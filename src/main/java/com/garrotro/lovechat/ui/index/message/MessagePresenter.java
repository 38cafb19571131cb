/*
 * Builds the message list by merging three server notification summaries and the Tencent IM
 * conversation list into one Room table, then reading that table back, sorting it and handing it
 * to the view. loadMessage zips getNotification, which writes one row per notification section
 * through opItemMessage, with getTxMessage, which pages conversations through loadConversationList
 * and opConversation and signals the end through the shared txDone emitter. Only after both
 * sources emit is the whole table read, converted to MessageHaonan, ordered pinned first then
 * newest first, and rows of type 4 enriched with IM user custom info before setMessage. The page
 * counter, txDone and the per-page scratch collections are instance fields reset at the start of
 * each load or page.
 */
package com.garrotro.lovechat.ui.index.message;

import com.garrotro.lovechat.app.domain.b.MessageHaonan;
import com.garrotro.lovechat.app.domain.b.NotificationBase;
import com.garrotro.lovechat.app.domain.b.NotificationElement;
import com.garrotro.lovechat.app.domain.b.NotificationMsg;
import com.garrotro.lovechat.app.domain.c.MessageBanner;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.room.AppRoomDatabase;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagePresenter extends BasePresenter<CommonRepository, MessageContract.View, MessageFragment> implements MessageContract.Presenter {
    /**
     * Stores the model, view and fragment in the inherited fields; the fragment supplies the
     * Context for every Room call and the lifecycle binding used by message_banner.
     */
    public MessagePresenter(CommonRepository mModel, MessageContract.View mView, MessageFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    /**
     * 插入或更新聊天系统消息
     *
     * @param name         消息标题
     * @param last_message 消息内容
     * @param time         消息时间
     * @param type         消息类型
     * @param im_id        消息id
     * @param unread       消息未读总数量
     */
    private void opItemMessage(String name, String last_message, long time, int type, String im_id, int unread) {
        // The row id is the type as a string, so the prompt, system and follow rows have fixed ids
        // "1", "2" and "3", and each refresh rewrites the same row instead of adding one.
        Message_Room_Bean message_room_bean_item = AppRoomDatabase.getInstance(rxFragment.getContext()).messageDao().getMessageById_IO(String.valueOf(type));
        //如果为空就插入，不为空就更新
        if (message_room_bean_item != null) {
            // The fetched row is changed in place, so columns not set here, such as is_top, keep
            // their stored values across refreshes.
            message_room_bean_item._id = String.valueOf(type);
            message_room_bean_item.is_self = true;
            message_room_bean_item.last_message = last_message;
            message_room_bean_item.name = name;
            message_room_bean_item.time = time;
            message_room_bean_item.type = type;
            message_room_bean_item.unread = unread;
            message_room_bean_item.im_id = im_id;
            message_room_bean_item.avatar = "-";
            AppRoomDatabase.getInstance(rxFragment.getContext()).messageDao().updateMessages_IO(message_room_bean_item);
        } else {
            // A new row gets only these columns; any other column keeps the bean's default value.
            Message_Room_Bean message_room_bean = new Message_Room_Bean();
            message_room_bean._id = String.valueOf(type);
            message_room_bean.is_self = true;
            message_room_bean.last_message = last_message;
            message_room_bean.name = name;
            message_room_bean.time = time;
            message_room_bean.type = type;
            message_room_bean.unread = unread;
            // Like the update path, a freshly inserted row stores the given im_id.
            message_room_bean.im_id = im_id;
            message_room_bean.avatar = "-";
            AppRoomDatabase.getInstance(rxFragment.getContext()).messageDao().insertMessage_IO(message_room_bean);
        }
    }

    /**
     * 请求系统提示消息详情
     *
     * @return Boolean
     */
    private Observable<Boolean> getNotification() {
        // Maps the brief response into up to three Room writes and then always returns true, so
        // the zip in loadMessage still gets a value when the data or a section is null; a failed
        // request instead fails the zip and reaches its onError.
        return App.getApp().getAppComponent().httpMethods()
                .getCommonService()
                .get_notification_brief()
                .map(result -> {
                    NotificationElement notificationElement = result.getData();
                    if (notificationElement != null) {
                        //提示消息
                        NotificationBase notificationBase_1 = notificationElement.getNormal();
                        if (notificationBase_1 != null) {
                            // A section with no latest message gets a placeholder with the
                            // section's own id and the title "暂无新消息", so its row is still written;
                            // the timeline is left at whatever NotificationMsg holds by default.
                            if (notificationBase_1.getMsg() == null) {
                                NotificationMsg notificationMsg = new NotificationMsg();
                                notificationMsg.setId("1");
                                notificationMsg.setTitle("暂无新消息");
                                notificationBase_1.setMsg(notificationMsg);
                            }
                            // Null title and id become empty strings; the unread count is the
                            // section's not-read number, and type 1 makes this the row with id
                            // "1".
                            opItemMessage("提示消息", notificationBase_1.getMsg().getTitle() == null ? "" : notificationBase_1.getMsg().getTitle(), notificationBase_1.getMsg().getTimeline(), 1, notificationBase_1.getMsg().getId() == null ? "" : notificationBase_1.getMsg().getId(), notificationBase_1.getNot_read());
                        }
                        //系统消息
                        NotificationBase notificationBase_2 = notificationElement.getSystem();
                        if (notificationBase_2 != null) {
                            if (notificationBase_2.getMsg() == null) {
                                NotificationMsg notificationMsg = new NotificationMsg();
                                notificationMsg.setId("2");
                                notificationMsg.setTitle("暂无新消息");
                                notificationBase_2.setMsg(notificationMsg);
                            }
                            // Same handling as the prompt section, with type 2 and id "2".
                            opItemMessage("系统消息", notificationBase_2.getMsg().getTitle() == null ? "" : notificationBase_2.getMsg().getTitle(), notificationBase_2.getMsg().getTimeline(), 2, notificationBase_2.getMsg().getId() == null ? "" : notificationBase_2.getMsg().getId(), notificationBase_2.getNot_read());

                        }
                        //关注消息
                        NotificationBase notificationBase_3 = notificationElement.getFans();
                        if (notificationBase_3 != null) {
                            if (notificationBase_3.getMsg() == null) {
                                NotificationMsg notificationMsg = new NotificationMsg();
                                notificationMsg.setId("3");
                                notificationMsg.setTitle("暂无新消息");
                                notificationBase_3.setMsg(notificationMsg);
                            }
                            // Same handling again, with type 3 and id "3".
                            opItemMessage("关注消息", notificationBase_3.getMsg().getTitle() == null ? "" : notificationBase_3.getMsg().getTitle(), notificationBase_3.getMsg().getTimeline(), 3, notificationBase_3.getMsg().getId() == null ? "" : notificationBase_3.getMsg().getId(), notificationBase_3.getNot_read());

                        }
                    }
                    return true;
                });
    }

    /**
     * 腾讯消息加载初始化
     *
     * @return Boolean
     */
    private Observable<Boolean> getTxMessage() {
        // Resetting page here makes the page cap in loadConversationList count from the start of
        // this load.
        page = 0;
        // The paging starts on subscription; the zip goes on once every page is stored (txDone).
        return Observable.<Boolean>create(emitter -> {
            // The emitter is kept in a field because the completion signal is sent from IM and
            // Room callbacks several calls away; paging starts at sequence 0.
            txDone = emitter;
            loadImConversation();
        }).observeOn(Schedulers.io());
    }

    /** Told once every page of conversations is stored in Room, so the zip reads them. */
    private io.reactivex.ObservableEmitter<Boolean> txDone;

    /**
     * 加载消息列表
     */
    @Override
    public void loadMessage(boolean show_loading) {
        if (show_loading)
            mView.showLoading();

        // zip waits for one item from each source; the combiner ignores both booleans and reads
        // the whole table in one call, so it sees the rows both sources just wrote. If the
        // notifications finish first, their true is held until txDone emits.
        Observable.zip(getNotification(), getTxMessage(), (aBoolean, aBoolean2) -> AppRoomDatabase.getInstance(rxFragment.getContext())
                .messageDao()
                .getMessageListIO())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(message_room_beans -> {
                    // Each Room row is converted with AppStringUtil.MessageRB2MessageH before
                    // sorting, so the comparator works on MessageHaonan fields.
                    List<MessageHaonan> list = new ArrayList<>();
                    for (Message_Room_Bean b : message_room_beans) {
                        list.add(AppStringUtil.MessageRB2MessageH(b));
                    }
                    // Pinned rows come first, then larger times first. For two unpinned rows with
                    // times 100 and 200, comparing 100 with 200 returns 1, so the row with 200 is
                    // placed ahead.
                    Collections.sort(list, (o1, o2) -> {
                        //置顶永远最上面，时间倒序
                        if (o1.isIs_top() && !o2.isIs_top())
                            return -1;
                        else if (!o1.isIs_top() && o2.isIs_top())
                            return 1;
                        else {
                            // Equal times return 0, and Collections.sort is stable, so such rows
                            // keep the order the table returned them in.
                            if (o1.getTime() == o2.getTime())
                                return 0;
                            else
                                return o1.getTime() <= o2.getTime() ? 1 : -1;
                        }
                    });
                    return list;
                })
                .subscribe(new DefaultObserver<List<MessageHaonan>>() {
                    @Override
                    public void onNext(List<MessageHaonan> messageHaonans) {
                        // userList is an instance field, so it is cleared before each load; only
                        // rows of type 4 add their im_id for the user info lookup.
                        userList.clear();
                        for (MessageHaonan messageHaonan : messageHaonans) {
                            if (messageHaonan.getType() == 4)
                                userList.add(messageHaonan.getIm_id());
                        }
                        // With no type 4 rows, no SDK call is made and the sorted list goes
                        // straight to the view.
                        if (userList.size() == 0) {
                            mView.setMessage(messageHaonans);
                        } else {
                            // All type 4 ids go in one batched request; on error, the list is
                            // still shown without the extra user fields.
                            V2TIMManager.getInstance().getUsersInfo(userList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                                @Override
                                public void onError(int i, String s) {
                                    mView.setMessage(messageHaonans);
                                }

                                @Override
                                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                                    // Each type 4 row is matched by comparing the SDK userID with
                                    // its im_id; the inner loop stops at the first match.
                                    for (int i = 0; i < messageHaonans.size(); i++) {
                                        MessageHaonan messageHaonan = messageHaonans.get(i);
                                        if (messageHaonan.getType() == 4) {
                                            for (V2TIMUserFullInfo v2TIMUserFullInfo : v2TIMUserFullInfos) {
                                                if (v2TIMUserFullInfo.getUserID().equals(messageHaonan.getIm_id())) {
                                                    try {
                                                        //vip, vipTime, real, vipChat
                                                        messageHaonan.setVip(Integer.valueOf(new String(v2TIMUserFullInfo.getCustomInfo().get("vip"))));
                                                        messageHaonan.setVip_end_time(Long.valueOf(new String(v2TIMUserFullInfo.getCustomInfo().get("vipTime"))));
                                                        messageHaonan.setReal(Integer.valueOf(new String(v2TIMUserFullInfo.getCustomInfo().get("real"))));
                                                        messageHaonan.setVip_end_time_chat(Long.valueOf(new String(v2TIMUserFullInfo.getCustomInfo().get("vipChat"))));
                                                    } catch (Exception e) {
                                                        //nothing
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    mView.setMessage(messageHaonans);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the zip chain, from the network call or a Room read,
                        // reaches here and reports an error with empty text.
                        mView.setError("");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Counts successful conversation pages in the current load; it decides when paging is capped.
     */
    private int page = 0;
    /**
     * Holds the conversation being turned into a row inside the opConversation loop.
     */
    private V2TIMConversation currV2TIMConversation;

    /**
     * Ids of type 4 rows from the latest load, sent to getUsersInfo.
     */
    List<String> userList = new ArrayList<>();

    /**
     * 头部广告获取
     */
    @Override
    public void message_banner() {
        // The request is bound to the fragment's lifecycle; the banner is set only when data is
        // present, and the parent callback's return value is kept.
        mModel.message_adv(rxFragment.bindToLifecycle(), new DefaultCallback<Result<List<MessageBanner>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<List<MessageBanner>> data) {
                if (data.getData() != null) {
                    mView.setBanner(data.getData());
                }
                return super.onResultOk(code, data);
            }
        });
    }

    @Override
    public void exit_group(String im_id, String gid, int position) {

    }

    /**
     * Rows of one page waiting to be inserted; cleared at the start of each page.
     */
    private List<Message_Room_Bean> tempMessageRoomBeanListInsert = new ArrayList<>();
    /**
     * Rows of one page that already exist in Room and wait to be updated.
     */
    private List<Message_Room_Bean> tempMessageRoomBeanListUpdate = new ArrayList<>();
    /**
     * Maps each conversation id of the current page to its conversation, so the loop over cids can
     * look it up.
     */
    private Map<String, V2TIMConversation> css = new HashMap<>();
    /**
     * The current page's conversation ids in SDK order, used both for the Room query and for the
     * write order.
     */
    private List<String> cids = new ArrayList<>();

    /**
     * 加载腾讯消息
     *
     * @param seq        起始位置
     * @param isFinished 是否已加载完
     */
    private void loadConversationList(long seq, boolean isFinished) {
        // This is the only place txDone emits and completes, which releases the zip; it is reached
        // after the last page and after any IM error.
        if (isFinished) {
            txDone.onNext(true);
            txDone.onComplete();
            return;
        }
        // Asks for up to 50 conversations starting at seq; the first call passes 0.
        V2TIMManager.getConversationManager().getConversationList(seq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                page++;
                // The next page is asked for once this one is stored.
                boolean last = v2TIMConversationResult.isFinished() || page > 20;
                opConversation(v2TIMConversationResult.getConversationList(),
                        () -> loadConversationList(last ? 0 : v2TIMConversationResult.getNextSeq(), last));
            }

            // An error stops paging; the pages already stored are read.
            @Override
            public void onError(int i, String s) {
                // Finishing with isFinished true emits to txDone even though the page failed.
                loadConversationList(0, true);
            }
        });
    }

    /**
     * 信息持久化处理
     *
     * @param v2TIMConversations 会话列表
     */
    private void opConversation(List<V2TIMConversation> v2TIMConversations, Runnable then) {
        // Both collections are cleared per page; the next page is only requested after then runs,
        // so one page's ids are not mixed with another's.
        css.clear();
        cids.clear();
        for (V2TIMConversation v2TIMConversation : v2TIMConversations) {
            css.put(v2TIMConversation.getConversationID(), v2TIMConversation);
            cids.add(v2TIMConversation.getConversationID());
        }
        // Loads the stored rows for this page's ids in one query, so matching against the
        // conversations happens in memory.
        AppRoomDatabase.getInstance(rxFragment.getContext())
                .messageDao()
                .loadAllByIds(cids)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(throwable -> {
                })
                .subscribe(message_room_bean_query -> {
                    tempMessageRoomBeanListInsert.clear();
                    tempMessageRoomBeanListUpdate.clear();
                    boolean isNeedInsert;
                    // Walks the ids in cids order and pairs each with its conversation from css.
                    for (String s : cids) {
                        currV2TIMConversation = css.get(s);
                        isNeedInsert = false;
                        Message_Room_Bean message_room_bean = new Message_Room_Bean();
                        for (Message_Room_Bean m : message_room_bean_query) {
                            if (m._id.equals(s)) {
                                // isNeedInsert becomes true when a stored row exists, which sends
                                // the new bean to the update list rather than the insert list.
                                isNeedInsert = true;
                                //更新数据且保留原有业务参数
                                message_room_bean.is_top = m.is_top;
                                message_room_bean.vip = m.vip;
                                message_room_bean.vip_end_time = m.vip_end_time;
                                message_room_bean.vip_chat_end_time = m.vip_chat_end_time;
                                message_room_bean.ext = m.ext;
                                break;
                            }
                        }
                        message_room_bean._id = currV2TIMConversation.getConversationID();
                        V2TIMMessage lastMessage = currV2TIMConversation.getLastMessage();
                        // A conversation without a last message is skipped, so its stored row, if
                        // any, is left unchanged.
                        if (lastMessage == null)
                            continue;
                        message_room_bean.im_id = currV2TIMConversation.getUserID();
                        message_room_bean.is_self = lastMessage.isSelf();
                        message_room_bean.last_message = AppStringUtil.getIMText(lastMessage);
                        message_room_bean.name = currV2TIMConversation.getShowName();
                        message_room_bean.time = lastMessage.getTimestamp();
                        // The row type comes from AppStringUtil.getIMType, which is the value
                        // loadMessage checks against 4 for the user info lookup.
                        message_room_bean.type = AppStringUtil.getIMType(lastMessage);
                        message_room_bean.unread = currV2TIMConversation.getUnreadCount();
                        message_room_bean.avatar = currV2TIMConversation.getFaceUrl();
                        if (isNeedInsert)
                            tempMessageRoomBeanListUpdate.add(message_room_bean);
                        else
                            tempMessageRoomBeanListInsert.add(message_room_bean);
                    }
                    // Inserts and updates finish before the next page is asked for.
                    if (tempMessageRoomBeanListInsert.size() > 0) {
                        // blockingAwait runs on the io thread here and makes the insert finish
                        // before the updates start.
                        AppRoomDatabase.getInstance(rxFragment.getContext()).messageDao().insertMessageList(tempMessageRoomBeanListInsert)
                                .blockingAwait();
                    }
                    if (tempMessageRoomBeanListUpdate.size() > 0) {
                        AppRoomDatabase.getInstance(rxFragment.getContext()).messageDao().updateMessagesList(tempMessageRoomBeanListUpdate)
                                .blockingAwait();
                    }
                    // Paging continues after the writes; if the Room query fails, the error
                    // handler also runs then, so the chain still reaches txDone.
                    then.run();
                }, throwable -> then.run());
    }

    /**
     * 加载会话
     */
    private void loadImConversation() {
        // Starts paging from sequence 0 as an unfinished first page.
        loadConversationList(0, false);
    }
}
