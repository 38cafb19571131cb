/*
 * Activity that hosts ChatMoreFragment. startAction packs the peer's name, avatar and IM id into
 * the intent, and initData forwards them into a new fragment placed in fl_content.
 */
package com.garrotro.lovechat.ui.index.message.chatmore;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class ChatMoreActivity extends BaseActivity {
    /**
     * The extra keys must match the ones initData reads back.
     */
    public static void startAction(Activity activity,String name,String img,String id){
        Intent intent = new Intent(activity,ChatMoreActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("img",img);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1,null);
    }

    @Override
    protected void initData() {
        // Looking up the existing fragment first keeps a fragment restored after recreation from
        // being added a second time.
        ChatMoreFragment fragment = (ChatMoreFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment==null){
            fragment = ChatMoreFragment.newInstance(getIntent().getStringExtra("name"),
                    getIntent().getStringExtra("img"),
                    getIntent().getStringExtra("id"));
            FragmentUtils.add(getSupportFragmentManager(),fragment,R.id.fl_content);
        }
    }

    /**
     * Nothing is injected here; the fragment builds its own component in ComponentInject.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
