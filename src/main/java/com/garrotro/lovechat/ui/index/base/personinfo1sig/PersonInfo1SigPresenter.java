/*
 * Sends the profile with its new introduction to the repository, with the request bound to the
 * fragment's lifecycle, and calls saveOk on a successful answer. Unlike the name presenter, it
 * does not change the locally stored user info. The loading indicator goes on before the request
 * and off in onFinish.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1sig;

import com.garrotro.lovechat.app.domain.b.PersonInfo;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

/**
 * Saves the profile through save_profile and tells the view when it is stored.
 */
public class PersonInfo1SigPresenter extends BasePresenter<CommonRepository, PersonInfo1SigContract.View, PersonInfo1SigFragment>
        implements PersonInfo1SigContract.Presenter {

    public PersonInfo1SigPresenter(CommonRepository mModel, PersonInfo1SigContract.View mView, PersonInfo1SigFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void saveInfo(String headImg, String name, long birthday, int height, int role, String content, int weight, int love) {
        // Turned on before the request and turned off only in onFinish.
        mView.setLoadingIndicator(true);
        // bindToLifecycle stops the request with the fragment's lifecycle, so no callback reaches
        // a finished screen.
        mModel.save_profile(rxFragment.bindToLifecycle(), headImg, name, birthday, height, role, content, weight, love,
                new DefaultCallback<Result<PersonInfo>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<PersonInfo> data) {
                        // saveOk sets the activity result and finishes the activity, so nothing
                        // should need the view after this call.
                        mView.saveOk();
                        return super.onResultOk(code, data);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the indicator that saveInfo turned on.
                        mView.setLoadingIndicator(false);
                    }
                });
    }
}
