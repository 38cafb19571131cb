/*
 * Hosts SearchMsgFragment. startAction() puts the search key into the Intent, and initData()
 * passes that key to a new fragment placed in R.id.fl_content.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class SearchMsgActivity extends BaseActivity {
    public SearchMsgActivity() {

    }

    @Override
    protected void initData() {
        // Looks for an existing fragment first, so a recreated activity whose FragmentManager
        // restored the old fragment does not add a second copy.
        SearchMsgFragment findFragment = (SearchMsgFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (findFragment == null) {
            findFragment = SearchMsgFragment.newInstance(getIntent().getStringExtra("key"));
            FragmentUtils.add(getSupportFragmentManager(), findFragment, R.id.fl_content);
        }
    }

    @Override
    protected View initView() {
         // Inflated with a null parent, so no parent applies layout params from the layout's root
         // element here.
         return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }


    /**
     * The key may be null or empty; in that case the fragment skips its initial search.
     */
    public static void startAction(Activity context, String key) {
        Intent i = new Intent(context, SearchMsgActivity.class);
        i.putExtra("key",key);
        context.startActivity(i);
    }
}
