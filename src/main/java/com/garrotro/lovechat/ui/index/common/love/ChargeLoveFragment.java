/*
 * Runs the coin recharge screen. It asks the presenter for coin packages, the balance and banners,
 * and renders each package as a tappable card. A tap opens a payment popup, and the method chosen
 * there makes the presenter create an order. The presenter answers with a prepared payment string.
 * alipay runs that string on a worker thread and hands the result back through mHandler, while
 * weixinPay parses it into a WeChat PayReq. An Event_Pay_Result of type 0 is handled like a
 * successful Alipay status and also reloads the balance. In first-purchase mode (isFirst) the
 * screen opens payment for the 30.00 package by itself, and success shows a different result
 * popup.
 */
package com.garrotro.lovechat.ui.index.common.love;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.VipAlipay;
import com.garrotro.lovechat.app.domain.c.CoinConfig;
import com.garrotro.lovechat.app.domain.c.PayResult;
import com.garrotro.lovechat.app.domain.c.TixianBanner;
import com.garrotro.lovechat.app.domain.d.Event_Market;
import com.garrotro.lovechat.app.domain.d.Event_Pay_Result;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.MyBannerAdapter;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListActivity;
import com.garrotro.lovechat.ui.index.common.love.inject.ChargeLoveModule;
import com.garrotro.lovechat.ui.index.common.love.inject.DaggerChargeLoveComponent;
import com.garrotro.lovechat.ui.index.common.market.MarketActivity;
import com.garrotro.lovechat.widget.xpopup.GLFirstResultPopup;
import com.garrotro.lovechat.widget.xpopup.PayPopup;
import com.garrotro.lovechat.widget.xpopup.PayTipsPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeLoveFragment extends BaseFragment<ChargeLovePresenter> implements ChargeLoveContract.View {

    @BindView(R.id.fbl)
    FlexboxLayout coinContainer;

    @BindView(R.id.ll)
    View topBarLayout;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.tv_coin)
    TextView tv_coin;

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Read from the arguments in initView. When true, setCoinConfig opens payment by itself, and
     * successes show GLFirstResultPopup instead of PayTipsPopup.
     */
    private boolean isFirst;
    /**
     * Assigned only inside setCoinConfig when isFirst is true, so it stays 0.0 in the normal mode.
     */
    private double firstPrice;
    /**
     * store_id of the package whose price equals firstPrice. It stays null if no package matches,
     * and that null is then passed to pay.
     */
    private String str_store_id;

    /**
     * Arguments go through a Bundle so the flag survives the system recreating the fragment.
     * initView reads it back under the same "isFirst" key.
     */
    public static ChargeLoveFragment newInstance(boolean isFirst) {
        Bundle args = new Bundle();
        args.putBoolean("isFirst", isFirst);
        ChargeLoveFragment fragment = new ChargeLoveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_charge_love, container, false);
    }

    @Override
    protected void ComponentInject() {
        // Dagger builds the component from the app-wide component plus a module holding this view,
        // and inject fills mPresenter. initView calls mPresenter, so this must have run before it.
        DaggerChargeLoveComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .chargeLoveModule(new ChargeLoveModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setPaddingSmart(getActivity(), topBarLayout);
        iv_back.setOnClickListener(view -> {
            getActivity().finish();
        });
        // Read before the requests fire, so setCoinConfig already sees the right mode when the
        // packages arrive.
        isFirst = getArguments().getBoolean("isFirst");
        // Ties the banner to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);
        // Three independent requests whose answers land in setCoinConfig, setCoin and setBanner,
        // in whatever order they complete.
        mPresenter.coin_config();
        mPresenter.my_coin();
        mPresenter.tixian_banner();
        // Registered here and unregistered in onDestroy. Event_Pay_Result is delivered only
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setCoin(long num) {
        tv_coin.setText(String.valueOf(num));
    }

    @Override
    public void setCoinConfig(List<CoinConfig> list) {
        // Clears earlier cards so a repeated response replaces the list instead of appending to
        // it.
        coinContainer.removeAllViews();
        List<Coin> coins = new ArrayList<>();
        for (CoinConfig c : list) {
            // A package counts as on sale only when its price is strictly below old_price. For
            // example, price 30 with old price 50 shows the tag, while equal prices hide it.
            Coin coin = new Coin(c.getCoin(), c.getPrice(), c.getPrice() < c.getOld_price(), c.getStore_id());
            coins.add(coin);
        }
        // One LayoutParams instance is shared by every card, giving each a 15dp left and top
        // margin.
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ConvertUtils.dp2px(15);
        lp.topMargin = ConvertUtils.dp2px(15);
        for (Coin c : coins) {
            // Inflated with a null parent, so the item root's own layout params are dropped and lp
            // applies instead.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_coin_item_love, null);
            TextView tv1 = (TextView) view.findViewById(R.id.tv1);
            // Amount in bold 24sp and the unit in 13sp, both in the same purple.
            tv1.setText(SpanUtils.with(tv1)
                    .append(String.valueOf(c.coin)).setForegroundColor(Color.parseColor("#D16CF8")).setBold().setFontSize(24, true)
                    .append("爱币").setForegroundColor(Color.parseColor("#D16CF8")).setFontSize(13, true)
                    .create());

            ((TextView) view.findViewById(R.id.tv2)).setText("售价: " + c.price + "元");
            view.findViewById(R.id.tag).setVisibility(c.isSale ? View.VISIBLE : View.GONE);
            // Debounced so a quick double tap opens one popup. Each card's listener captures that
            // card's own price and store_id.
            view.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    pay(c.price, c.store_id);
                }
            });
            // In first-purchase mode the package priced exactly 30.00 is remembered. If several
            // match, the last one in list order wins.
            if (isFirst) {
                firstPrice = 30.00;
                LogUtils.i("------->" + c.price + "----" + firstPrice);
                if (c.price == firstPrice) {
                    str_store_id = c.store_id;
                }
            }
            coinContainer.addView(view, lp);
        }
        // Runs after the loop so the matching store_id is known. If no package matched, pay gets
        // 30.00 and a null store_id.
        if (isFirst) {
            pay(firstPrice, str_store_id);
        }
    }


    /**
     * Callback onAlipay creates the order with pay_type "1" and onWeChatPay with "2". The presenter sends "1" to
     * the Alipay request and "2" to the WeChat request. order_type is always "1".
     */
    private void pay(double price, String store_id) {
        // PayPopup shows the price and offers the two methods. Each callback drops a fast second
        // click, then sends the channel number derived from the app's channel string as text.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new PayPopup(getContext(), String.valueOf(price), store_id, new PayPopup.PayMethodCallback() {
                    @Override
                    public void onAlipay(String s) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            // 双击事件的处理
                            return;
                        }
                        String channelStr = AppStringUtil.getChannelStr(App.getApp().getApplicationContext());
                        mPresenter.make_coin_order("1", "1", store_id, "" + AppStringUtil.getChannel(channelStr));
                    }

                    @Override
                    public void onWeChatPay(String s) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            // 双击事件的处理
                            return;
                        }
                        String channelStr = AppStringUtil.getChannelStr(App.getApp().getApplicationContext());
                        mPresenter.make_coin_order("1", "2", store_id, "" + AppStringUtil.getChannel(channelStr));
                    }
                }))
                .show();
    }

    @Override
    public void setBanner(List<TixianBanner> list) {
        // A null or empty list hides the banner and leaves it without an adapter.
        if (list == null || list.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }

        // Installs a new adapter with the list and a circle indicator.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new MyBannerAdapter(list))
                .setIndicator(new CircleIndicator(getActivity()));
    }

    @Override
    public void make_coin_order_fail() {
        ToastUtils.showLong("创建订单失败");
    }

    @Override
    public void coin_pre_alipay_ok(VipAlipay vipAlipay) {
        // The prepared order string from the server is handed to the Alipay SDK unchanged.
        alipay(vipAlipay.getStr());
    }

    @Override
    public void coin_pre_alipay_fail() {
        ToastUtils.showLong("支付宝订单创建失败");
    }

    @Override
    public void coin_pre_weixin_ok(VipAlipay vipAlipay) {
        // Here the same VipAlipay type carries the WeChat payload, an '&'-separated key=value
        // string that weixinPay parses.
        weixinPay(vipAlipay.getStr());
    }

    @Override
    public void coin_pre_weixin_fail() {
        ToastUtils.showLong("微信订单创建失败");
    }

    @OnClick(R.id.rfl_cl)
    public void rfl_cl() {
        if (DoubleUtils.isFastDoubleClick()) {
            // 双击事件的处理
            return;
        }
        MarketActivity.startAction(getActivity());
    }

    @OnClick(R.id.tv_goto)
    public void tv_goto() {
        ShareUtil.getInstance().gotoMainPage(getActivity(), 4);
    }

    @OnClick(R.id.fl_coin_list)
    public void fl_coin_list() {
        if (DoubleUtils.isFastDoubleClick()) {
            // 双击事件的处理
            return;
        }
        CoinListActivity.startAction(getActivity(), 0);
    }


    /**
     * Holds only the CoinConfig values a card needs plus the derived sale flag. It is an inner
     * class, so each instance belongs to this fragment.
     */
    class Coin {
        int coin;
        double price;
        boolean isSale;
        String store_id;

        public Coin(int coin, double price, boolean isSale, String store_id) {
            this.coin = coin;
            this.price = price;
            this.isSale = isSale;
            this.store_id = store_id;
        }
    }


    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created on the main thread, so messages posted from alipay's worker thread are handled on
     * the UI thread, where popups can be shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj is the Map returned by payV2, and PayResult wraps it to read the status.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the popup depends on isFirst. Any other status shows nothing
                        // and does not reload the balance.
                        if (isFirst) {
                            showFirstPayResult();
                        } else {
                            showPayResult();
                        }
                    }
                    break;
                }
                // Reached only for a what other than SDK_PAY_FLAG, which alipay never sends.
                default:
                    ToastUtils.showLong("其他。。。。。");
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    private void alipay(String orderInfo) {

        // payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread. The
        // true argument asks the SDK to show its loading UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result travels back to the UI thread through mHandler, tagged with
                // SDK_PAY_FLAG.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void weixinPay(String payInfo) {
        // A fresh IWXAPI is created and registered on every payment.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (!TextUtils.isEmpty(payInfo)) {
            PayReq request = new PayReq();

            // payInfo is split on '&' into key=value pairs, so "appid=x&sign=y" sets appId to x
            // and sign to y. Pairs that don't split into exactly two parts are skipped, and
            // unknown keys are ignored.
            String[] temp = payInfo.split("&");
            for (String item : temp) {
                if (!TextUtils.isEmpty(item)) {
                    if (item.split("=").length == 2) {
                        switch (item.split("=")[0]) {
                            case "appid":
                                request.appId = item.split("=")[1];
                                break;
                            case "partnerid":
                                request.partnerId = item.split("=")[1];
                                break;
                            case "prepayid":
                                request.prepayId = item.split("=")[1];
                                break;
                            case "timestamp":
                                request.timeStamp = item.split("=")[1];
                                break;
                            case "noncestr":
                                request.nonceStr = item.split("=")[1];
                                break;
                            case "package":
                                request.packageValue = item.split("=")[1];
                                break;
                            case "sign":
                                request.sign = item.split("=")[1];
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            request.extData = "recharge";

            // checkArgs validates the PayReq fields locally, and only a valid request is sent to
            // WeChat. An invalid request and an empty payInfo both show the same failure toast.
            if (request.checkArgs()) {
                api.sendReq(request);
            } else {
                ToastUtils.showLong("支付信息异常，支付失败");
            }
        } else {
            ToastUtils.showLong("支付信息异常，支付失败");
        }

    }

    /**
     * Popup for a regular purchase. Its callback finishes the hosting activity and then posts
     * Event_Market.
     */
    private void showPayResult() {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new PayTipsPopup(getContext(), new PayTipsPopup.Aaa() {
                    @Override
                    public void doit() {
                        getActivity().finish();
                        EventBus.getDefault().post(new Event_Market());
                    }
                }, 1))
                .show();
    }

    /**
     * First-purchase variant. Its onDismiss callback finishes the activity and posts Event_Market.
     */
    private void showFirstPayResult() {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new GLFirstResultPopup(getContext(), new GLFirstResultPopup.Aaa() {
                    @Override
                    public void onDismiss() {
                        getActivity().finish();
                        EventBus.getDefault().post(new Event_Market());
                    }
                }))
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Type 0 gets the same popup choice as a 9000 Alipay status and
     * also reloads the balance, while other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Pay_Result(Event_Pay_Result eventPayResult) {
        if (eventPayResult.getType() == 0) {
            if (isFirst) {
                showFirstPayResult();
            } else {
                showPayResult();
            }
            mPresenter.my_coin();
        }
    }
}
