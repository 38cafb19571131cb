// Stands in for com.tencent.imsdk.v2.V2TIMGroupAtInfo of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * An "@" mention in a group conversation. The app has one-to-one chats only, so conversations carry
 * none; ChatInfo keeps a list of these.
 */
public class V2TIMGroupAtInfo implements Serializable {
    private int atType;

    public int getAtType() {
        return atType;
    }
}
