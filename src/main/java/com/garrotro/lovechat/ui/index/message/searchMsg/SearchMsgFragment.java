/*
 * Searches the user's one-to-one chat history for a text key and lists the matching messages. A
 * search pages through every conversation from the IM SDK. For each conversation it then pages
 * back through the history 20 messages at a time, turns each message into display text, and adds a
 * SearchMessageSub when that text contains the key. All these callbacks share searchGen: each new
 * search increments it, and a callback that captured an older value drops its result. Tapping a
 * result opens ChatActivity for that user, passing the message id.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.SearchMessageSub;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.MessageSearchSubAdapter;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.message.searchMsg.inject.DaggerSearchMsgComponent;
import com.garrotro.lovechat.ui.index.message.searchMsg.inject.SearchMsgModule;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchMsgFragment extends BaseFragment<SearchMsgPresenter> implements SearchMsgContract.View {

    /**
     * The current search text. It is set from the arguments at start, replaced by each IME search
     * action, and read live by every history callback when matching.
     */
    private String key;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_search_close)

    View iv_search_close;
    @BindView(R.id.ll_top)
    View ll_top;

    private MessageSearchSubAdapter adapter;
    /**
     * Holds the most recently created result; every match builds a new object before adding it.
     */
    private SearchMessageSub sub;
    private List<SearchMessageSub> data = new ArrayList<>();
    /**
     * Search generation counter. Every async callback captures it when its request is made and
     * ignores its result if a newer search has started since.
     */
    private int searchGen;

    public SearchMsgFragment() {
    }

    /**
     * Stores the key in the fragment arguments so initParameter() can read it back, including
     * after recreation.
     */
    public static SearchMsgFragment newInstance(String key ) {
        Bundle args = new Bundle();
        SearchMsgFragment fragment = new SearchMsgFragment();
        args.putString("key",key);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void initParameter() {
        key = getArguments().getString("key");
    }

    @Override
    protected void ComponentInject() {
        // Creates a new component for each fragment instance from the app-wide AppComponent, then
        // injects the presenter into this fragment.
        DaggerSearchMsgComponent.builder().
                appComponent(App.getApp().getAppComponent()).
                searchMsgModule(new SearchMsgModule(this)).
                build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_search_msg,container,false);
    }

    @Override
    protected void initData() {
        // With no initial key nothing is requested, and the list stays empty until the user
        // searches.
        if(!StringUtils.isEmpty(key)) {
            loadImConversation();
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setPaddingSmart(getActivity(), ll_top);
        initList();
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the field has text. Clearing the field after a
                // search therefore hides it again.
                iv_search_close.setVisibility(s.length() != 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Handles only the IME search action; any other action returns false so the default
        // handling runs.
        et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et);
                //过滤无效点击
                if (DoubleUtils.isFastDoubleClick()) {
                    return true;
                }
                // The key is read before the field is cleared, so the search uses the typed text
                // while the box resets for the next query.
                key = et.getText().toString();
                loadImConversation();
                et.setText("");
                return true;
            }
            return false;
        });
        // Clears only the input box; results already listed stay.
        iv_search_close.setOnClickListener(v -> {
            et.setText("");
        });
    }
    protected void initList() {
        // The adapter is created over the data list, and the search callbacks append results to it
        // as history pages arrive.
        adapter = new MessageSearchSubAdapter(R.layout.item_haonan_search_msg, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(
                ConvertUtils.dp2px(10),
                ConvertUtils.dp2px(10),
                ConvertUtils.dp2px(10)
        ));

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Marks load-more as finished from the start; rows arrive through addData from the search
        // callbacks instead.
        adapter.loadMoreEnd();
        // Only clicks on the child view R.id.root open a chat, and rapid repeated taps are
        // dropped.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(DoubleUtils.isFastDoubleClick()) {
                return;
            }
            SearchMessageSub item = (SearchMessageSub) adapter.getItem(position);
            if(view.getId() == R.id.root) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                // A null user id becomes an empty string; otherwise the id is upper-cased first,
                // so "ab12" becomes "AB12".
                chatInfo.setId(item.getUserId() !=null?item.getUserId().toUpperCase():"");
                chatInfo.setChatName(item.getName());
                chatInfo.setHeadImage(item.getHead());
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // CHAT_SEARCH_MSG_ID carries the matched message id to ChatActivity along with the
                // chat info.
                intent.putExtra("CHAT_SEARCH_MSG_ID", item.getMsgId());
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);

            }
        });
    }



    @OnClick(R.id.tv_close)
    public void tv_close() {
        onNavigationBack();
    }

    @Override
    public String getTitle() {
        return "";
    }

    /**
     * Empty-state view with a fixed hint text, inflated without a parent and shown when the
     * adapter has no rows.
     */
    protected View getNoMoreView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
        TextView tv_msg_empty = view.findViewById(R.id.tv_msg_empty);
        tv_msg_empty.setText("没有搜到消息，主动找人聊聊吧～");
        return view;
    }

    /**
     * Clears the old results and increments searchGen before checking the key. Even an empty
     * search therefore cancels callbacks still in flight from the previous one. Always returns
     * true.
     */
    private boolean loadImConversation() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        searchGen++;
        if(StringUtils.isEmpty(key)) {
            return true;
        }
        loadConversationList(0, false);
        return true;
    }

    /**
     * Pages through conversations 50 at a time from seq 0, following getNextSeq() until
     * isFinished(). An error ends the walk with no retry and shows the error text.
     */
    private void loadConversationList(long seq, boolean isFinished) {
        // Stop case of the paging recursion. The call made after the last page lands here and
        // issues no request.
        if(isFinished) {
            return;
        }
        // Captured for each page request. onSuccess and onError compare it with searchGen, so a
        // superseded search neither adds pages nor shows its error.
        final int gen = searchGen;
        V2TIMManager.getConversationManager().getConversationList(seq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                if (gen != searchGen) {
                    return;
                }
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                // Starts history loads for this page's conversations without waiting for them,
                // then asks for the next page. Conversation paging and message searches therefore
                // overlap.
                opConversation(conversationList);

                boolean conFinished = v2TIMConversationResult.isFinished();
                if(!conFinished) {
                    loadConversationList(v2TIMConversationResult.getNextSeq(), v2TIMConversationResult.isFinished());
                }else {
                    loadConversationList(0, true);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (gen == searchGen) {
                    ToastUtils.showShort(s);
                }
            }
        });
    }

    /**
     * Starts one independent history walk per conversation; loadMessageList skips entries whose
     * user id is null.
     */
    private  void opConversation(List<V2TIMConversation> list) {
        for (V2TIMConversation item : list) {
            loadMessageList(item.getUserID(), null, item.getConversationID(), item.getShowName(), item.getFaceUrl());
        }
    }

    /**
     * Pages through one C2C history 20 messages per call, starting with a null anchor. Each
     * following call uses the last message of the previous page as its anchor. A null userid ends
     * the walk.
     */
    private void loadMessageList(String userid, V2TIMMessage msg, String conversationId, String name, String faceUrl) {
        if(userid == null) {
            return;
        }
        // Captured so that pages arriving for an older search are dropped once a new search
        // starts.
        final int gen = searchGen;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userid, 20, msg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (gen != searchGen) {
                    return;
                }
                for (V2TIMMessage item: v2TIMMessages) {
                    String content = "";
                    // Only text messages are matched on their real text. Other listed element
                    // types map to fixed labels, and types not listed leave content empty.
                    switch (item.getElemType()) {
                        case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                            V2TIMTextElem textElem = item.getTextElem();
                            content = textElem.getText();
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                            content = "[图片]";
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                            content = "[自定义消息]";
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                            content = "录像";
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                            content = "[语音]";
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                            content = "[文件]";
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                            content = "[表情]";
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                            content = "[定位]";
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                            content = "[其他]";
                            break;
                    }
                    // Case-sensitive substring test against the current key, so fixed labels can
                    // match too; for example, the key "[" matches every image message. An
                    // empty-content message would match only an empty key, which
                    // loadImConversation never searches with.
                    if (content.contains(key)) {
                        sub = new SearchMessageSub();
                        sub.setMsgId(item.getMsgID());
                        sub.setConversationId(conversationId);
                        sub.setName(name);
                        sub.setHead(faceUrl);
                        sub.setUserId(item.getUserID());
                        sub.setContent(content);
                        // The timestamp is multiplied by 1000 before formatting, so a value of
                        // 1000 becomes 1000000 milliseconds.
                        sub.setTime(AppStringUtil.timeToString(item.getTimestamp() * 1000));
                        sub.setKey(key);
                        // Adds one row per hit in the order pages arrive, so rows from different
                        // conversations interleave.
                        adapter.addData(sub);
                    }
                }
                // A non-empty page continues from its last message. An empty or null page stops
                // the walk through the null-userid check at the top.
                if (v2TIMMessages != null && v2TIMMessages.size() > 0) {
                    loadMessageList(userid, v2TIMMessages.get(v2TIMMessages.size() - 1), conversationId, name, faceUrl);
                } else {
                    loadMessageList(null, null, conversationId, name, faceUrl);
                }
            }

            // Errors are ignored, so the walk for that conversation simply ends at this page.
            @Override
            public void onError(int i, String s) {
            }
        });
    }
}
