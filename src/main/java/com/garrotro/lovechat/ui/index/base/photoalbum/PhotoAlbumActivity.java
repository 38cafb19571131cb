/*
 * Hosts PhotoAlbumFragment in a plain container layout and is opened for a result from another
 * fragment with a list of image strings. startAction stores the list under the key imgs, and
 * initData reads it back under that same key to build the fragment.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

import java.util.ArrayList;

public class PhotoAlbumActivity extends BaseActivity {

    public static void startAction(Fragment fragment, ArrayList<String> imgs, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PhotoAlbumActivity.class);
        intent.putExtra("imgs", imgs);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        PhotoAlbumFragment fragment = (PhotoAlbumFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A fragment is only created when the container is empty. When the activity is recreated,
        // the fragment the FragmentManager restores is kept and no second one is added.
        if (fragment == null) {
            //初始化fragment并传递参数
            fragment = PhotoAlbumFragment.newInstance(getIntent().getStringArrayListExtra("imgs"));
            //添加fragment到Activity
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
        // The result is set to OK as soon as the screen is set up, so the caller gets RESULT_OK
        // whichever way the user leaves.
        setResult(Activity.RESULT_OK);

    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
