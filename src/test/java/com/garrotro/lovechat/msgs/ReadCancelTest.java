package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.common.readcancel.ReadCancelActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;

import org.junit.Test;

import java.time.Duration;

import stubserver.im.ImStore;

public class ReadCancelTest extends MsgsTest {

    /** A received burn-after-reading picture opens in the viewer; holding it reveals it and the 5 s look then closes it. */
    @Test
    public void receivedPictureIsShownOnceForFiveSeconds() {
        Msgs.Acct me = Msgs.account("13900090001", "Fire A", 1);
        Msgs.Acct other = Msgs.account("13900090002", "Fire B", 2);
        ImStore.get().sendCustom(other.imId, me.imId, "{\"version\":4,\"businessID\":\"fire\",\"url\":\""
                + TestEnv.server().baseUrl() + "/static/gift/1.png\"}", "[阅后即焚]");
        ChatActivity chat = Msgs.openChat(Msgs.login(me), other.imId);

        TestEnv.waitFor("the fire bubble", () -> Ui.hasText(chat.getWindow().getDecorView(), "点击查看图片"));
        View bubble = Msgs.find(chat.getWindow().getDecorView(), v -> v.getId() == R.id.iv && v.isShown() && v.hasOnClickListeners());
        Msgs.drain(chat);
        Msgs.tap(bubble);
        ReadCancelActivity viewer = Msgs.next(chat, ReadCancelActivity.class);
        assertEquals("按住查看\n只可查看一次", ((TextView) viewer.findViewById(R.id.tv_0)).getText().toString());

        View fl = viewer.findViewById(R.id.fl);
        fl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.fl_pb).getVisibility());
        assertFalse(viewer.isFinishing());
        TestEnv.waitFor("the look ends", viewer::isFinishing);
    }
}
