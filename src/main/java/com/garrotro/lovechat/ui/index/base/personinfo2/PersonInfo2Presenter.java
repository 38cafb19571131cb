/*
 * Handles two steps of profile setup: saving the chosen head image, nickname and gender to the
 * server, and logging into the TUIKit chat system. save_profile checks the gender and sends the
 * data through the repository, bound to the fragment lifecycle. On success it updates the locally
 * stored user's head image before reporting to the view. opTx logs into chat with the user's IM id
 * and signature. On success it stores the user with the saved token; on failure it shows an error
 * and logs out of chat.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.garrotro.lovechat.app.domain.b.PersonInfo;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;

public class PersonInfo2Presenter extends BasePresenter<CommonRepository, PersonInfo2Contract.View, PersonInfo2Fragment>  implements PersonInfo2Contract.Presenter {
    public PersonInfo2Presenter(CommonRepository mModel, PersonInfo2Contract.View mView, PersonInfo2Fragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void save_profile(String head_img, int gender,String nickname) {
        // A gender of -1 means none was chosen. The request is skipped, a prompt asking for a
        // gender is shown, and the loading indicator is switched off.
        if(gender==-1){
            mView.showMsg("请选择性别");
            mView.setLoadingIndicator(false);
            return;
        }

        // The repository takes nickname before gender, which differs from this method's parameter
        // order. bindToLifecycle ties the request to the fragment's lifecycle.
        mModel.first_info(rxFragment.bindToLifecycle(),head_img,nickname,gender, new DefaultCallback<Result<PersonInfo>>(rxFragment.getView()){
            @Override
            public boolean onResultOk(int code, Result<PersonInfo> data) {

                // Only the head image is written back into the stored user info; the nickname and
                // gender sent to the server are not copied locally.
                UserInfo_V2 userInfo=UserShared.with().getUserInfo();
                userInfo.setHeadImg(head_img);
                UserShared.with().updateUserInfo(userInfo);

                mView.save_profileResult(true);

                // Returns the parent callback's result so its own handling of a successful
                // response is kept.
                return super.onResultOk(code, data);

            }


            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);

            }

        });
     }

    public void opTx(UserInfo info){
        TUIKit.login(info.getTx_im_id(), info.getTx_im_sig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errorCode, String errorInfo) {
                //聊天系统登录失败：提示用户并登出
                final Activity activity = rxFragment.getActivity();
                // If the fragment is no longer attached to an activity, no message is shown and no
                // logout happens; only the log line below still runs.
                if (activity != null) activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        activity.runOnUiThread(() -> {

                            mView.showMsg("聊天系统登录失败");
                            mView.setLoadingIndicator(false);
                            // Logout results are ignored in both callbacks.
                            TUIKit.logout(new IUIKitCallBack() {
                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                }

                                @Override
                                public void onSuccess(Object data) {

                                }
                            });
                        });


                    }
                });
                LogUtils.i("imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
            }

            @Override
            public void onSuccess(Object data) {
                //聊天系统登录成功：保存登录用户
                info.setToken(UserShared.with().getToken());
                UserShared.with().login(info);

                mView.loginSucceed();
                mView.setLoadingIndicator(false);


            }
        });
    }
}
