/*
 * Declares the contract between the sub-market page and its presenter. The view shows loading,
 * errors and the two kinds of config list, and it is told when a credit exchange succeeds. The
 * presenter loads the configs and performs an exchange by config id.
 */
package com.garrotro.lovechat.ui.index.common.market;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.c.CreditCoinConfig;

import java.util.List;

public class SubMarketContract {

    public interface View extends IView {
        void loadding();
        void error();

        void credit_to_coin_ok();

        void setCreditCoinConfig(List<CreditCoinConfig> data);

        void setCreditConfig(List<CreditCoinConfig> data);
    }

    public interface Presenter extends IPresenter {
        /**
         * `type` selects which cash config list to load and is passed on to the repository.
         */
        void credit_config(int type);
        void credit_coin_config();

        void credit_to_coin(String id);
    }
}
