/*
 * Shows the result of a successful verification: the name, id and verification date passed in by
 * startAction are put into three text views. The timeline extra is a count of seconds that is
 * formatted as a year-month-day string. The back icon and the cancel view both close the screen.
 */
package com.garrotro.lovechat.ui.index.common.authsucceed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

import org.joda.time.DateTime;

public class AuthSucceedActivity extends BaseActivity {
    private String name;
    private String id;
    private String timeline;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;

    /**
     * Callers pass timeline as a decimal string of seconds, because onCreate parses it with
     * Long.parseLong and scales it by 1000.
     */
    public static void startAction(Activity activity, String name, String id, String timeline) {
        Intent i = new Intent(activity, AuthSucceedActivity.class);
        i.putExtra("name", name);
        i.putExtra("id", id);
        i.putExtra("timeline", timeline);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys read here must match the ones written in startAction.
        name = getIntent().getExtras().getString("name");
        id = getIntent().getExtras().getString("id");
        timeline = getIntent().getExtras().getString("timeline");

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv1.setText(name);
        tv2.setText(id);
        //认证时间
        DateTime dateTime = new DateTime(Long.parseLong(timeline) * 1000);
        // Joda formats in the default time zone; for example "1600000000" becomes 1600000000000 ms
        // before formatting.
        String authTime = dateTime.toString("yyyy-MM-dd");
        tv3.setText(authTime);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.v_cancel).setOnClickListener(v -> finish());
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_auth_succeed, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
