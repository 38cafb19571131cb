// Stands in for com.tencent.imsdk.v2.V2TIMElem of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * Base of the file-carrying message bodies (image, video).
 */
public class V2TIMElem {
}
