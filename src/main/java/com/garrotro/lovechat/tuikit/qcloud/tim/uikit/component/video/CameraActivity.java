/*
 * Starts the system video capture and, when it returns, copies the video into the cache directory,
 * reads its duration and first frame with MediaMetadataRetriever, and saves that frame as a JPEG
 * beside it. The outcome reaches the caller only through the static mCallBack: onSuccess with the
 * result Intent, or onError through fail, and both paths finish the activity. mCallBack has to be
 * set before the activity starts.
 */
package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录像: hands the recording to the system camera and reports the result through the static
 * mCallBack, as an Intent with camera_video_path, video_time (ms) and the first frame's
 * camera_image_path, image_width and image_height. The files are written to the app's cache
 * directory.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    /**
     * Static so it outlives the activity being recreated while the camera app is in front; shared
     * by every instance.
     */
    public static IUIKitCallBack mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity has a saved state and so waits for the pending result instead of
        // opening a second capture.
        if (savedInstanceState == null) {
            Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            try {
                startActivityForResult(capture, REQUEST_CAPTURE);
            } catch (Exception e) {
                // Thrown when no app handles ACTION_VIDEO_CAPTURE (ActivityNotFoundException); the
                // caller gets an error and the screen closes.
                fail("no camera app");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            fail("cancelled");
            return;
        }
        try {
            Intent result = new Intent();
            // External cache first; getExternalCacheDir returns null when that storage is
            // unavailable, and then the internal cache is used.
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            // One timestamp in both file names pairs each video with its picture.
            long now = System.currentTimeMillis();
            File video = new File(dir, "video_" + now + ".mp4");
            copy(data.getData(), video);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(video.getAbsolutePath());
            Bitmap image = retriever.getFrameAtTime();
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            result.putExtra("camera_video_path", video.getAbsolutePath());
            // The duration comes as a string of milliseconds; a missing one becomes 0, a
            // non-numeric one throws and ends in fail.
            result.putExtra("video_time", duration == null ? 0L : Long.parseLong(duration));
            if (image == null) {
                fail("no image");
                return;
            }
            File picture = new File(dir, "picture_" + now + ".jpg");
            OutputStream out = new FileOutputStream(picture);
            // JPEG at quality 90 out of 100.
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            result.putExtra("camera_image_path", picture.getAbsolutePath());
            result.putExtra("image_width", image.getWidth());
            result.putExtra("image_height", image.getHeight());
            if (mCallBack != null) {
                mCallBack.onSuccess(result);
            }
            finish();
        } catch (Exception e) {
            // Any failure in copying, reading or writing comes here; the message passed on may be
            // null.
            fail(e.getMessage());
        }
    }

    private void copy(Uri from, File to) throws Exception {
        InputStream in = getContentResolver().openInputStream(from);
        OutputStream out = new FileOutputStream(to);
        // read returns -1 at the end of the stream, which ends the loop; each pass writes only the
        // n bytes just read.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
    }

    /**
     * Reports module "CameraActivity" with code -1 for every failure, then always finishes.
     */
    private void fail(String msg) {
        if (mCallBack != null) {
            mCallBack.onError("CameraActivity", -1, msg);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recreated instance still has to report the recording.
        if (isFinishing()) mCallBack = null;
    }
}
