/*
 * Runs the membership purchase screen. It loads up to three price tiers from the presenter, shows
 * the remaining VIP days, and lets the user pick one tier and a pay method. The chosen method
 * becomes an order request. The presenter answers with a prepay string, which is handed to the
 * Alipay SDK on a worker thread or parsed into a WeChat PayReq. Success from either path opens a
 * result dialog that closes the screen and posts Event_Vip_Reload. The fragment stays registered
 * on the EventBus from initView until onDestroy.
 */
package com.garrotro.lovechat.ui.index.common.member;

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
import com.garrotro.lovechat.ui.index.common.member.inject.DaggerMemberComponent;
import com.garrotro.lovechat.ui.index.common.member.inject.MemberModule;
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

public class MemberFragment extends BaseFragment<MemberPresenter> implements MemberContract.View {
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

    /**
     * Sent with every order as a decimal string. The default 1 is replaced in initView by the
     * value derived from the app's channel string.
     */
    private int channel = 1;

    /**
     * Holds the latest price list in server order. get_vip_price_ok replaces it wholesale, and
     * pay() indexes it by the checked button.
     */
    private List<VipPrice> list;
    private long vip_endline;
    private boolean autoRenew;

    /**
     * Stores both values in the fragment arguments under the same keys the activity uses. That way
     * they survive fragment recreation and are read back in initView.
     */
    public static MemberFragment newInstance(boolean b, long v) {
        Bundle args = new Bundle();
        args.putBoolean("b", b);
        args.putLong("vip_endline", v);
        MemberFragment fragment = new MemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_x, container, false);
    }

    @Override
    protected void ComponentInject() {
        // Builds the component from the app-wide component plus a module wrapping this view.
        // Injection fills mPresenter, which must happen before initData calls it.
        DaggerMemberComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .memberModule(new MemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        vip_endline = getArguments().getLong("vip_endline");
        autoRenew = getArguments().getBoolean("b");
        list = new ArrayList() ;
        //接收支付结果事件
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(getActivity(), ll);
        iv_back.setOnClickListener(v->{
            getActivity().finish();
        });
        // Clears all three buttons, then checks the middle tier as the default selection.
        resetRb();
        rb2.setChecked(true);
        // Each click listener unchecks the other two buttons, so at most one tier stays checked
        // for pay().
        rb1.setOnClickListener(v->{
            rb2.setChecked(false);
            rb3.setChecked(false);
        });
        rb2.setOnClickListener(v->{
            rb1.setChecked(false);
            rb3.setChecked(false);
        });
        rb3.setOnClickListener(v->{
            rb1.setChecked(false);
            rb2.setChecked(false);
        });
        iv_open.setOnClickListener(v->{
            // Drops taps that DoubleUtils considers too close together, so one press does not open
            // two pay dialogs.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            pay();
        });
        //会员剩余天数
        long dif = ( vip_endline- (UserShared.with().getRealServerTime()/1000)) / 60 / 60 / 24;
        // The difference in seconds is integer-divided by 86400. For example, 259200 gives 3 and
        // shows "还剩3天". A partial day is dropped, and a negative difference (an expired
        // membership) is shown as 0.
        tv_day.setText("还剩" + (dif < 0 ? 0 : dif) + "天");
        channel = AppStringUtil.getChannel(AppStringUtil.getChannelStr(App.getApp().getApplicationContext()));
    }

    @Override
    protected void initData() {
        // Asks for prices of vip_id "1". The answer arrives later through get_vip_price_ok or
        // get_vip_price_fail.
        mPresenter.get_vip_price("1");
    }

    //开通
    private void pay(){
        // The buttons map to list in reverse: rb1 takes index 2, rb2 index 1, rb3 index 0. This
        // matches makeVP, which fills ll_item_3 from index 0. A tier whose price has not arrived
        // does nothing.
        VipPrice v;
        if(rb1.isChecked()){
            v = list.size() > 2 ? list.get(2) : null;
        }else if(rb2.isChecked()){
            v = list.size() > 1 ? list.get(1) : null;
        }else if(rb3.isChecked()){
            v = list.size() > 0 ? list.get(0) : null;
        }else{
            ToastUtils.showLong("请选择充值金额");
            return;
        }

        if (v != null) {
            //显示支付方式
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new PayPopup(getContext(), v.getPrice(), v.getProductId(), new PayPopup.PayMethodCallback() {
                        @Override
                        public void onAlipay(String product_id) {
                            // Each pay-method button carries its own fast-tap guard, so one tap
                            // creates at most one order.
                            if (DoubleUtils.isFastDoubleClick()) {
                                return;
                            }
                            // The second argument is the pay type: "1" from onAlipay, "2" from
                            // onWeChatPay. vip_id "1" matches the price request in initData.
                            mPresenter.make_vip_order("1" , "1" , product_id , channel + "");
                        }

                        @Override
                        public void onWeChatPay(String product_id) {
                            if (DoubleUtils.isFastDoubleClick()) {
                                return;
                            }
                            mPresenter.make_vip_order("1" , "2" , product_id , channel + "");
                        }
                    }))
                    .show();
        }
    }

    private void resetRb(){
        rb1.setChecked(false);
        rb2.setChecked(false);
        rb3.setChecked(false);
    }

    //支付结果
    private void showPayResult(){
        // Asks the user to confirm the result. On confirm, the activity is finished and
        // Event_Vip_Reload is posted so other subscribers can refresh their VIP state.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new PayTipsPopup(getContext(), new PayTipsPopup.Aaa() {
                    @Override
                    public void doit() {
                        getActivity().finish();
                        EventBus.getDefault().post(new Event_Vip_Reload());
                    }
                }))
                .show();
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the looper of the thread that constructs the fragment. Alipay results posted
     * from the pay thread are therefore handled there, and showPayResult can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showPayResult();
                    }
                    break;
                }
                default:
                    // Only SDK_PAY_FLAG is ever sent from this class, so this branch fires only
                    // for some other message code.
                    ToastUtils.showLong("其他。。。。。");
                    break;
            }
        }
    };

    // 支付宝支付，在子线程中调起
    private void alipay(String orderInfo){
        // payV2 blocks until the Alipay flow ends, which is why it runs on a fresh thread. The
        // result travels back to the UI thread through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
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

    //微信
    private void weixinPay(String data){
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        // Parses data as "key=value" pairs joined by '&'. Known keys fill the matching PayReq
        // field and unknown keys are ignored.
        if (!TextUtils.isEmpty(data)) {
            String[] datas = data.split("&");
            for (String s : datas) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                // A piece that splits into anything other than exactly two parts is skipped. For
                // example, "a=" yields one part and "a=b=c" yields three.
                if (s.split("=").length != 2) {
                    continue;
                }
                switch (s.split("=")[0]) {
                    case "appid":
                        request.appId = s.split("=")[1];
                        break;
                    case "partnerid":
                        request.partnerId = s.split("=")[1];
                        break;
                    case "prepayid":
                        request.prepayId = s.split("=")[1];
                        break;
                    case "timestamp":
                        request.timeStamp = s.split("=")[1];
                        break;
                    case "noncestr":
                        request.nonceStr = s.split("=")[1];
                        break;
                    case "package":
                        request.packageValue = s.split("=")[1];
                        break;
                    case "sign":
                        request.sign = s.split("=")[1];
                        break;
                }
            }
            // Tags the request with "recharge", which WeChat carries back with its response.
            request.extData = "recharge";
            // checkArgs rejects a request whose required fields are missing. In that case nothing
            // is sent and the same failure toast is shown as for empty data.
            if (request.checkArgs()) {
                api.sendReq(request);
            } else {
                ToastUtils.showLong("支付信息异常，支付失败");
            }
        } else {
            ToastUtils.showLong("支付信息异常，支付失败");
        }
    }

    //获取会员金额成功
    @Override
    public void get_vip_price_ok(List<VipPrice> list) {
        //获取会员价格
        this.list.clear();
        // Copies into the field list so pay() sees the new prices. Only the first three entries
        // are displayed. With fewer than three, the unfilled tiers keep their layout text and
        // pay() ignores them.
        this.list.addAll(list);
        for(int i = 0 ; i < this.list.size() && i < 3 ; i++){
            makeVP(i , this.list.get(i));
        }
    }

    //把VIP价格放到对应的控件上
    private void makeVP(int i , VipPrice p){
        // Index 0 fills the third card and index 2 the first. This mirrors the button mapping in
        // pay(), so a card and its radio button refer to the same entry.
        switch (i){
            case 0 :
                makeVPView(ll_item_3 , p , tv_sale_tag_3);
                break;
            case 1 :
                makeVPView(ll_item_2 , p , tv_sale_tag_2);
                break;
            case 2 :
                makeVPView(ll_item_1 , p , tv_sale_tag_1);
                break;
        }
    }

    //<LinearLayout 包含的第1个TextView -- XX个月
    //<LinearLayout 包含的第2个TextView -- 总金额
    //<LinearLayout 包含的第3个TextView -- 均 XXX
    private void makeVPView(LinearLayout ll , VipPrice p , View tv_sale_tag){
        //3个月
        TextView v_month = (TextView)ll.getChildAt(0);
        // Each card must have TextViews as its first three children, in the order month, total,
        // per-unit. Otherwise these casts fail.
        v_month.setText(p.getMonth() + "个月");

        //角标优惠标签
        tv_sale_tag.setVisibility(View.GONE);
        // The tag is hidden first and shown only when old_price and price parse to different
        // numbers. A parse failure leaves it hidden.
        try {
            // 符合优惠
            if (Double.parseDouble(p.getOld_price()) - Double.parseDouble(p.getPrice()) != 0) {
                tv_sale_tag.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}

        //价格
        TextView v_price = ((TextView)ll.getChildAt(1));

        try{
            // A price of "68" shows as "¥ 68.00". An unparsable price shows "¥ -".
            double sum = Double.parseDouble(p.getPrice());
            v_price.setText("¥ " + NumberUtils.format(sum , 2));
        }catch (Exception e){
            v_price = ((TextView)ll.getChildAt(1));
            v_price.setText("¥ " + "-");
        }

        //XX元/月
        TextView vm = (TextView)ll.getChildAt(2);
        // Multi-month tiers divide by the month count: "90" over 3 months shows "低至30.0元/月". A
        // one-month tier divides by 30 days instead, and a month count of 0 or less shows "*".
        if (p.getMonth() > 1) {
            try {
                double sum = Double.parseDouble(p.getPrice());
                sum = sum / p.getMonth();
                vm.setText("低至" + NumberUtils.format(sum , 1) + "元/月");
            }catch (Exception e){
                ((TextView)ll.getChildAt(2)).setText("低至" + "-元/月");
            }
        }else if(p.getMonth() == 1){
            try {
                double price = Double.parseDouble(p.getPrice());
                vm.setText("低至" + NumberUtils.format(price / 30, 1) + "元/天");
            }catch (Exception e){
                ((TextView)ll.getChildAt(2)).setText("低至" + "-元/天");
            }
        }else{
            ((TextView)ll.getChildAt(2)).setText("低至" + "*元/天");
        }
    }

    @Override
    public void get_vip_price_fail() {
        // Without prices the screen has nothing to sell, so it closes after the toast.
        ToastUtils.showLong("会员金额获取失败，请稍后重试");
        getActivity().finish();
    }

    @Override
    public void make_vip_order_fail() {
        ToastUtils.showLong("创建订单失败");
    }

    @Override
    public void vip_pre_alipay_ok(VipAlipay data) {
        // The string returned by the presenter is passed unchanged to payV2 as the order info.
        alipay(data.getStr());
    }

    @Override
    public void vip_pre_alipay_fail() {
        ToastUtils.showLong("支付宝订单创建失败");
    }

    @Override
    public void vip_pre_weixin_ok(VipAlipay data) {
        // The WeChat prepay also arrives as a VipAlipay. Its string is expected to hold the
        // '&'-joined pairs that weixinPay parses.
        weixinPay(data.getStr());
    }

    @Override
    public void vip_pre_weixin_fail() {
        ToastUtils.showLong("微信订单创建失败");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView. Without it, the bus would keep delivering pay
        // results to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the dialog can be shown directly. Only type 0 opens it, and
     * any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Pay_Result(Event_Pay_Result d) {
        //支付结果
        if(d.getType() == 0){
            showPayResult();
        }
    }


}
