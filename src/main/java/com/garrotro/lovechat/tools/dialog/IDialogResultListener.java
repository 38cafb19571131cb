/*
 * Generic single-method callback that hands back one result of type T.
 */
package com.garrotro.lovechat.tools.dialog;

public interface IDialogResultListener<T> {
    void onDataResult(T t);
}
