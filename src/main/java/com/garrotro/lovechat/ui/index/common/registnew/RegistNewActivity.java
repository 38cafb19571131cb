/*
 * Runs account registration as a seven-step wizard inside one activity by swapping cached
 * fragments in the fl_content container. Each goN method stores one answer in a field and opens
 * step N+1 through getFragment and switchFragment. getFragment also records the step in index, and
 * the toolbar's back handler uses it to step backwards. The final call, go7, uploads the chosen
 * image and saves the profile with every collected field. On success it logs into the IM kit and
 * opens the main screen.
 */
package com.garrotro.lovechat.ui.index.common.registnew;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.domain.b.PersonInfo;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.hx.db.HxDBManager;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDFragment;
import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterFragment;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeFragment;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class RegistNewActivity extends BaseActivity {

    /**
     * Starts the wizard with no extras, so each run begins at step 1 with every answer field
     * empty.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, RegistNewActivity.class);
        activity.startActivity(intent);
    }

    @Override protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1_title, null);
    }

    /**
     * Left empty: this activity takes nothing from the app component.
     */
    @Override protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override protected void initData() {
        //设置Toolbar
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            StatusBarUtil.setPaddingSmart(this, toolbar);
            toolbar.setNavigationOnClickListener(view -> {
                // On step 1, back closes the wizard. On a later step, a dialog offers going back
                // one step (doit) or leaving (doClose). For example, on step 4 doit calls
                // getFragment(3), which sets index to 3, reloads the image step with imgSrc and
                // slides it in from the left because next is false.
                if (index == 1) {
                    finish();
                } else {
                    AppStringUtil.showConfirm(RegistNewActivity.this, "提示", "返回上一步", "退出", false,
                            new AppStringUtil.ConfirmCallback() {
                                @Override public void doit() {
                                    switchFragment(getFragment(index - 1), false);
                                }

                                @Override public void doClose() {
                                    finish();
                                }
                            });
                }
            });
        }
        TextView toolbar_title = (TextView) this.findViewById(R.id.toolbar_title);
        if (toolbar_title != null) {
            toolbar_title.setText("注册");
        }

        //设置内容
        switchFragment(getFragment(1));
    }

    /**
     * The fragment now shown. switchFragment hides it before showing the next one, and null means
     * nothing has been added yet.
     */
    private Fragment currentFragment;

    ///////////////////////////////////////////////////////////////////////////
    /////fragment处理
    ///////////////////////////////////////////////////////////////////////////
    private void switchFragment(Fragment fragment) {
        // Forward moves use the slide-in-from-right animations.
        switchFragment(fragment, true);
    }

    /**
     * Step number, 1 to 7, last passed to getFragment. It is set there, not in switchFragment, and
     * the toolbar's back handler reads it.
     */
    int index;

    /**
     * Shows target in fl_content with a slide whose direction depends on next: true uses
     * in_right/out_left, false uses in_left/out_right.
     */
    final void switchFragment(Fragment target, boolean next) {
        // Asks for the options menu to be rebuilt for the step being shown.
        supportInvalidateOptionsMenu();
        FragmentManager fm = getSupportFragmentManager();
        // First call: there is nothing to hide, so target is only added and shown, using commit
        // rather than commitAllowingStateLoss.
        if (currentFragment == null) {
            fm.beginTransaction()
                    .setCustomAnimations(next ? R.anim.in_right : R.anim.in_left,
                            next ? R.anim.out_left : R.anim.out_right)
                    .add(R.id.fl_content, target)
                    .show(target)
                    .commit();
            currentFragment = target;
        } else {
            // Switching to the fragment already shown runs no transaction; it only logs if that
            // fragment happens to be hidden.
            if (currentFragment == target) {
                if (currentFragment.isHidden()) {
                    LogUtils.i("currentFragment   is    hidden..........");
                }
            } else {
                // Fragments are added once and then kept, hidden, in the container. A fragment met
                // again is only re-shown, so its views keep their state when moving back and
                // forth.
                if (!target.isAdded()) {
                    fm.beginTransaction()
                            .setCustomAnimations(next ? R.anim.in_right : R.anim.in_left,
                                    next ? R.anim.out_left : R.anim.out_right)
                            .add(R.id.fl_content, target)
                            .commitAllowingStateLoss();
                }

                // Hide and show run in their own transaction after any add. Both allow state loss,
                // so a switch made after state was saved is not rejected but may be lost on
                // restore.
                fm.beginTransaction()
                        .setCustomAnimations(next ? R.anim.in_right : R.anim.in_left,
                                next ? R.anim.out_left : R.anim.out_right)
                        .hide(currentFragment)
                        .show(target)
                        .commitAllowingStateLoss();
                currentFragment = target;
            }
        }
    }

    /**
     * Cached step fragments, each built on first use by getFragment and reused afterwards. The
     * numbers in the field names do not follow the step numbers: step 3 uses registNew4Fragment
     * and step 4 uses registNew3Fragment.
     */
    private Fragment registNew1Fragment;
    private Fragment registNew2Fragment;
    private Fragment registNew4Fragment;
    private Fragment registNew3Fragment;
    private Fragment loginAndRegisterFragment;
    private Fragment phoneCodeFragment;
    private Fragment configPWDFragment;

    /**
     * Returns the cached fragment for a step, building it on first use. Steps 3, 6 and 7 take
     * earlier answers (imgSrc, phone, then phone and code), so an existing instance is reloaded
     * with the current values. An index outside 1 to 7 returns null but still overwrites the index
     * field.
     */
    final Fragment getFragment(int index) {
        this.index = index;
        Fragment fragment = null;
        switch (index) {
            case 1:
                if (registNew1Fragment == null) {
                    registNew1Fragment = RegistNew1Fragment.newInstance();
                }
                fragment = registNew1Fragment;
                break;
            case 2:
                if (registNew2Fragment == null) {
                    registNew2Fragment = RegistNew2Fragment.newInstance();
                }
                fragment = registNew2Fragment;
                break;
            case 3:
                if (registNew4Fragment == null) {
                    registNew4Fragment = RegistNew4Fragment.newInstance(imgSrc);
                } else {
                    ((RegistNew4Fragment) registNew4Fragment).reload(imgSrc);
                }
                fragment = registNew4Fragment;
                break;
            case 4:
                if (registNew3Fragment == null) {
                    registNew3Fragment = RegistNew3Fragment.newInstance();
                }
                fragment = registNew3Fragment;
                break;
            case 5:
                if (loginAndRegisterFragment == null) {
                    loginAndRegisterFragment = LoginAndRegisterFragment.newInstanceFast();
                }
                fragment = loginAndRegisterFragment;
                break;
            case 6:
                if (phoneCodeFragment == null) {
                    phoneCodeFragment = PhoneCodeFragment.newInstanceFast(phone);
                } else {
                    ((PhoneCodeFragment) phoneCodeFragment).reload(phone);
                }
                fragment = phoneCodeFragment;
                break;
            case 7:
                if (configPWDFragment == null) {
                    configPWDFragment = ConfigPWDFragment.newInstanceFast(phone, code);
                } else {
                    ((ConfigPWDFragment) configPWDFragment).reload(phone, code);
                }
                fragment = configPWDFragment;
                break;
        }
        return fragment;
    }

    /**
     * Answers collected by go1, go2, go3 and go4, read by go7 when the profile is saved.
     */
    private int role;
    private String imgSrc;
    private String nickName;
    private long date;

    /**
     * Each goN stores its step's answer and moves forward to step N+1. For example, go2 keeps the
     * image path and opens step 3, which receives it.
     */
    public void go1(int role) {
        this.role = role;
        switchFragment(getFragment(2));
    }

    public void go2(String src) {
        this.imgSrc = src;
        switchFragment(getFragment(3));
    }

    public void go3(String nickName) {
        this.nickName = nickName;
        switchFragment(getFragment(4));
    }

    public void go4(long date) {
        this.date = date;
        switchFragment(getFragment(5));
    }

    /**
     * Phone from step 5, handed to steps 6 and 7.
     */
    private String phone;

    public void go5(String phone) {
        this.phone = phone;
        switchFragment(getFragment(6));
    }

    /**
     * Code from step 6, handed to step 7 together with phone.
     */
    private String code;

    public void go6(String code) {
        this.code = code;
        switchFragment(getFragment(7));
    }

    /**
     * The account passed to go7, kept so save_profileResult can update it and log it in once the
     * profile is saved.
     */
    private UserInfo u;
    /**
     * Display name sent with the profile: the nickname from go3, or the account's own username
     * when no nickname was given.
     */
    private String name;

    /**
     * Finishes registration in a chain: upload imgSrc, then save_profile with the returned file
     * id, then save_profileResult.
     */
    public void go7(UserInfo u) {
        if (StringUtils.isEmpty(nickName)) {
            name = u.getUsername();
        } else {
            name = nickName;
        }
        this.u = u;
        // The double-click guard comes after u and name are set, so a rejected repeat tap
        // refreshes those fields but starts no second upload.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The indicator is cleared by onUploadFail, by the observer's onError or by onComplete;
        // onNext leaves it for onComplete.
        setLoadingIndicator(true);
        ImageUtil.uploadImage(imgSrc, App.getApp().getAppComponent().fileService(),
                new ImageUtil.OnUploadImage() {
                    @Override public void onUploadOk(String fileId) {
                        // u gets the uploaded file id and the chosen name before the save, so the
                        // account that is later logged in matches what was sent.
                        u.setHeadImg(fileId);
                        u.setUsername(name);
                        // The request carries date from go4 and role from go1. It runs on the io
                        // scheduler, and its result is delivered on the main thread.
                        App.getService()
                                .save_profile(fileId, name, date, 0, role, "", 0, 0)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultObserver<Result<PersonInfo>>() {
                                    @Override public void onNext(Result<PersonInfo> t) {
                                        // Only result code 1 counts as success; any other code
                                        // shows the server's message as an error.
                                        RegistNewActivity.this.save_profileResult(
                                                t.getCode() == 1, t.getMsg());
                                    }

                                    @Override public void onError(Throwable e) {
                                        setLoadingIndicator(false);
                                        // A failed request takes the same failure path, using the
                                        // exception's message.
                                        save_profileResult(false, e.getMessage());
                                    }

                                    @Override public void onComplete() {
                                        setLoadingIndicator(false);
                                    }
                                });
                    }

                    @Override public void onUploadFail(String msg) {
                        ToastUtils.showShort(msg);
                        setLoadingIndicator(false);
                    }

                    // Progress and finish are ignored; the indicator is handled by the success and
                    // failure paths.
                    @Override public void progress(String progress) {

                    }

                    @Override public void onFinish() {

                    }
                });
    }

    /**
     * On success the Hx database is closed and the new account is logged in; on failure the
     * message is shown as an error.
     */
    private void save_profileResult(boolean ok, String msg) {
        if (ok) {
            HxDBManager.getInstance().closeDB();
            // Then on as every other login: IM login, store the user, the main screen.
            u.setRole(role);
            // IM login uses the id and signature carried in u. Nothing is stored, and the activity
            // stays open until it succeeds.
            TUIKit.login(u.getTx_im_id(), u.getTx_im_sig(), new IUIKitCallBack() {
                @Override public void onSuccess(Object data) {
                    // The token already held in UserShared is copied onto u first, so the account
                    // handed to UserShared.login carries that token.
                    u.setToken(UserShared.with().getToken());
                    UserShared.with().login(u);
                    IndexHaoNanAppActivity.startAction(RegistNewActivity.this);
                    finish();
                }

                @Override public void onError(String module, int errCode, String errMsg) {
                    // IM failure only shows a toast, and the screen stays open on the last step.
                    ToastHaonanUtil.showError("聊天系统登录失败");
                }
            });
        } else {
            ToastHaonanUtil.showError(msg);
        }
    }
}
