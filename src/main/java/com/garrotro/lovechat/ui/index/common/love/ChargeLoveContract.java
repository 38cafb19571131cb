/*
 * Declares the contract for the coin charging screen. Presenter holds the requests for the
 * balance, coin options, banners and placing an order. View holds the callbacks that receive the
 * balance, the lists, and the pre-payment success or failure for each channel.
 */
package com.garrotro.lovechat.ui.index.common.love;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.c.CoinConfig;
import com.garrotro.lovechat.app.domain.c.TixianBanner;
import com.garrotro.lovechat.app.domain.a.VipAlipay;

import java.util.List;

public class ChargeLoveContract {
    public interface View extends IView {
        void setCoin(long coin);

        void setCoinConfig(List<CoinConfig> coinConfigs);

        void setBanner(List<TixianBanner> banner);

        void coin_pre_alipay_ok(VipAlipay vipAlipay);

        void coin_pre_weixin_ok(VipAlipay vipAlipay);

        void coin_pre_alipay_fail();

        void coin_pre_weixin_fail();

        void make_coin_order_fail();
    }

    public interface Presenter extends IPresenter {
        void my_coin();

        void coin_config();

        void tixian_banner();

        void make_coin_order(String coin_id, String pay_type, String charge_type, String order_id);
    }
}
