/*
 * Runs the two network calls of the auth screen and reports their results to the view. getFaceId
 * sends a name and ID card number through the repository, then hands the returned FaceId to the
 * view while a loading indicator is shown. verify_check submits a face id and an order number and
 * tells the view whether it succeeded or failed. Both requests are bound to the fragment's
 * lifecycle.
 */
package com.garrotro.lovechat.ui.index.common.auth;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.c.FaceId;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

@FragmentScope
public class AuthPresenter extends BasePresenter<CommonRepository, AuthContract.View,AuthFragment>
    implements AuthContract.Presenter{

    public AuthPresenter(CommonRepository repository,AuthContract.View view,AuthFragment rxFragment){
        mModel=repository;
        mView=view;
        this.rxFragment=rxFragment;
    }

    @Override
    public void getFaceId(String name,String id_card) {

        mView.setLoadingIndicator(true);

        // bindToLifecycle ties the request to the fragment's lifecycle, and the fragment's root
        // view is given to DefaultCallback.
        mModel.get_faceid(rxFragment.bindToLifecycle(), name,id_card, new DefaultCallback<Result<FaceId>>(rxFragment.getView()){
            @Override
            public boolean onResultOk(int resultCode, Result<FaceId> data) {
                // The view receives the payload first, and then the base handler's return value is
                // passed through unchanged.
                mView.setFaceId(data.getData());
                return super.onResultOk(resultCode, data);
            }

            // onFinish is where the indicator switched on at the start of getFaceId is turned off
            // again.
            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }


    @Override
    public void verify_check(String faceId, String OrderNo) {
        // No loading indicator is shown here. Both a thrown call exception and a non-OK result
        // code lead to verify_check_fail, so the view learns of failure either way.
        mModel.verify_check(rxFragment.bindToLifecycle(), faceId,OrderNo, new DefaultCallback<Result<Object>>(rxFragment.getView()){
            @Override
            public boolean onResultOk(int resultCode, Result<Object> data) {
                mView.verify_check_ok();
                return super.onResultOk(resultCode, data);
            }

            @Override
            public boolean onCallException(Throwable throwable, Result.Error error) {
                mView.verify_check_fail();
                return super.onCallException(throwable, error);
            }

            @Override
            public boolean onResultOtherError(int resultCode, Result.Error data) {
                mView.verify_check_fail();
                return super.onResultOtherError(resultCode, data);
            }
        });
    }
}
