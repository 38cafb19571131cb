/*
 * Presenter for the mine screen that sends repository requests and pushes each result to the view.
 * Every request passes rxFragment.bindToLifecycle(), which ties the call to the fragment's
 * lifecycle. Each request also gets a DefaultCallback subclass whose overrides call view methods
 * before they return. getInfo and get_verify_info also drive the loading indicator; the
 * membership, coin and credit calls only forward data. All three constructor arguments are
 * dereferenced without checks, so none may be null.
 */
package com.garrotro.lovechat.ui.index.mine;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.a.VerifyInfo;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c._MyCoin;
import com.garrotro.lovechat.app.domain.c._MyCredit;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.tools.Gen2;

@FragmentScope
public class MinePresenter extends BasePresenter<CommonRepository, MineContract.View,MineFragment> implements MineContract.Presenter {

    /**
     * Fills the fields inherited from BasePresenter; nothing here is created lazily.
     */
    public MinePresenter(CommonRepository mModel,MineContract.View mView,MineFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getInfo(boolean isShow) {
        // The loading indicator is shown only when isShow is true, and the same captured flag
        // gates hiding it in onFinish. A silent refresh with isShow false therefore never touches
        // the indicator.
        if(isShow){
            mView.showLoading();
        }
        // This callback is built with the fragment's root view, unlike the one in get_verify_info.
        mModel.my_profile(rxFragment.bindToLifecycle(), new DefaultCallback<Result<PersonInfoDetail>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PersonInfoDetail> result) {
                // The data reaches setInfo only when Gen2.isKV3 accepts it together with its own
                // key_code. Otherwise the view gets setException with a fixed message, and setInfo
                // is not called.
                if(!Gen2.isKV3(result.getData(), result.getData().getKey_code())){
                    mView.setException("验签失败");
                }else{
                    mView.setInfo(result.getData());
                }
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error e) {
                // A server error clears the view with setInfo(null), while a call exception goes
                // to setException with the error's message.
                mView.setInfo(null);
                return super.onResultOtherError(code, e);
            }

            @Override
            public boolean onCallException(Throwable throwable, Result.Error e) {
                mView.setException(e.getMsg());
                return super.onCallException(throwable, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The indicator is hidden after the parent's onFinish has run.
                if(isShow) {
                    mView.setLoadingIndicator(false);
                }
            }
        });
    }

    @Override
    public void checkMember2() {
        mModel.get_my_vip(rxFragment.bindToLifecycle(), new DefaultCallback<Result<MemberMine>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<MemberMine> result) {
                mView.checkMemberOk2(result.getData());
                return super.onResultOk(code, result);
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void checkMember() {
        mModel.get_my_vip(rxFragment.bindToLifecycle(), new DefaultCallback<Result<MemberMine>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<MemberMine> result) {
                mView.checkMemberOk(result.getData());
                return super.onResultOk(code, result);
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void my_coin() {
        mModel.my_coin(rxFragment.bindToLifecycle(), new DefaultCallback<Result<_MyCoin>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<_MyCoin> result) {
                mView.set_my_coin(result.getData());
                return super.onResultOk(code, result);
            }
        });
    }

    @Override
    public void my_credit_all() {
        mModel.my_credit_all(rxFragment.bindToLifecycle(), new DefaultCallback<Result<_MyCredit>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<_MyCredit> result) {
                mView.set_my_Credit_all(result.getData());
                return super.onResultOk(code, result);
            }
        });
    }

    @Override
    public void get_verify_info() {
        mView.setLoadingIndicator(true);
        // Uses the no-argument DefaultCallback constructor, so no view is passed. Unlike getInfo,
        // it shows the indicator unconditionally.
        mModel.get_verify_info(rxFragment.bindToLifecycle(), new DefaultCallback<Result<VerifyInfo>>() {
            @Override
            public boolean onResultOk(int code, Result<VerifyInfo> result) {
                mView.setVerifyInfo(result.getData());
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error e) {
                // Clears the view with setVerifyInfo(null), then returns false directly without
                // delegating to the parent handler.
                mView.setVerifyInfo(null);
                return false;
            }

            @Override
            public void onFinish() {
                // Hides the indicator before the parent's onFinish runs, which is the reverse of
                // the order in getInfo.
                mView.setLoadingIndicator(false);
                super.onFinish();
            }
        });
    }

}
