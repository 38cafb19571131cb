/*
 * Shows a form for an Alipay account and account-holder name, with a displayed count, rules text
 * and an agreement checkbox, and submits it through the injected presenter. initView reads id,
 * count and type from the arguments and wires up the fields. setVerifyInfo installs the confirm
 * handler, which validates the form, asks for confirmation and calls tixian. An Event_Auth on the
 * EventBus asks the presenter for verify info again a second later. tixianOk posts Event_Market
 * and closes the screen.
 */
package com.garrotro.lovechat.ui.index.common.tixian;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.VerifyInfo;
import com.garrotro.lovechat.app.domain.d.Event_Auth;
import com.garrotro.lovechat.app.domain.d.Event_Market;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.ui.index.common.tixian.inject.DaggerTiXianComponent;
import com.garrotro.lovechat.ui.index.common.tixian.inject.TiXianModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TiXianFragment extends BaseFragment<TiXianPresenter> implements TiXianContract.View {
    @Override protected View initView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tixian, container, false);
    }

    /**
     * Builds the component from the app component and a module holding this view, then injects
     * mPresenter.
     */
    @Override protected void ComponentInject() {
        DaggerTiXianComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .tiXianModule(new TiXianModule(this))
                .build()
                .inject(this);
    }

    /**
     * Called with null so the confirm button is wired without waiting for verify info.
     */
    @Override protected void initData() {
        setVerifyInfo(null);
    }

    @BindView(R.id.iv_back) View iv_back;
    @BindView(R.id.ll) View ll;
    @BindView(R.id.et_account) EditText et_account;
    @BindView(R.id.iv_account_clear) View iv_account_clear;
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.iv_name_clear) View iv_name_clear;
    @BindView(R.id.tv_tips) TextView tv_tips;
    @BindView(R.id.tv_op_tips) View tv_op_tips;
    @BindView(R.id.v_next) TextView v_next;
    @BindView(R.id.cb) CheckBox cb;
    @BindView(R.id.tv_count) TextView tv_count;

    /**
     * Tapping the agreement label toggles the checkbox, so the label behaves as part of it.
     */
    @OnClick(R.id.cb_xy) public void cb_xy() {
        cb.setChecked(!cb.isChecked());
    }

    /**
     * id and type are read from the arguments in initView and sent unchanged with each tixian
     * call; count is only displayed.
     */
    String id;
    private int count;
    int type;

    /**
     * Passes the values in a Bundle so they survive the fragment being recreated by the system.
     */
    public static TiXianFragment newInstance(String id, int count, int type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("count", count);
        args.putInt("type", type);
        TiXianFragment fragment = new TiXianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initView() {
        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        id = getArguments().getString("id");
        count = getArguments().getInt("count");
        type = getArguments().getInt("type");

        StatusBarUtil.setPaddingSmart(getActivity(), ll);

        iv_back.setOnClickListener(v -> getActivity().finish());

        et_account.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the account field has text.
                iv_account_clear.setVisibility((s.length() == 0 ? View.GONE : View.VISIBLE));
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        // Emptying the field fires onTextChanged, which hides this button again.
        iv_account_clear.setOnClickListener(v -> {
            et_account.setText("");
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_name_clear.setVisibility((s.length() == 0 ? View.GONE : View.VISIBLE));
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        iv_name_clear.setOnClickListener(v -> {
            et_name.setText("");
        });
        // Builds the rules text as one spanned string: a bold dark heading line, then four grey
        // lines, all at 13sp.
        tv_tips.setText(SpanUtils.with(tv_tips)
                .appendLine("提现规则:")
                .setBold()
                .setForegroundColor(Color.parseColor("#333333"))
                .setFontSize(13, true)
                .appendLine("1、请输入正确的支付宝账账号和名称")
                .setForegroundColor(Color.parseColor("#999999"))
                .setFontSize(13, true)
                .appendLine("2、每日可提现1次，提现1-3个工作日到账（法定节假日顺延）")
                .setForegroundColor(Color.parseColor("#999999"))
                .setFontSize(13, true)
                .appendLine("3、支付宝必须打开隐私设置，并开启“通过手机号找到我”")
                .setForegroundColor(Color.parseColor("#999999"))
                .setFontSize(13, true)
                .appendLine("4、如因个人原因导致提现未到账，平台概不负责")
                .setForegroundColor(Color.parseColor("#999999"))
                .setFontSize(13, true)
                .create());

        tv_count.setText(String.valueOf(count));
        // Registered here and unregistered in onDestroy, so Event_Auth reaches this fragment only
        // between those two points.
        EventBus.getDefault().register(this);

        // Placeholder handler. A View keeps one click listener, so whichever of this line and
        // setVerifyInfo runs last decides what the button does.
        v_next.setOnClickListener(v -> {
            ToastUtils.showLong("数据加载异常，请稍后尝试");
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tapping tv_p_1 hands the hosting activity to ShareUtil.gotoMainPage with 5.
     */
    @OnClick(R.id.tv_p_1) public void tv_p_1() {
        ShareUtil.getInstance().gotoMainPage(getActivity(), 5);
    }

    /**
     * Success callback from the contract. Event_Market is posted to the bus before the hosting
     * activity finishes.
     */
    @Override public void tixianOk() {
        ToastUtils.showLong("申请成功~");
        EventBus.getDefault().post(new Event_Market());
        getActivity().finish();
    }

    /**
     * Hides the tips view, syncs the name clear button with the current text and turns the next
     * button into a confirm button. The argument is never read, so null is accepted.
     */
    @Override public void setVerifyInfo(VerifyInfo verifyInfo) {
        tv_op_tips.setVisibility(View.GONE);
        iv_name_clear.setVisibility(et_name.length() == 0 ? View.GONE : View.VISIBLE);
        v_next.setText("确定");
        v_next.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure: empty account, then empty name,
            // then unchecked agreement.
            if (StringUtils.isEmpty(et_account.getText().toString())) {
                ToastUtils.showLong("请输入提现账号");
            } else if (StringUtils.isEmpty(et_name.getText().toString())) {
                ToastUtils.showLong("请输入支付宝对应账号姓名");
            } else if (!cb.isChecked()) {
                ToastUtils.showLong("请阅读并接受服务协议");
            } else {
                // The dialog shows the entered account before anything is sent; cancelling does
                // nothing.
                AppStringUtil.showConfirm(getActivity(),
                        "支付宝账号:" + et_account.getText().toString(), "确定", "取消", true,
                        new AppStringUtil.ConfirmCallback() {
                            @Override public void doit() {
                                // The duration argument is passed as the fixed value 1.
                                mPresenter.tixian(id, 1,
                                        et_account.getText().toString(),
                                        et_name.getText().toString(), type);
                            }

                            @Override public void doClose() {

                            }
                        });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void Event_Auth(Event_Auth event) {
        // Verify info is requested again 1000 ms after the event. The call is posted through ll,
        // so it runs on the main thread.
        ll.postDelayed(() -> {
            mPresenter.get_verify_info();
        }, 1000);
    }
}
