package com.garrotro.lovechat.app.domain.b;

/**
 * hook_msg reply: result 1 sent; rest is how many accosts are left today (-1 none).
 */
public class HookResult {
    private int result;
    private int rest;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }
}
