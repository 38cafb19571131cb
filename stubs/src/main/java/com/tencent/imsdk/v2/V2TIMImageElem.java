// Stands in for com.tencent.imsdk.v2.V2TIMImageElem of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * An image message body. The sender's copy keeps the local path; once sent, the file lives on the
 * stand-in server and every image of the list (origin, thumb, large) points at it.
 */
public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    String path;
    String uuid;
    String url;
    int size;
    int width;
    int height;

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        List<V2TIMImage> list = new ArrayList<>();
        if (url == null) {
            return list;
        }
        list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_ORIGIN));
        list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_THUMB));
        list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_LARGE));
        return list;
    }

    public class V2TIMImage {
        private final int type;

        V2TIMImage(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }
    }
}
