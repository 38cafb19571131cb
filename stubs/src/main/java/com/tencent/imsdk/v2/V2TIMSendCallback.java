// Stands in for com.tencent.imsdk.v2.V2TIMSendCallback of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * Result of sending a message; onProgress reports the upload of an image or video (0..100).
 */
public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
