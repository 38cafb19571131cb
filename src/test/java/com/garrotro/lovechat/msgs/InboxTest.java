package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.app.domain.b.MessageHaonan;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.MotionEvent;
import android.view.View;

import com.garrotro.lovechat.data.room.AppRoomDatabase;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.mine.relation.RelationActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import stubserver.im.ImStore;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @BeforeClass
    public static void server() {
        TestEnv.server();
    }

    @After
    public void close() {
        Msgs.close();
    }

    static MessageHaonan row(List<MessageHaonan> rows, String imId) {
        for (MessageHaonan m : rows) {
            if (m.getType() == 4 && imId.equalsIgnoreCase(m.getIm_id())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void inboxShowsConversationsAndNotices() {
        Msgs.Acct me = Msgs.account("13900010001", "Inbox A", 1);
        Msgs.Acct other = Msgs.account("13900010002", "Inbox B", 2);
        ImStore.get().sendText(other.imId, me.imId, "你好呀");
        IndexHaoNanAppActivity main = Msgs.login(me);

        Msgs.inboxRow(main, other.imId);
        List<MessageHaonan> rows = Msgs.rows(main, R.id.recyclerView_m);
        MessageHaonan chat = row(rows, other.imId);
        assertEquals("你好呀", chat.getContent());
        assertEquals(1, chat.getUnread());
        assertTrue(rows.size() >= 4);
    }

    /**
     * Pin puts a row first and stores it; delete removes the row and its Room row; 好友 opens the friends list; the
     * float button opens the customer-service chat.
     */
    @Test
    public void pinDeleteAndCustomerService() {
        Msgs.Acct me = Msgs.account("13900010011", "Pin A", 1);
        Msgs.Acct old = Msgs.account("13900010012", "Pin B", 2);
        Msgs.Acct recent = Msgs.account("13900010013", "Pin C", 2);
        ImStore.get().sendText(old.imId, me.imId, "早");
        Msgs.pause();
        Msgs.pause();
        ImStore.get().sendText(recent.imId, me.imId, "晚");
        IndexHaoNanAppActivity main = Msgs.login(me);
        int pinned = Msgs.inboxRow(main, old.imId);
        assertTrue(pinned > Msgs.inboxRow(main, recent.imId));

        Msgs.clickRow(main, R.id.recyclerView_m, pinned, R.id.right_top);
        assertEquals(0, Msgs.inboxRow(main, old.imId));
        TestEnv.waitFor("pin stored", () -> AppRoomDatabase.getInstance(TestEnv.context()).messageDao()
                .getMessageByImId(old.imId).subscribeOn(Schedulers.io()).blockingGet().is_top);

        int gone = Msgs.inboxRow(main, recent.imId);
        Msgs.clickRow(main, R.id.recyclerView_m, gone, R.id.right_del);
        assertEquals(-1, Msgs.indexOf(Msgs.rows(main, R.id.recyclerView_m), recent.imId));
        TestEnv.waitFor("conversation deleted", () -> AppRoomDatabase.getInstance(TestEnv.context()).messageDao()
                .loadAllByIds(Arrays.asList("c2c_" + recent.imId)).subscribeOn(Schedulers.io()).blockingGet().isEmpty());

        Msgs.click(main, R.id.tv_friend);
        assertEquals(2, Msgs.next(main, RelationActivity.class).getIntent().getIntExtra("index", 0));

        View dfab = main.findViewById(R.id.dfab);
        dfab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dfab.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        ChatActivity chat = Msgs.next(main, ChatActivity.class);
        assertEquals("M10000000000", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
    }
}
