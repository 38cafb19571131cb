// Stands in for com.tencent.imsdk.v2.V2TIMAdvancedMsgListener of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * New messages and read receipts for the logged-in user, on the main thread.
 */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }
}
