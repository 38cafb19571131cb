/*
 * MVP contract for the market screen. The presenter declares four data requests, and the view
 * declares four setters for two credit figures, banner items and advert entries. MarketFragment
 * implements the view.
 */
package com.garrotro.lovechat.ui.index.common.market;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.c.TixianAdv;
import com.garrotro.lovechat.app.domain.c.TixianBanner;

import java.util.List;

public class MarketContract {
    public interface Presenter extends IPresenter {
        void my_credit();
        void my_credit_all();
        void tixian_banner();
        void tixian_adv();
    }

    public interface View extends IView {
        void setMyCredit(long credit);
        void setMyCreditAll(long acount);
        void setBanner(List<TixianBanner> bannerList);
        void setAdv(List<TixianAdv> advList);
    }
}
