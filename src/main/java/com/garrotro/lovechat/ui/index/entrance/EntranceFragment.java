/*
 * Drives the phone login screen: it checks the phone number, SMS code and agreement checkbox,
 * requests a code after a verification popup, runs a resend countdown and hands credentials to the
 * injected presenter. Third-party sign-in also lands here. WeChat results arrive as EventBus
 * events and lead to a bind-phone screen, a profile fill-in screen or the presenter's opTx step,
 * while QQ login is delegated to the host activity. EventBus registration happens in initData and
 * is undone in onDestroy, which also cancels the countdown and disposes the WeChat request.
 */
package com.garrotro.lovechat.ui.index.entrance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.ThirdInfo;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.app.domain.d.Event_WX_LOGIN;
import com.garrotro.lovechat.app.domain.d.Event_YZM;
import com.garrotro.lovechat.app.i.impl.OnLimitClickHelper;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Activity;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindActivity;
import com.garrotro.lovechat.ui.index.entrance.inject.DaggerEntranceComponent;
import com.garrotro.lovechat.ui.index.entrance.inject.EntranceModule;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopup2;
import com.garrotro.lovechat.widget.xpopup.YZMPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntranceFragment extends BaseFragment<EntrancePresenter>
        implements EntranceContract.View
{


    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_auth)
    EditText et_auth;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.ll_cb)
    LinearLayout ll_cb;
    /**
     * Kept so Event_YZM can dismiss the popup once a ticket arrives.
     */
    private BasePopupView yzmPopView;

    /**
     * Filled in by tv_send_code and v_next, then reused by Event_YZM and login.
     */
    private String phone, code;

    public static EntranceFragment newInstance() {
        Bundle args = new Bundle();

        EntranceFragment fragment = new EntranceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void ComponentInject() {
        DaggerEntranceComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .entranceModule(new EntranceModule(this))
                .build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_login_code_0, container, false);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        // A token that is empty or shorter than 8 characters, for example a stored 5-character
        // value, is cleared and a fresh one is requested from the presenter.
        if (StringUtils.isEmpty(UserShared.with().getToken()) || UserShared.with().getToken().length() < 8) {
            UserShared.with().updateToken("");
            mPresenter.updateToken();
        }

        // The checkbox starts as the inverse of the stored first-click flag, which
        // setFirstLoginClick changes when the agreement popup is accepted. Tapping the whole row
        // toggles the box.
        cb.setChecked(!UserShared.with().isAppFirstLoginClick());
        ll_cb.setOnClickListener(new OnLimitClickHelper(view -> {
            cb.setChecked(!cb.isChecked());
        }));
    }

    /**
     * Called by the host activity after QQ login and by the WeChat flow for a registered user with
     * a filled profile.
     */
    public void opHx(UserInfo info) {
        mPresenter.opTx(info);
    }


    @OnClick(R.id.v_next)
    public void v_next() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // An unticked box opens a popup that can't be dismissed by back or an outside touch.
        // Accepting ticks the box, records the acceptance and re-enters v_next so validation
        // continues; declining shakes the checkbox row.
        if(!cb.isChecked()){
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new KuaiAiTipsPopup2(getContext(), new KuaiAiTipsPopup2.Aaa() {
                        @Override
                        public void doit() {
                             if(!cb.isChecked()) {
                                cb.setChecked(true);
                             }
                             UserShared.with().setFirstLoginClick();
                             v_next();
                        }

                        @Override
                        public void doClose() {

                            // 创建一个抖动动画
                            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                            // 给协议勾选区域设置动画
                            ll_cb.startAnimation(shake);
                        }
                    },getString(R.string.tips_first_agreement_title),getString(R.string.tips_first_agreement),"同意","暂不同意"))
                    .show();
            return;
        }

        // Checks run in the order phone, SMS code, then agreement; each failure shows a message
        // and stops. The assignments inside the conditions store phone and code for login.
        if (!RegexUtils.isMobileSimple(phone = et_phone.getText().toString())) {
            AppStringUtil.showMsg("请输入正确的手机号码");
            return;
        }
        if (StringUtils.isEmpty(code = et_auth.getText().toString())) {
            AppStringUtil.showMsg("请输入短信验证码");
            return;
        }
        if (!cb.isChecked()) {
            AppStringUtil.showMsg("请同意用户协议和隐私政策");

            // 创建一个抖动动画
            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            // 给协议勾选区域设置动画
            ll_cb.startAnimation(shake);

            return;
        }

        login();
    }

    @OnClick(R.id.tv_send_code)
    public void tv_send_code() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Only the phone is checked here; the code is requested later, in Event_YZM, using the
        // ticket and random string that event carries.
        if (!RegexUtils.isMobileSimple(phone = et_phone.getText().toString())) {
            AppStringUtil.showError("请输入正确的手机号码");
            return;
        }

        yzmPopView = new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new YZMPopup(getContext(), null));
        yzmPopView.show();
    }


    //微信相关
    @OnClick(R.id.iv_wx_login)
    public void iv_wx_login() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        boolean weixinAvilible = ShareUtil.getInstance().isWeixinAvilible(getContext());
        if (!weixinAvilible) {
            ToastUtils.showLong("未检查到微信");
            return;
        }
        // Nothing is returned here; a resulting login id is handled in Event_WX_LOGIN.
        ShareUtil.getInstance().wxLogin(getActivity());

    }

    //QQ相关
    @OnClick(R.id.iv_qq_login)
    public void iv_qq_login() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        boolean flag = ShareUtil.getInstance().isQQClientAvailable(getContext());
        if (!flag) {
            ToastUtils.showLong("未检查到QQ");
            return;
        }
        // The cast assumes this fragment is hosted by EntranceActivity, whose onActivityResult
        // routes the QQ result.
        EntranceActivity activity = (EntranceActivity) getActivity();
        activity.qq_login();

    }



    private MyTask myTask;

    /**
     * Called from sendCodeOk: it runs the countdown once per second on an IO thread and disables
     * the send button until the task cancels.
     */
    private void sendCode() {
        myTask = new MyTask();
        ThreadUtils.executeByIoAtFixRate(myTask, 1, TimeUnit.SECONDS);

        tv_send_code.setEnabled(false);

    }


    /**
     * Picks the call from the third-party data present. With neither openid nor wx_code it does a
     * plain phone login. With openid but no wx_code it sends "openid,access_token" with type 2.
     * Any wx_code is sent with type 1, even if openid is set too.
     */
    private void login() {
        if(StringUtils.isEmpty(openid) && StringUtils.isEmpty(wx_code)) {
            mPresenter.login(phone, code, JPushInterface.getRegistrationID(getContext()));
        }else if(StringUtils.isEmpty(wx_code)){
            mPresenter.login(phone, code, JPushInterface.getRegistrationID(getContext()),openid+","+access_token,2,head_image);
        }else{
            mPresenter.login(phone, code, JPushInterface.getRegistrationID(getContext()),wx_code,1,head_image);
        }
    }

    private String openid;

    private String access_token;
    private String head_image;
    private String wx_code;
    /**
     * Held so onDestroy can dispose the WeChat request chain.
     */
    private DisposableObserver<Result<UserInfo>> wxObserver;

    @Override
    public void loginSucceed() {
        IndexHaoNanAppActivity.startAction(getActivity());
    }

    @Override
    public void sendCodeOk() {
        sendCode();
    }

    @Override
    public void sendCodeError(String msg) {
        AppStringUtil.showError(msg);
    }

    @Override
    public void gotoFillIn(UserInfo info) {
        PersonInfo2Activity.startAction(getActivity(),info);
    }


    /**
     * Counts down from 59: each run returns the current value and decrements it, and onSuccess
     * writes that value into the button label.
     */
    class MyTask extends ThreadUtils.Task<Integer> {
        int count = 59;

        @Override
        public Integer doInBackground() throws Throwable {
            // Once count has reached 0 the task cancels itself, and onCancel restores the plain
            // label and re-enables the button.
            if (count <= 0)
                cancel();
            LogUtils.iTag("---->" + count);
            return count--;
        }

        @Override
        public void onSuccess(Integer result) {
            // The empty catch swallows failures such as the label view having been cleared before
            // a tick arrives.
            try {
                tv_send_code.setText("重新获取（" + result + "s）");
            } catch (Exception e) {
            }
        }

        @Override
        public void onCancel() {
            if (tv_send_code != null) {
                tv_send_code.setText("重新获取");
                tv_send_code.setEnabled(true);
            }
        }

        @Override
        public void onFail(Throwable t) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_YZM(Event_YZM yzm) {
        // The popup is closed first, then the code is requested with the phone captured by
        // tv_send_code.
        if (yzmPopView != null && !yzmPopView.isDismiss())
            yzmPopView.dismiss();
        mPresenter.sendCode(phone, yzm.getTicket(), yzm.getRandstr());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_WX_LOGIN(Event_WX_LOGIN login) {
        // An empty id carries no login result, so only the loading indicator is cleared.
        if(StringUtils.isEmpty(login.getId())) {
            setLoadingIndicator(false);
            return;
        }
        String id  = login.getId();

        // wx_info resolves the id to third-party info. If is_reg is 1, wx_login fetches the
        // account's UserInfo. Otherwise a local Result with code 99 carries the id, name and
        // avatar in UserInfo's qq_* and headImg fields so onNext can open phone binding.
        wxObserver = App.getService().wx_info(id)
                .flatMap((Result<ThirdInfo> result) -> {
                    if (result.getData().getIs_reg() == 1) {
                        return App.getService().wx_login(result.getData().getId(),0);
                    } else {
                        UserInfo info = new UserInfo();
                        info.setQq_id(result.getData().getId());
                        info.setQq_name(result.getData().getName());
                        info.setHeadImg(result.getData().getHead_image());


                        Result<UserInfo> result1 = new Result<>();
                        result1.setCode(99);
                        result1.setData(info);
                        return Observable.just(result1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Result<UserInfo>>() {
                    @Override
                    public void onNext(Result<UserInfo> result) {
                        // Code 99 is the marker built in the flatMap. For other results, a
                        // fill_profile of 0 opens the profile screen and any other value continues
                        // with opHx.
                        if (result.getCode() == 99) {
                            PhoneBindActivity.startActionWx(getActivity(),result.getData().getQq_id(),result.getData().getQq_name(),result.getData().getHeadImg());
                        } else {
                            if(result.getData().getFill_profile() == 0){
                                gotoFillIn(result.getData());
                            }else{
                                opHx(result.getData());
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // An UnknownHostException gets a fixed network message, and other errors
                        // show their own message. Loading is cleared on both error and completion.
                        if (e instanceof UnknownHostException) {
                            ToastUtils.showLong("网络异常");
                        } else {
                            ToastUtils.showLong(e.getMessage());
                        }
                        setLoadingIndicator(false);

                    }

                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }
                });

    }

    @OnClick(R.id.tv_xy_1)
    public void tv_xy_1() {
        // Both agreement links open a page through ShareUtil, chosen by the value 1 or 2.
        ShareUtil.getInstance().gotoMainPage(getActivity(),1);
    }
    @OnClick(R.id.tv_xy_2)
    public void tv_xy_2() {
        ShareUtil.getInstance().gotoMainPage(getActivity(),2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; the countdown and WeChat request are stopped so
        // they don't call back into a destroyed fragment.
        EventBus.getDefault().unregister(this);;
        if (myTask != null) myTask.cancel();
        if (wxObserver != null) wxObserver.dispose();
    }


    @OnClick(R.id.main_container)
    public void main_container(View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}
