/*
 * Reply holder where the url sits one level down, in the nested Data. getData() returns null when
 * the reply has no data object, and getData().getUrl() would then throw NullPointerException.
 */
package com.garrotro.lovechat.app.domain.a;

/**
 * Reply of FileService.upload / upload_picture: {"code":1,"msg":"","data":{"url":"..."}}.
 */
public class Result_update {
    /**
     * An int that stays 0 when the reply has no code field.
     */
    private int code;
    private String msg;
    private Data data;

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
