/*
 * Checks message search from the inbox. Two texts are put into the IM store from other to me, me
 * logs in, and the test waits for their chat's inbox row. The search box is filled with part of
 * one text and submitted with the IME search action, and the result list must hold exactly that
 * message. Tapping the result must open ChatActivity with that message's id and the partner's chat
 * info.
 */
package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.app.domain.b.SearchMessageSub;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgActivity;

import org.junit.Test;

import java.util.List;

import stubserver.im.ImStore;

public class SearchTest extends MsgsTest {

    /** The inbox's search box finds a message in the history; tapping it opens that chat at the message. */
    @Test
    public void searchFindsMessageAndOpensItsChat() {
        Msgs.Acct me = Msgs.account("13900050001", "Search A", 1);
        Msgs.Acct other = Msgs.account("13900050002", "Search B", 2);
        ImStore.get().sendText(other.imId, me.imId, "周末去爬山吗");
        // This text does not contain 爬山, so getting exactly one result shows the search filters
        // the history.
        ImStore.get().sendText(other.imId, me.imId, "晚安");
        IndexHaoNanAppActivity main = Msgs.login(me);
        Msgs.inboxRow(main, other.imId);

        EditText et = main.findViewById(R.id.et);
        et.setText("爬山");
        Msgs.pause();
        Msgs.drain(main);
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key being
        // pressed.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchMsgActivity search = Msgs.next(main, SearchMsgActivity.class);
        TestEnv.waitFor("a result", () -> Msgs.<SearchMessageSub>rows(search, R.id.recyclerView).size() == 1);
        List<SearchMessageSub> found = Msgs.rows(search, R.id.recyclerView);
        assertEquals("周末去爬山吗", found.get(0).getContent());

        Msgs.clickRow(search, R.id.recyclerView, 0, R.id.root);
        ChatActivity chat = Msgs.next(search, ChatActivity.class);
        assertEquals(found.get(0).getMsgId(), chat.getIntent().getStringExtra("CHAT_SEARCH_MSG_ID"));
        // The chat info is expected to carry the upper-cased form of other's IM id.
        assertEquals(other.imId.toUpperCase(), ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
        TestEnv.waitFor("the history", () -> Msgs.shown(chat).contains("周末去爬山吗"));
    }
}
