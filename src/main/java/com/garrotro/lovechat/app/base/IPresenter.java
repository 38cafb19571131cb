/*
 * Empty marker interface that bounds BaseActivity's presenter type parameter.
 */
package com.garrotro.lovechat.app.base;

public interface IPresenter {
}
