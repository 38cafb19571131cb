/*
 * Pairs the membership screen with its presenter. The presenter takes price and order requests,
 * and answers through the View callbacks: one success/failure pair each for the price list, the
 * Alipay prepay and the WeChat prepay, plus an order-failure callback.
 */
package com.garrotro.lovechat.ui.index.common.member;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.a.VipAlipay;
import com.garrotro.lovechat.app.domain.a.VipPrice;

import java.util.List;

public class MemberContract {
    public interface View extends IView {
        void get_vip_price_ok(List<VipPrice> list);
        void get_vip_price_fail();
        void make_vip_order_fail();
        void vip_pre_alipay_ok(VipAlipay vipAlipay);
        void vip_pre_alipay_fail();
        void vip_pre_weixin_ok(VipAlipay vipAlipay);
        void vip_pre_weixin_fail();
    }

    public interface Presenter extends IPresenter {
        /**
         * The fragment ignores the returned list. Prices reach it through get_vip_price_ok.
         */
        List<VipPrice> get_vip_price(String vip_id);
        void make_vip_order(String vip_id,String product_id,String paytype,String channel);
    }

}
