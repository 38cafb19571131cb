// Stands in for com.tencent.imsdk.v2.V2TIMSDKConfig of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
