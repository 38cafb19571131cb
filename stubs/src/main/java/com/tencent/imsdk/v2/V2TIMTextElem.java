// Stands in for com.tencent.imsdk.v2.V2TIMTextElem of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
