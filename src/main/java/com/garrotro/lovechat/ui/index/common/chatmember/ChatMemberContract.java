/*
 * Contract between the chat member screen's presenter and view: the presenter fetches VIP prices
 * by type and places VIP orders, and the view receives success or failure callbacks, with separate
 * pairs for the weixin and alipay paths.
 */
package com.garrotro.lovechat.ui.index.common.chatmember;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.a.VipAlipay;
import com.garrotro.lovechat.app.domain.a.VipPrice;

import java.util.List;

public class ChatMemberContract {

    public interface Presenter extends IPresenter {
        List<VipPrice> get_vip_price(String typ);
        void make_vip_order(String price_id,String ty,String amount,String ptype);
    }

    public interface View extends IView {
        void get_vip_price_ok(List<VipPrice> data);
        void get_vip_price_fail();
        void make_vip_order_fail();
        void vip_pre_weixin_ok(VipAlipay data);
        void vip_pre_alipay_ok(VipAlipay data);
        void vip_pre_weixin_fail();
        void vip_pre_alipay_fail();
    }

}
