/*
 * Hosts CoinListFragment in a plain content layout. startAction launches the activity with an int
 * list type in its extras, and initData adds the fragment for that type only when the content
 * container does not already hold one.
 */
package com.garrotro.lovechat.ui.index.common.coinlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class CoinListActivity extends BaseActivity {

    public static void startAction(Activity activity, int type) {
        Intent intent = new Intent(activity, CoinListActivity.class);
        // The key "type" must match the one initData reads. If it is missing, the value defaults
        // to 0, which CoinListFragment treats as TYPE_COIN.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        CoinListFragment rootFragment = (CoinListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // After recreation the fragment manager restores the fragment into fl_content, so this
        // check stops a second copy from being added on top.
        if (rootFragment == null) {
            rootFragment = CoinListFragment.newInstance(getIntent().getIntExtra("type", 0));
            FragmentUtils.add(getSupportFragmentManager(), rootFragment, R.id.fl_content);
        }
    }

    /**
     * Left empty because the activity takes no injections; the fragment builds its own component.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }


}
