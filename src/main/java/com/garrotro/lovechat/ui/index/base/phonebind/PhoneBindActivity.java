/*
 * Hosts the phone-binding screen by placing one PhoneBindFragment in the fl_content container. The
 * two static starters put login details into Intent extras, and initData copies those extras into
 * the fragment's arguments. The wx_code extra becomes the fragment's code argument.
 */
package com.garrotro.lovechat.ui.index.base.phonebind;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class PhoneBindActivity extends BaseActivity {

    /**
     * Sets openid, access_token, qq_id, name, head_image and isConfigPwd but no wx_code, so the
     * fragment's code argument is null on this path.
     */
    public static void startAction(Activity activity,String openid,String access_token,String qq_id,String name,String head_image,boolean isConfigPwd){


        Intent intent = new Intent(activity, PhoneBindActivity.class);
        intent.putExtra("openid",openid);
        intent.putExtra("access_token",access_token);
        intent.putExtra("qq_id",qq_id);
        intent.putExtra("name",name);
        intent.putExtra("head_image",head_image);
        intent.putExtra("isConfigPwd",isConfigPwd);
        activity.startActivity(intent);
    }
    /**
     * Sets only wx_code, name and head_image; in initData the other strings read back as null and
     * isConfigPwd falls back to false.
     */
    public static void startActionWx(Activity activity,String wx_code,String name,String head_image){


        Intent intent = new Intent(activity, PhoneBindActivity.class);
        intent.putExtra("wx_code",wx_code);
        intent.putExtra("name",name);
        intent.putExtra("head_image",head_image);
        activity.startActivity(intent);
    }

    /**
     * Left empty; the fragment builds its own component in ComponentInject.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {


        // The layout is inflated with no parent and must contain fl_content, because initData
        // looks the fragment up there.
        return LayoutInflater.from(this).inflate(R.layout.activity_base1,null);
    }

    @Override
    protected void initData() {


        // Looks in fl_content first so that a fragment the FragmentManager restored after
        // re-creation is kept and a second one is not added.
        PhoneBindFragment phoneBindFragment = (PhoneBindFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        if (phoneBindFragment  == null) {
            // Create the fragment
            phoneBindFragment = PhoneBindFragment.newInstance(getIntent().getStringExtra("openid"),
                    getIntent().getStringExtra("access_token"),
                    getIntent().getStringExtra("qq_id"),
                    getIntent().getStringExtra("name"),
                    getIntent().getStringExtra("head_image"),
                    getIntent().getStringExtra("wx_code"),
                    getIntent().getBooleanExtra("isConfigPwd",false));
            FragmentUtils.add(getSupportFragmentManager(), phoneBindFragment,
                    R.id.fl_content);
        }
    }


}
