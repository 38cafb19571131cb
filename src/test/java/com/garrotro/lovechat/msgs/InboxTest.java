/*
 * Tests the message tab's inbox list on the main screen, whose BRVAH adapter mixes chat rows
 * (TYPE_CHAT) with notice rows (such as TYPE_REMIND). Conversations are made by sending IM
 * messages before login, with Msgs.pause between sends to give them distinct times and so a fixed
 * order, newest first. Row actions are checked on the adapter's data and in Room; navigation
 * through the Intent the main screen starts. When notifications are off the list gains one header,
 * so adapter positions are the data index plus the header count.
 */
package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.app.domain.b.MessageHaonan;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.junit.Test;

import android.app.NotificationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.garrotro.lovechat.data.room.AppRoomDatabase;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.mine.relation.RelationActivity;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.im.ImStore;

public class InboxTest extends MsgsTest {

    /**
     * B's single message gives a chat row with that preview and one unread; the list also holds
     * the notice rows, hence at least 4 rows.
     */
    @Test
    public void inboxShowsConversationsAndNotices() {
        Msgs.Acct me = Msgs.account("13900010001", "Inbox A", 1);
        Msgs.Acct other = Msgs.account("13900010002", "Inbox B", 2);
        ImStore.get().sendText(other.imId, me.imId, "你好呀");
        IndexHaoNanAppActivity main = Msgs.login(me);

        Msgs.inboxRow(main, other.imId);
        List<MessageHaonan> rows = Msgs.rows(main, R.id.recyclerView_m);
        MessageHaonan chat = rows.get(Msgs.indexOf(rows, other.imId));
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
        // Two pauses, 1.2 s in all, make recent's message clearly newer than old's.
        Msgs.pause();
        ImStore.get().sendText(recent.imId, me.imId, "晚");
        IndexHaoNanAppActivity main = Msgs.login(me);
        int pinned = Msgs.inboxRow(main, old.imId);
        // The newer conversation sits higher, so before pinning old's row has the larger index.
        assertTrue(pinned > Msgs.inboxRow(main, recent.imId));

        // right_top pins the row; the list is reordered at once, without a wait.
        Msgs.clickRow(main, R.id.recyclerView_m, pinned, R.id.right_top);
        assertEquals(0, Msgs.inboxRow(main, old.imId));
        TestEnv.waitFor("pin stored", () -> AppRoomDatabase.getInstance(TestEnv.context()).messageDao()
                .getMessageByImId(old.imId).subscribeOn(Schedulers.io()).blockingGet().is_top);

        int gone = Msgs.inboxRow(main, recent.imId);
        // right_del deletes the row from the list and its conversation from Room.
        Msgs.clickRow(main, R.id.recyclerView_m, gone, R.id.right_del);
        assertEquals(-1, Msgs.indexOf(Msgs.rows(main, R.id.recyclerView_m), recent.imId));
        TestEnv.waitFor("conversation deleted", () -> AppRoomDatabase.getInstance(TestEnv.context()).messageDao()
                .loadAllByIds(Arrays.asList("c2c_" + recent.imId)).subscribeOn(Schedulers.io()).blockingGet().isEmpty());

        Msgs.click(main, R.id.tv_friend);
        // The friends entry opens RelationActivity with index 2.
        assertEquals(2, Msgs.next(main, RelationActivity.class).getIntent().getIntExtra("index", 0));

        View dfab = main.findViewById(R.id.dfab);
        // The float button gets a raw press and release at the same point (5, 5), 10 ms apart with
        // no move between, rather than performClick.
        dfab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dfab.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        ChatActivity chat = Msgs.next(main, ChatActivity.class);
        // The chat opened carries a ChatInfo whose id is the customer-service conversation's.
        assertEquals("M10000000000", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
    }

    /**
     * Two taps on the message tab in a row scroll the list to the next conversation with unread messages, then the one
     * after; with notifications off, under the prompt row that turns them on.
     */
    @Test
    public void doubleTapOnTabJumpsToNextUnread() {
        Msgs.Acct me = Msgs.account("13910100001", "Jump A", 1);
        String[] unread = new String[2];
        // Of twelve accounts only i = 0 and i = 4 write to me, filling unread[0] then unread[1];
        // the other ten get a message from me, so they have no unread.
        for (int i = 0; i < 12; i++) {
            Msgs.Acct a = Msgs.account("139101001" + (10 + i), "Jump " + i, 2);
            if (i % 4 == 0 && i < 8) {
                ImStore.get().sendText(a.imId, me.imId, "有空吗");
                unread[i / 4] = a.imId;
                Msgs.pause();
                Msgs.pause();
            } else {
                ImStore.get().sendText(me.imId, a.imId, "你好");
            }
        }
        // Notifications off adds the prompt row, the one header asserted below.
        shadowOf(TestEnv.context().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        IndexHaoNanAppActivity main = Msgs.login(me);
        Msgs.inboxRow(main, unread[0]);
        TestEnv.waitFor("every conversation", () -> Msgs.<MessageHaonan>rows(main, R.id.recyclerView_m).stream().filter(m -> m.getType() == MessageHaonan.TYPE_CHAT).count() == 12);
        RecyclerView rv = Msgs.list(main.getWindow().getDecorView(), R.id.recyclerView_m);
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        int header = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        assertEquals(1, header);
        // Adapter position is header plus data index; unread[1] wrote later, so it sits above
        // unread[0].
        int newer = header + Msgs.indexOf(Msgs.rows(main, R.id.recyclerView_m), unread[1]);
        int older = header + Msgs.indexOf(Msgs.rows(main, R.id.recyclerView_m), unread[0]);
        // Both unread rows start below the last fully visible row, so each jump has to scroll.
        assertTrue(lm.findLastCompletelyVisibleItemPosition() < newer && newer < older);

        View tab = main.findViewById(R.id.item_nav_message);
        for (int target : new int[]{newer, older}) {
            // The pause keeps the previous round's taps out of this round's double tap.
            Msgs.pause();
            tab.performClick();
            tab.performClick();
            // 200 ms on the main looper let the scroll to the target row finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(lm.findFirstCompletelyVisibleItemPosition() <= target && target <= lm.findLastCompletelyVisibleItemPosition());
        }
    }
}
