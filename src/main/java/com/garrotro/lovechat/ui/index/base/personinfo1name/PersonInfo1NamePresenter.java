/*
 * Sends the edited profile to the repository, with the request bound to the fragment's lifecycle.
 * On a successful answer it writes the new name into the locally stored user info and then tells
 * the view the save worked. The loading indicator goes on before the request and off again in
 * onFinish.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1name;

import com.garrotro.lovechat.app.domain.b.PersonInfo;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;

/**
 * Saves the profile through save_profile and tells the view when it is stored.
 */
public class PersonInfo1NamePresenter extends BasePresenter<CommonRepository, PersonInfo1NameContract.View, PersonInfo1NameFragment>
        implements PersonInfo1NameContract.Presenter {

    public PersonInfo1NamePresenter(CommonRepository mModel, PersonInfo1NameContract.View mView, PersonInfo1NameFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void saveInfo(String headImg, String name, long birthday, int height, int role, String content, int weight, int love) {
        // Switched on before the request, so the user sees progress until onFinish runs.
        mView.setLoadingIndicator(true);
        // bindToLifecycle ties the request to the fragment, so it stops with the fragment's
        // lifecycle instead of calling back into a finished screen.
        mModel.save_profile(rxFragment.bindToLifecycle(), headImg, name, birthday, height, role, content, weight, love,
                new DefaultCallback<Result<PersonInfo>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<PersonInfo> data) {
                        // The stored name is what the IM profile and other screens show.
                        UserInfo_V2 userInfo = UserShared.with().getUserInfo();
                        // Uses the name passed to saveInfo rather than anything from data, so the
                        // local copy holds exactly what was sent.
                        userInfo.setUsername(name);
                        // Written back before saveOk, so screens that read UserShared after this
                        // view closes already see the new name.
                        UserShared.with().updateUserInfo(userInfo);
                        mView.saveOk();
                        // The return value comes from DefaultCallback's own handling.
                        return super.onResultOk(code, data);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the indicator that saveInfo turned on at its start.
                        mView.setLoadingIndicator(false);
                    }
                });
    }
}
