package com.garrotro.lovechat.base.mvp;

import com.garrotro.lovechat.base.App;

import javax.inject.Inject;

/**
 * <pre>
 * @desc 类作用：mvp基类
 * </pre>
 */
public class BaseModel {

    /**
     * Field injection: mApp stays null until BaseModel_MembersInjector runs on the instance.
     */
    @Inject
    protected App mApp;


}
