/*
 * Runs the launch screen's two startup checks and reports each one to the view. updateV runs the
 * version check on a background thread and passes its completion on to the view at most once.
 * updateT fetches a token through the repository and stores it in user preferences. destroyThread
 * should be called when the screen goes away, since it interrupts a check that is still running
 * and rearms the once flag.
 */
package com.garrotro.lovechat.ui.index.common.launch;

import com.blankj.utilcode.util.LogUtils;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.a.Token;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.UpdateUtils;

@FragmentScope
public class LaunchPresenter extends BasePresenter<CommonRepository, LaunchContract.View, LaunchFragment> implements LaunchContract.Presenter {
    /**
     * Guards updateVersionPass so that repeated runs of the completion callback notify the view
     * only the first time; only destroyThread resets it.
     */
    boolean once;

    public LaunchPresenter(CommonRepository model, LaunchContract.View rootView, LaunchFragment rxFragment) {
        this.mModel = model;
        this.mView = rootView;
        this.rxFragment = rxFragment;
    }

    private Thread thread;
    @Override
    public void updateV() {
        thread = new Thread(() -> UpdateUtils.initVersion(true, 998, rxFragment.getActivity(), new Runnable() {
            @Override
            public void run() {
                if (!once)
                    mView.updateVersionPass();
                once=true;
            }
        }));
        thread.start();
    }
    @Override
    public void destroyThread(){
        if (thread!=null&&thread.isAlive()){
            thread.interrupt();
            // Rearmed only when a still-alive thread is interrupted; once the check has finished,
            // once stays true.
            once=false;
        }
    }
    @Override
    public void updateT() {
        // The request is bound to the fragment's lifecycle. Success saves the token and errors are
        // only logged. The view is told to proceed from onFinish, not from the success branch.
        mModel.getToken(rxFragment.bindToLifecycle(), new DefaultCallback<Result<Token>>() {

            @Override
            public boolean onResultOk(int requestCode, Result<Token> data) {
                UserShared.with().updateToken(data.getData().getToken());
                return super.onResultOk(requestCode, data);
            }

            @Override
            public boolean onResultOtherError(int requestCode, Result.Error error) {
                LogUtils.e(error.getErrorMessage());
                return super.onResultOtherError(requestCode, error);
            }

            @Override
            public boolean onCallException(Throwable t, Result.Error error) {
                LogUtils.e(error.getErrorMessage());
                return super.onCallException(t, error);
            }

            @Override
            public void onFinish() {
               mView.updateTokenPass();
            }
        });
    }
}
