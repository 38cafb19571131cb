/*
 * Shows the chat-membership purchase screen: three plan rows filled from a server price list, the
 * days left on the current membership, and a pay button that opens a popup to choose Alipay or
 * WeChat. initView reads the arguments, wires the clicks and registers with EventBus, and initData
 * then asks the presenter for prices, which come back through get_vip_price_ok. Paying goes
 * through presenter.make_vip_order and returns via vip_pre_alipay_ok or vip_pre_weixin_ok into
 * alipay or weixinPay. A "9000" Alipay status or an Event_Pay_Result of type 0 shows the result
 * popup, whose confirm closes the activity and posts Event_Vip_Reload.
 */
package com.garrotro.lovechat.ui.index.common.chatmember;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.VipAlipay;
import com.garrotro.lovechat.app.domain.a.VipPrice;
import com.garrotro.lovechat.app.domain.c.PayResult;
import com.garrotro.lovechat.app.domain.d.Event_Pay_Result;
import com.garrotro.lovechat.app.domain.d.Event_Vip_Reload;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.common.chatmember.inject.ChatMemberModule;
import com.garrotro.lovechat.ui.index.common.chatmember.inject.DaggerChatMemberComponent;
import com.garrotro.lovechat.widget.xpopup.PayPopup;
import com.garrotro.lovechat.widget.xpopup.PayTipsPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatMemberFragment extends BaseFragment<ChatMemberPresenter> implements ChatMemberContract.View {

    /**
     * Value of msg.what for messages the Alipay thread sends to the Handler in alipay; any other
     * value falls to that Handler's default branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.ll)
    View ll;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.ll_item_1)
    LinearLayout ll_item_1;
    @BindView(R.id.ll_item_2)
    LinearLayout ll_item_2;
    @BindView(R.id.ll_item_3)
    LinearLayout ll_item_3;
    @BindView(R.id.tv_sale_tag_1)
    View tv_sale_tag_1;
    @BindView(R.id.tv_sale_tag_2)
    View tv_sale_tag_2;
    @BindView(R.id.tv_sale_tag_3)
    View tv_sale_tag_3;
    @BindView(R.id.iv_open)
    View iv_open;
    @BindView(R.id.tv_day)
    TextView tv_day;

    private boolean vipFlag;
    /**
     * Membership end time from the arguments. initView subtracts server time divided by 1000 from
     * it to get the days left.
     */
    private long vip_endline;
    /**
     * Prices in server order, filled by get_vip_price_ok. Index 0 backs rb3/ll_item_3, index 1
     * rb2/ll_item_2 and index 2 rb1/ll_item_1.
     */
    private List<VipPrice> list;
    /**
     * Channel sent with every order. It is 1 until initView derives it from the app's channel
     * string.
     */
    private int channel = 1;

    /**
     * The keys "b" and "vip_endline" must match the ones initView reads back.
     */
    public static ChatMemberFragment newInstance(boolean vipFlag, long vipEndline) {
        Bundle args = new Bundle();
        args.putBoolean("b",vipFlag);
        args.putLong("vip_endline",vipEndline);
        ChatMemberFragment fragment = new ChatMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_member_x, container, false);
    }


    @Override
    protected void ComponentInject() {
        // Builds the component from the app component and a module holding this fragment, which
        // sets mPresenter; initData and the pay callbacks use mPresenter, so this must run first.
        DaggerChatMemberComponent.builder().appComponent(App.getApp().getAppComponent()).chatMemberModule(new ChatMemberModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        vip_endline = getArguments().getLong("vip_endline");
        vipFlag = getArguments().getBoolean("b");
        list = new ArrayList<>();
        // Paired with unregister in onDestroy; without it the Event_Pay_Result subscriber below
        // never fires.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(getActivity(), ll);
        iv_back.setOnClickListener(v -> getActivity().finish());
        // Clears all three buttons, then checks rb2, so the middle row (list index 1) is
        // preselected.
        resetRb();
        rb2.setChecked(true);
        // The three buttons are kept exclusive by hand: clicking one unchecks the other two,
        // leaving at most one checked.
        rb1.setOnClickListener(v -> {
            rb2.setChecked(false);
            rb3.setChecked(false);
        });
        rb2.setOnClickListener(v -> {
            rb1.setChecked(false);
            rb3.setChecked(false);
        });
        rb3.setOnClickListener(v -> {
            rb1.setChecked(false);
            rb2.setChecked(false);
        });
        iv_open.setOnClickListener(v -> {
            //防重复点击
            if (DoubleUtils.isFastDoubleClick()){
                return;
            }
            pay();
        });
        // Integer division truncates. For example, a difference of 100000 gives 1 day and 172800
        // gives 2; a lapsed membership gives a negative value, which the next line shows as 0.
        long day = (vip_endline - (UserShared.with().getRealServerTime()/1000)) / 60 / 60 / 24;
        tv_day.setText("还剩" + (day < 0 ? 0 : day) + "天");
        // Replaces the default channel of 1 before any order can be placed.
        channel = AppStringUtil.getChannel(AppStringUtil.getChannelStr(App.getApp().getApplicationContext()));
    }

    @Override
    protected void initData() {
        // Asks for prices of type "1"; the answer arrives in get_vip_price_ok, or in
        // get_vip_price_fail, which closes the screen.
        mPresenter.get_vip_price("1");
    }

    /**
     * Maps the checked button to a price entry in reverse order (rb1 → list[2], rb3 → list[0]). If
     * prices have not loaded yet, the entry is null and the click does nothing.
     */
    private void pay() {
        VipPrice vipPrice = null;
        if (rb1.isChecked()) {
            vipPrice = list.size() > 2 ? list.get(2) : null;
        } else if (rb2.isChecked()) {
            vipPrice = list.size() > 1 ? list.get(1) : null;
        } else if (rb3.isChecked()) {
            vipPrice = list.size() > 0 ? list.get(0) : null;
        } else {
            ToastUtils.showLong("请选择充值金额");
           return;
        }
        if (vipPrice != null) {
            new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(new PayPopup(getContext(), vipPrice.getPrice(), vipPrice.getProductId(), new PayPopup.PayMethodCallback() {
                @Override
                public void onAlipay(String productId) {
                    if (DoubleUtils.isFastDoubleClick()){
                        return;
                    }
                    // Pay type "1" makes the presenter request Alipay pre-pay data after the order
                    // is created; the channel is sent as text.
                    mPresenter.make_vip_order("1", "1", productId, channel+"");
                }

                @Override
                public void onWeChatPay(String productId) {
                    if (DoubleUtils.isFastDoubleClick()){
                        return;
                    }
                    // Pay type "2" routes the presenter to the WeChat pre-pay request instead.
                    mPresenter.make_vip_order("1", "2", productId,channel+"");
                }
            })).show();
        }
    }

    private void resetRb(){
        rb1.setChecked(false);
        rb2.setChecked(false);
        rb3.setChecked(false);
    }

    /**
     * Shared success path for both payment methods. Its confirm closes the activity first, then
     * posts Event_Vip_Reload so other listeners refresh membership state.
     */
    private void showPayResult() {
        new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(new PayTipsPopup(getContext(), new PayTipsPopup.Aaa() {
            @Override
            public void doit() {
                getActivity().finish();
                EventBus.getDefault().post(new Event_Vip_Reload());
            }
        })).show();
    }

    //----------------------支付宝支付-----------------------------------------

    private void alipay(final String orderInfo) {
        // A Handler built with no Looper argument uses the Looper of the thread that calls alipay,
        // so handleMessage runs there and not on the pay thread.
        Handler mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();

                        // Only the status "9000" shows the result popup; any other status ends
                        // here with no message.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            showPayResult();
                        }
                        break;
                    }
                    default:
                        ToastUtils.showLong("其他。。。。。");
                        break;
                }
            }
        };
        // payV2 blocks until the payment UI returns, so it runs on a new thread and hands its
        // result map back through mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(getActivity());
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //-----------------------------微信支付------------------------------------------------------

    private void weixinPay(String orderInfo) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!TextUtils.isEmpty(orderInfo)) {
            PayReq req = new PayReq();
            // Reads the order string as key=value pairs joined by "&", copying the seven known
            // keys into the request and ignoring unknown keys and empty pieces.
            String[] split = orderInfo.split("&");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    // Only pieces that split into exactly two parts are used, so a value that
                    // itself contains "=" is dropped and its field stays unset.
                    if (s.split("=").length == 2) {
                        switch (s.split("=")[0]) {
                            case "appid":
                                req.appId = s.split("=")[1];
                                break;
                            case "partnerid":
                                req.partnerId = s.split("=")[1];
                                break;
                            case "prepayid":
                                req.prepayId = s.split("=")[1];
                                break;
                            case "package":
                                req.packageValue = s.split("=")[1];
                                break;
                            case "noncestr":
                                req.nonceStr = s.split("=")[1];
                                break;
                            case "timestamp":
                                req.timeStamp = s.split("=")[1];
                                break;
                            case "sign":
                                req.sign = s.split("=")[1];
                                break;
                        }
                    }
                }
            }
            //扩展字段
            req.extData = "recharge";
            // If checkArgs rejects the request because the parsed fields are incomplete, nothing
            // is sent and a failure toast is shown instead.
            if (req.checkArgs()) {
                api.sendReq(req);
            } else {
                ToastUtils.showLong("支付信息异常，支付失败");
            }
        } else {
            ToastUtils.showLong("支付信息异常，支付失败");
        }
    }

    @Override
    public void get_vip_price_ok(List<VipPrice> vipPrices) {
        // Replaces rather than appends, so a repeated price load does not shift the indices that
        // pay() relies on.
        list.clear();
        list.addAll(vipPrices);
        for (int i = 0; i < list.size(); i++) {
            // Only the first three entries get a row; any further entries stay in the list but
            // cannot be picked.
            if (i < 3) {
                makeVP(i, list.get(i));
            }
        }
    }

    /**
     * Fills the rows in reverse (index 0 → ll_item_3), matching the reversed lookup in pay().
     */
    private void makeVP(int index, VipPrice vipPrice) {
        switch (index) {
            case 0:
                makeVPView(ll_item_3, vipPrice, tv_sale_tag_3);
                break;
            case 1:
                makeVPView(ll_item_2, vipPrice, tv_sale_tag_2);
                break;
            case 2:
                makeVPView(ll_item_1, vipPrice, tv_sale_tag_1);
                break;
        }
    }

    /**
     * Expects the row's children 0, 1 and 2 to be TextViews for duration, price and unit price.
     */
    private void makeVPView(LinearLayout linearLayout, VipPrice vipPrice, View tv_sale_tag) {
        ((TextView) linearLayout.getChildAt(0)).setText(vipPrice.getMonth() + "个月");
        // Hidden first, so a parse failure in the next block leaves the tag hidden; it shows only
        // when old_price and price parse and differ.
        tv_sale_tag.setVisibility(View.GONE);
        try {
            if (Double.parseDouble(vipPrice.getOld_price()) - Double.parseDouble(vipPrice.getPrice()) != 0) {
                tv_sale_tag.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        try {
            ((TextView) linearLayout.getChildAt(1)).setText("¥ " + NumberUtils.format(Double.parseDouble(vipPrice.getPrice()), 2));
        } catch (Exception e) {
            ((TextView) linearLayout.getChildAt(1)).setText("¥ -");
        }
        // Multi-month plans show price per month. For example, price "68" over 3 months gives 22.7
        // 元/月; a price that fails to parse shows "-".
        if (vipPrice.getMonth() > 1) {
            try {
                ((TextView) linearLayout.getChildAt(2)).setText("低至" + NumberUtils.format(Double.parseDouble(vipPrice.getPrice()) / (double) vipPrice.getMonth(), 1) + "元/月");
            } catch (Exception e) {
                ((TextView) linearLayout.getChildAt(2)).setText("低至-元/月");
            }
        } else if (vipPrice.getMonth() == 1) {
            // Single-month plans show price / 30 per day. For example, "30" gives 1.0 元/天; a month
            // of 0 or less falls to the fixed "*" text.
            try {
                ((TextView) linearLayout.getChildAt(2)).setText("低至" + NumberUtils.format(Double.parseDouble(vipPrice.getPrice()) / 30, 1) + "元/天");
            } catch (Exception e) {
                ((TextView) linearLayout.getChildAt(2)).setText("低至-元/天");
            }
        } else {
            ((TextView) linearLayout.getChildAt(2)).setText("低至*元/天");
        }
    }

    @Override
    public void get_vip_price_fail() {
        ToastUtils.showLong("会员金额获取失败，请稍后重试");
        // Closes the screen, since pay() cannot pick a plan without prices.
        getActivity().finish();
    }

    @Override
    public void make_vip_order_fail() {
        ToastUtils.showLong("创建订单失败");
    }

    @Override
    public void vip_pre_alipay_ok(VipAlipay vipAlipay) {
        alipay(vipAlipay.getStr());
    }

    @Override
    public void vip_pre_alipay_fail() {
        ToastUtils.showLong("支付宝订单创建失败");
    }

    @Override
    public void vip_pre_weixin_ok(VipAlipay vipAlipay) {
        weixinPay(vipAlipay.getStr());
    }

    @Override
    public void vip_pre_weixin_fail() {
        ToastUtils.showLong("微信订单创建失败");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread. A type of 0 shows the same popup as a successful Alipay
     * result; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Pay_Result(Event_Pay_Result data) {
        if (data.getType() == 0) {
            showPayResult();
        }
    }
}
