// Stands in for com.tencent.imsdk.v2.V2TIMCustomElem of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * A custom message body: the app's JSON payload in data, plus an optional description and extension.
 */
public class V2TIMCustomElem {
    private byte[] data;
    private String description;
    private byte[] extension;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtension(byte[] extension) {
        this.extension = extension;
    }
}
