package com.garrotro.lovechat.ui.index.message.attention;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.domain.d.Event_Message_Update;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the follow-notification list. A push (OpenUrlUtils) may start it with an "id" extra; the
 * list is the same either way.
 */
public class AttentionMessageActivity extends BaseActivity {

    public static void startAction(Activity from) {
        Intent starter = new Intent(from, AttentionMessageActivity.class);
        from.startActivity(starter);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // After a recreation the fragment manager restores the fragment into fl_content, so it is
        // looked up before a new one is added.
        AttentionMessageFragment fragment = (AttentionMessageFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = AttentionMessageFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //不管什么场景下有变化
        EventBus.getDefault().post(new Event_Message_Update());
    }
}
