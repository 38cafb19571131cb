package com.garrotro.lovechat.ui.index.common.launch;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import com.garrotro.lovechat.ui.index.common.launch.inject.DaggerLaunchComponent;
import com.garrotro.lovechat.ui.index.common.launch.inject.LaunchModule;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;
import com.garrotro.lovechat.ui.index.haonan.HaoNanActivityYK;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.xpopup.PermissionTipsPopup;
import com.lxj.xpopup.XPopup;

/**
 * Splash. Steps: version check (updateV) -> app token when none is stored (updateT) -> route.
 * Routing: a first run asks for the agreement first (askAgreement); then a logged-in user is
 * logged into IM with the stored id and sig and goes to the main screen; anyone else goes to the
 * login screen.
 */
public class LaunchFragment extends BaseFragment<LaunchPresenter> implements LaunchContract.View {

    public static LaunchFragment newInstance() {
        Bundle args = new Bundle();
        LaunchFragment fragment = new LaunchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean routed;

    @Override
    protected void ComponentInject() {
        DaggerLaunchComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .launchModule(new LaunchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launch, container, false);
    }

    @Override
    protected void initData() {
        mPresenter.updateV();
    }

    @Override
    public String getTitle() {
        return "";
    }

    /** A stored token is kept: it is the session token of a logged-in user. */
    @Override
    public void updateVersionPass() {
        if (getActivity() == null) return;
        if (StringUtils.isEmpty(UserShared.with().getToken())) {
            mPresenter.updateT();
        } else {
            updateTokenPass();
        }
    }

    @Override
    public void updateTokenPass() {
        if (routed || getActivity() == null) return;
        routed = true;

        if (UserShared.with().isAppFirstLogin()) {
            askAgreement();
        } else {
            route();
        }
    }

    /**
     * The first run's agreement popup, before the SDKs that App.onCreate skipped start. 同意 starts
     * them, clears the first-run flag and routes. 不同意 stores the refusal, which keeps the X5 web SDK
     * off, and starts the others, which a guest's login needs (IM), then opens the guest home; the
     * popup comes again on the next start. 《用户协议》 and 《隐私政策》 open their pages over it.
     */
    private void askAgreement() {
        Activity activity = getActivity();
        new XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new PermissionTipsPopup(activity, new PermissionTipsPopup.AgreementCallback() {
                    @Override
                    public void onAgree() {
                        App.getApp().startInit();
                        UserShared.with().setFirstLogin();
                        route();
                    }

                    @Override
                    public void onRefuse() {
                        UserShared.with().setRejectPermission(true);
                        App.getApp().startInit();
                        HaoNanActivityYK.startAction(activity);
                        activity.finish();
                    }

                    @Override
                    public void onOpenUserAgreement() {
                        ShareUtil.getInstance().gotoMainPage(activity, 1);
                    }

                    @Override
                    public void onOpenPrivacyPolicy() {
                        ShareUtil.getInstance().gotoMainPage(activity, 2);
                    }
                }))
                .show();
    }

    private void route() {
        if (UserShared.with().isLogin()) {
            UserInfo_V2 user = UserShared.with().getUserInfo();
            TUIKit.login(user.getTx_im_id(), user.getTx_im_sig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    ThreadUtils.runOnUiThread(() -> go(true));
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LogUtils.i("imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                    ThreadUtils.runOnUiThread(() -> {
                        showMsg("聊天系统登录失败");
                        go(false);
                    });
                }
            });
        } else {
            go(false);
        }
    }

    private void go(boolean index) {
        Activity activity = getActivity();
        if (activity == null) return;
        if (index) {
            IndexHaoNanAppActivity.startAction(activity);
        } else {
            EntranceActivity.startAction(activity);
        }
        activity.finish();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.destroyThread();
        super.onDestroy();
    }
}
