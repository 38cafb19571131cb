/*
 * Callbacks a view offers its presenter for loading state, messages and errors.
 */
package com.garrotro.lovechat.app.base;

public interface IView {
    void setLoadingIndicator(boolean active);

    void showMsg(String msg);

    void netError(String msg);
}
