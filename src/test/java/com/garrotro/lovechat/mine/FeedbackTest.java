/*
 * Covers the feedback screen reached from the mine tab. A text with a gallery picture is saved on
 * the server with an uploaded image URL, an empty text is stopped by the app, and a text of only
 * spaces is refused by the server. Each test makes its own account, opens the screen, taps and
 * types as a person would, and then checks the server's stored feedback and the screen's state.
 */
package com.garrotro.lovechat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.mine.MineFragment;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import stubserver.Model;

public class FeedbackTest extends AppTest {
    /** A 1x1 PNG, as the gallery would hand it over. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Opens the mine tab as the account, taps the settings row ll_mine_setting_6 and returns the
     * feedback screen that tap starts.
     */
    static FeedbackActivity feedback(Mine me) {
        MineFragment f = me.mineTab();
        Mine.tap(f.getView().findViewById(R.id.ll_mine_setting_6));
        return TestEnv.next(f.getActivity(), FeedbackActivity.class);
    }

    /** Text and a picture from the gallery: the picture is uploaded first, then feedback_save carries its URL. */
    @Test
    public void feedbackWithPictureIsSaved() throws Exception {
        Mine me = Mine.account("13711000041", "提意见", 1);
        FeedbackActivity fb = feedback(me);
        Mine.type(fb, R.id.et, "视频通话有回声");
        Mine.tap(fb, R.id.iv_add);
        // Tapping add starts the picture picker for a result; the shadow records the request
        // instead of opening a gallery.
        ShadowActivity.IntentForResult pick = shadowOf(fb).getNextStartedActivityForResult();
        // Only the low 16 bits are compared, because FragmentActivity packs a fragment's index
        // above them when a fragment starts the request.
        assertEquals(188, pick.requestCode & 0xffff);
        File photo = new File(TestEnv.context().getCacheDir(), "fb.png");
        // The picture is written to the cache dir so that the path handed back points at a real
        // file the app can upload.
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        LocalMedia m = new LocalMedia();
        m.setPath(photo.getPath());
        // Delivers the picker's answer as the gallery would, with one LocalMedia for that file,
        // and the screen then shows one thumbnail.
        shadowOf(fb).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        assertEquals(1, ((LinearLayout) fb.findViewById(R.id.ll_imgs)).getChildCount());
        Mine.tap(fb, R.id.commit);

        TestEnv.waitFor("feedback saved", () -> TestEnv.server().feedbacks(me.id()).size() == 1);
        Model.Feedback saved = TestEnv.server().feedbacks(me.id()).get(0);
        assertEquals("视频通话有回声", saved.content);
        // The stored image field must be the uploaded picture's URL; the assertion uses the value
        // itself as its failure message.
        assertTrue(saved.images, saved.images.startsWith("http"));
        TestEnv.waitFor("closed", fb::isFinishing);
    }

    /** The harmless mistake: an empty text is refused by the app with its tip; nothing reaches the server. */
    @Test
    public void emptyFeedbackIsRefused() {
        Mine me = Mine.account("13711000042", "空反馈", 2);
        FeedbackActivity fb = feedback(me);
        Mine.tap(fb, R.id.commit);

        // The tip comes from the app's own check, so the server stores no feedback and the screen
        // stays open.
        assertEquals("请输入反馈信息，字数不超过1000。", Ui.toast());
        List<Model.Feedback> l = TestEnv.server().feedbacks(me.id());
        assertTrue(l.isEmpty());
        assertFalse(fb.isFinishing());
    }

    /** Only spaces pass the app's check but the server refuses them: the screen stays open with the text. */
    @Test
    public void feedbackRefusedByServerKeepsTheScreen() {
        Mine me = Mine.account("13711000043", "空格", 1);
        FeedbackActivity fb = feedback(me);
        Mine.type(fb, R.id.et, "   ");
        Mine.tap(fb, R.id.commit);

        // The server's refusal appears as text in the screen's window, and the screen is not
        // closed.
        TestEnv.waitFor("the server's answer", () -> Ui.hasText(fb.getWindow().getDecorView(), "请输入1-1000字的反馈内容"));
        assertFalse(fb.isFinishing());
    }
}
