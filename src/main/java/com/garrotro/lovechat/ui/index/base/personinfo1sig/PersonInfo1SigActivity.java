/*
 * Opens the introduction editor for a result from a fragment, carrying the whole profile in intent
 * extras. On creation it puts a PersonInfo1SigFragment built from those extras into fl_content,
 * unless one is already there.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1sig;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 个人简介. Opened for result (request 8); on save it returns the new text under extra "name".
 * The other profile fields come along because save_profile stores the whole profile.
 */
public class PersonInfo1SigActivity extends BaseActivity {

    /**
     * Callers compare the request code in onActivityResult against this value.
     */
    public static final int REQUEST_CODE = 8;

    public static void startAction(Fragment fragment, String headImg, String name, long birthday, int height,
                                   int role, String content, int weight, int love) {
        Intent intent = new Intent(fragment.getActivity(), PersonInfo1SigActivity.class);
        intent.putExtra("headImg", headImg);
        intent.putExtra("name", name);
        intent.putExtra("birthday", birthday);
        intent.putExtra("height", height);
        intent.putExtra("role", role);
        intent.putExtra("content", content);
        intent.putExtra("weight", weight);
        intent.putExtra("love", love);
        // Started through the fragment, so the result goes back to that fragment's
        // onActivityResult rather than only to its activity.
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        PersonInfo1SigFragment fragment = (PersonInfo1SigFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // After recreation the fragment manager restores the old fragment, so it is reused and not
        // added a second time.
        if (fragment == null) {
            // Passes the extras unchanged; if getExtras is null, newInstance substitutes an empty
            // Bundle.
            fragment = PersonInfo1SigFragment.newInstance(getIntent().getExtras());
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }
}
