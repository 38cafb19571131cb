// Stand-in for codeinstall's com.project.codeinstallsdk.model.Transfer (install attribution is an
// outside service, not served): the install data (pbData, a JSON string), channel and message.
package com.project.codeinstallsdk.model;

public class Transfer {
    private final String pbData;
    private final String channelNo;
    private final String msg;

    public Transfer(String pbData, String channelNo, String msg) {
        this.pbData = pbData;
        this.channelNo = channelNo;
        this.msg = msg;
    }

    public String getPbData() {
        return pbData;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public String getMsg() {
        return msg;
    }
}
