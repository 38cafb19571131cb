/*
 * Serializable wrapper that carries a list of UserModel objects as one value; the constructor
 * keeps the given list reference rather than a copy.
 */
package com.garrotro.lovechat.tuikit.liteav.model;

import com.garrotro.lovechat.tuikit.liteav.login.UserModel;

import java.io.Serializable;
import java.util.List;

public class IntentParams implements Serializable {
    public List<UserModel> mUserModels;

    public IntentParams(List<UserModel> userModels){
        this.mUserModels = userModels;
    }
}
