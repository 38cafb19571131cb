/*
 * Seeds a location message from him to her on the IM stub, opens a chat with him, and checks that
 * tapping the address opens the map screen with that address and a marker at the sent coordinates.
 * The same chat then opens the gift picker, which shows her balance as zero coins; choosing the
 * first gift and sending brings up the "爱币不足" offer and leaves no IM message from her to him.
 */
package com.garrotro.lovechat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.common.baidulocal.BaiduMapNavActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.xpopup.GiftPopup;
import com.tencent.imsdk.v2.V2TIMConversation;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.im.ImStore;

/** In a chat: a shared location opens the map with its marker; the gift picker shows the gifts and the balance. */
public class ChatMapGiftTest extends AppTest {

    /**
     * Builds the chat directly from an intent that carries a C2C ChatInfo under "chatInfo",
     * skipping the home screen. setup() takes it through create, start and resume so it can be
     * tapped at once. The chat name is fixed to "地图阿海" whatever account is passed.
     */
    static ChatActivity chatWith(IndexHaoNanAppActivity main, Accounts him) {
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId(him.imId());
        info.setChatName("地图阿海");
        Intent intent = new Intent(main, ChatActivity.class).putExtra("chatInfo", info);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void sharedLocationOpensMapAndGiftPickerShowsGifts() {
        Accounts him = Accounts.create("13900087001", 1, "地图阿海");
        Accounts me = Accounts.create("13900087002", 2, "小沙").real().loginApp();
        // The message is stored before the chat opens, so it is already in the conversation when
        // the chat shows, and its address text can be tapped without waiting.
        ImStore.get().sendCustom(him.imId(), me.imId(), "{\"version\":1,\"businessID\":\"loc\",\"latitude\":39.909,"
                + "\"longitude\":116.397,\"locationAddress\":\"天安门广场\"}", "[位置]");
        ChatActivity chat = chatWith(Screens.launch(), him);

        Screens.tapText(chat, "天安门广场");
        BaiduMapNavActivity map = Screens.next(chat, BaiduMapNavActivity.class).get();

        assertEquals("天安门广场", ((TextView) map.findViewById(R.id.tv_1)).getText().toString());
        // Reads the marker from the map's first overlay, so the location marker must be the first
        // overlay added.
        MarkerOptions marker = (MarkerOptions) ((MapView) map.findViewById(R.id.map_view)).getMap().getOverlays().get(0).getOptions();
        assertEquals(39.909, marker.getPosition().latitude, 1e-6);
        assertEquals(116.397, marker.getPosition().longitude, 1e-6);

        Screens.tapText(chat, "打赏");
        Clock.waitFor("gift picker", () -> Screens.find(chat, GiftPopup.class) != null);
        GiftPopup gifts = Screens.find(chat, GiftPopup.class);
        // She was created with no coins granted, so the picker shows "0币".
        assertEquals("0币", ((TextView) gifts.findViewById(R.id.tv_coin)).getText().toString());
        GridView page = gifts.findViewById(R.id.chart_gift_gv);
        Clock.waitFor("gift cells", () -> page.getChildCount() > 0);
        // Calls the grid's item-click handling for the first cell at position 0, which selects
        // that gift without a touch event.
        page.performItemClick(page.getChildAt(0), 0, 0);
        Screens.tap(gifts.findViewById(R.id.v_send));
        Clock.waitFor("top-up offer", () -> Screens.shows(chat, "爱币不足"));
        // An empty list from her to him shows that the gift was not sent when the balance was too
        // low.
        assertTrue(TestEnv.server().imMessages(me.imId(), him.imId()).isEmpty());
    }
}
