// Stands in for com.tencent.imsdk.v2.V2TIMElem of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * Base of the file-carrying message bodies (image, video).
 */
public class V2TIMElem {

    /**
     * Bytes done out of the total, for a download in progress.
     */
    public static class V2ProgressInfo {
        private long currentSize;
        private long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }
}
