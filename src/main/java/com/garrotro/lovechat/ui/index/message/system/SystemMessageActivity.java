/*
 * Hosts the system-notification list: startAction launches it, initView inflates a shared layout,
 * and initData places a SystemMessageFragment in the content frame. When the activity is
 * destroyed, it posts an Event_Message_Update on the default EventBus so subscribers can react
 * once the screen is left.
 */
package com.garrotro.lovechat.ui.index.message.system;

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

public class SystemMessageActivity extends BaseActivity {

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, SystemMessageActivity.class));
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
        return view;
    }


    @Override
    protected void initData() {
        // Reuses a fragment the manager already holds in fl_content, as after recreation, so only
        // one list is added.
        SystemMessageFragment rxFragment = (SystemMessageFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (rxFragment == null) {
            rxFragment = SystemMessageFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), rxFragment, R.id.fl_content);
        }

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new Event_Message_Update());
    }
}
