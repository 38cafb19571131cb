// Stands in for com.tencent.imsdk.v2.V2TIMVideoElem of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * A video message body: the video and its snapshot image. The sender's copy keeps the local paths;
 * once sent, both files live on the stand-in server.
 */
public class V2TIMVideoElem extends V2TIMElem {
    String videoPath;
    String videoUUID;
    String videoUrl;
    int videoSize;
    int duration;
    String snapshotPath;
    String snapshotUUID;
    String snapshotUrl;
    int snapshotSize;
    int snapshotWidth;
    int snapshotHeight;

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Seconds.
     */
    public int getDuration() {
        return duration;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }
}
