/*
 * Hosts the entry screen: it inflates a container layout, places one EntranceFragment into it and
 * runs the QQ login flow for that fragment. The fragment calls qq_login, the SDK result returns
 * through onActivityResult into the shared iUiListener, and on success ShareUtil produces a
 * UserInfo that is passed to the fragment's opHx. When launched with the boolean extra "tt" set,
 * onCreate also fetches a token in the background and stores it through UserShared.
 */
package com.garrotro.lovechat.ui.index.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.ShareUtil;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EntranceActivity extends BaseActivity {


    /**
     * Builds the intent from the given activity, or from the application context when null is
     * passed. In that null case the intent gets FLAG_ACTIVITY_NEW_TASK, which Android requires
     * when starting an activity from a non-activity context, and it is launched through
     * ActivityUtils.
     */
    public static void startAction(Activity context) {
        Intent intent;
        if (context == null) {
            intent = new Intent(App.getApp().getApplicationContext(), EntranceActivity.class);
        } else {
            intent = new Intent(context, EntranceActivity.class);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context == null) {
            ActivityUtils.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    private EntranceFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent() == null){
            return;
        }
        // A token is requested only when the "tt" extra is true. The call runs on the IO
        // scheduler, and the returned token overwrites the stored one on the main thread.
        if(getIntent().getBooleanExtra("tt",false)){
            App.getService().get_token("YOUR_TOKEN_KEY")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        UserShared.with().updateToken(result.getData().getToken());
                    });
        }



    }

    @Override
    protected View initView() {
        View layout = LayoutInflater.from(EntranceActivity.this).inflate(R.layout.activity_base1, null);
        return layout;
    }

    @Override
    protected void initData() {
        // An existing fragment is looked up first, so that after recreation the restored instance
        // is reused instead of a second one being added to fl_content.
        fragment = (EntranceFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            // Create the fragment
            fragment = EntranceFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }



    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Starts QQ login with iUiListener; the outcome comes back through onActivityResult, not to
     * this method.
     */
    public void qq_login() {
        ShareUtil.getInstance().qqLogin(this, iUiListener);
    }

    private IUiListener iUiListener = new IUiListener() {


        @Override
        public void onComplete(Object o) {
            // The raw SDK response is handed back to ShareUtil, which reports loading changes and
            // finally a UserInfo. Loading is switched on before the fragment continues with opHx.
            ShareUtil.getInstance().qqLogin(EntranceActivity.this, o, new ShareUtil.IQQLoginListener() {
                @Override
                public void onHxLogin(UserInfo info) {

                    setLoadingIndicator(true);
                    fragment.opHx(info);
                }

                @Override
                public void setLoading(boolean show) {
                    setLoadingIndicator(show);
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort(uiError.errorMessage);
            setLoadingIndicator(false);

        }

        @Override
        public void onCancel() {
            setLoadingIndicator(false);
        }

        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the QQ login request code is forwarded to the Tencent SDK, which dispatches the
        // outcome to the same iUiListener. super still runs for every request code.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
