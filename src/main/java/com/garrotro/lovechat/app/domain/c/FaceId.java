/*
 * Bundles the four strings of one reply as plain mutable fields with getters and setters. Nothing
 * is checked, so any value the reply lacks stays null.
 */
package com.garrotro.lovechat.app.domain.c;

/**
 * make_real_face2 reply: the values the face-verification SDK starts with.
 */
public class FaceId {
    private String faceId;
    private String orderNo;
    private String nonce;
    /**
     * Kept exactly as received; this class never computes or verifies it.
     */
    private String sign;

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
