/*
 * Shows an image revealed by press-and-hold. Holding the frame fl for 300 ms fades it out, and
 * lifting the finger cancels the pending fade and restores it. When isReceive is true, which is
 * the default, the first reveal also starts a one-shot countdown. That countdown fills a five-step
 * progress bar and closes the screen after about six seconds, whether or not the finger stays
 * down. When isReceive is false, fl is hidden and no countdown runs. onDestroy disposes the
 * countdown.
 */
package com.garrotro.lovechat.ui.index.common.readcancel;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.GlideApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ReadCancelActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tv_0)
    TextView tv_0;
    @BindView(R.id.pb)
    BGAProgressBar pb;
    @BindView(R.id.tv_pb)
    TextView tv_pb;
    @BindView(R.id.fl_pb)
    FrameLayout fl_pb;
    private ObjectAnimator anim;
    Disposable timer;
    private String url;
    private String from;
    private String msgId;
    private boolean isReceive;
    public static void startAction(Activity acitivity, String url,String from,String msgId,boolean isReceive) {
        Intent intent = new Intent(acitivity, ReadCancelActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("isReceive",isReceive);
        intent.putExtra("from",from);
        intent.putExtra("msgId",msgId);

        acitivity.startActivity(intent);
    }
    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_read_cancel,null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {

        // A missing extra counts as true, which enables the countdown.
        isReceive = getIntent().getBooleanExtra("isReceive",true);
        url = getIntent().getStringExtra("url");
        from = getIntent().getStringExtra("from");
        msgId = getIntent().getStringExtra("msgId");

        GlideApp.with(this)
                .load(url)
                .into(iv);
        tv_0.setText(isReceive?
                "按住查看\n只可查看一次":"按住查看");
        // Fades fl from opaque to transparent over 400 ms; stopPropertyAnim cancels the fade and
        // snaps alpha back to 1.
        anim = ObjectAnimator.ofFloat(fl, "alpha", 1f, 0f);
        anim.setDuration(400);

        fl_pb.setVisibility(View.GONE);
        // A max of 5 matches ticks 0 to 5, which are shown before the finish.
        pb.setMax(5);
        // 定义一个handler对象
        Handler handler = new Handler();

// 定义一个runnable对象
        Runnable runnable = () -> {
            startPropertyAnim();
            if(!isReceive)
                return;
            fl_pb.setVisibility(View.VISIBLE);
            // The timer is created only on the first reveal. Later presses reuse it, and releasing
            // the finger does not stop it.
            if (timer == null){
                timer =  Observable.interval(0,1,TimeUnit.SECONDS)
                        .take(10)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Skips ticks that arrive after onDestroy has cleared the field.
                                if(timer == null)
                                    return;
                                // Tick n shows progress n and "(5-n)s". So tick 0 shows 0 and 5s,
                                // tick 5 shows 5 and 0s, and tick 6, one second later, finishes
                                // the activity; take(10) bounds the stream beyond that.
                                if(aLong>5||timer.isDisposed()){
                                    finish();
                                }else {
                                    pb.setProgress(aLong.intValue());
                                    tv_pb.setText((5-aLong.intValue())+"s");
                                }

                            }
                        });
            }
        };
        fl.setOnTouchListener((v,event)->{
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Because of the 300 ms delay, a quick tap never starts the reveal: ACTION_UP
                // removes the runnable before it runs.
                handler.postDelayed(runnable, 300);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(runnable);

                stopPropertyAnim();
            }

            // Returning true consumes ACTION_DOWN, so the frame keeps receiving the later
            // ACTION_UP.
            return true;
        });
        if(!isReceive)
            fl.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer!=null&&!timer.isDisposed()){
            timer.dispose();
            timer = null;
        }
    }

    private void stopPropertyAnim() {
        anim.cancel();
        fl.setAlpha(1);
    }

    private void startPropertyAnim() {
        anim.start();
    }

}
