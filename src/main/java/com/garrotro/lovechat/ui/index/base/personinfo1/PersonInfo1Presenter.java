/*
 * Loads and saves the signed-in user's profile for the personal-info screen. getMyInfo fetches the
 * profile through the repository, checks it with Gen2.isKV3, and hands it to the view only if that
 * check passes. saveInfo sends the edited fields; on success it updates the locally stored user's
 * head image and pushes avatar, nickname and account values to the Tencent IM self profile. Both
 * requests are tied to the fragment's lifecycle and hide the view's loading indicator when they
 * finish.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.app.domain.b.PersonInfo;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.Gen2;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.HashMap;

/**
 * 个人资料的 Presenter：获取和保存资料，获取到的数据交给 View 层展示
 */
public class PersonInfo1Presenter extends
        BasePresenter<CommonRepository, PersonInfo1Contract.View, PersonInfo1Fragment>
        implements PersonInfo1Contract.Presenter {

    public PersonInfo1Presenter(CommonRepository mModel, PersonInfo1Contract.View mView,
                                PersonInfo1Fragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getMyInfo() {
        mView.setLoadingIndicator(true);
        // bindToLifecycle ties the request to the fragment, and the fragment's root view is handed
        // to DefaultCallback.
        mModel.my_profile(rxFragment.bindToLifecycle(), new DefaultCallback<Result<PersonInfoDetail>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PersonInfoDetail> data) {
                // Data reaches setData only when Gen2.isKV3 accepts it together with its own
                // key_code; otherwise a toast is shown and the view keeps its previous content.
                if (!Gen2.isKV3(data.getData(), data.getData().getKey_code())) {
                    ToastUtils.showLong("验签失败");
                } else {
                    mView.setData(data.getData());
                }
                return super.onResultOk(code, data);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void saveInfo(boolean isShow, final String headImg, String name, long birthday, int height, int role, String content, int weight, int love) {
        // isShow only controls turning the indicator on; onFinish below hides it in every case.
        if (isShow) {
            mView.setLoadingIndicator(true);
        }
        mModel.save_profile(rxFragment.bindToLifecycle(), headImg, name, birthday, height, role, content, weight, love,
                new DefaultCallback<Result<PersonInfo>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<PersonInfo> data) {
                        mView.saveOk();
                        // Of the saved fields, only the head image is copied into the stored user
                        // here; name and the rest stay as stored.
                        UserInfo_V2 userInfo = UserShared.with().getUserInfo();
                        userInfo.setHeadImg(headImg);
                        UserShared.with().updateUserInfo(userInfo);
                        // Runs after the local update so the IM profile reads the new head image.
                        updateProfile();
                        return super.onResultOk(code, data);
                    }

                    @Override
                    public void onFinish() {
                        mView.setLoadingIndicator(false);
                    }
                });
    }


    private void updateProfile() {
        HashMap<String, byte[]> map = new HashMap<>();

            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // Only setFaceUrl depends on this check; nickname and the custom fields below are set
        // whether or not a head image exists.
        if(!TextUtils.isEmpty(UserShared.with().getUserInfo().getHeadImg()))
            v2TIMUserFullInfo.setFaceUrl(UserShared.with().getUserInfo().getHeadImg());   // 设置头像 URL
            v2TIMUserFullInfo.setNickname(UserShared.with().getUserInfo().getUsername());// 设置昵称
            // Each custom value is stored as the bytes of its string form, e.g. a vip value of 1
            // is stored as the bytes of "1".
            map.put("vip", String.valueOf(UserShared.with().getUserInfo().getVip()).getBytes());
            map.put("vipTime", String.valueOf(UserShared.with().getUserInfo().getVip_endline()).getBytes());
            map.put("real", String.valueOf(UserShared.with().getUserInfo().getReal()).getBytes());
            map.put("vipChat", String.valueOf(UserShared.with().getUserInfo().getChat_card_endline()).getBytes());
            v2TIMUserFullInfo.setCustomInfo(map);
            // Both callbacks are empty, so the result of the IM update is not passed on and does
            // not affect saveOk, which has already run.
            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        }
}
