/*
 * Pairs the coin/credit log list screen with its presenter. list() asks for one page, and the view
 * answers by replacing (set) or appending (add) coin or credit entries, or by reporting error().
 */
package com.garrotro.lovechat.ui.index.common.coinlist;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.c.CoinLog;
import com.garrotro.lovechat.app.domain.c.CreditLog;

import java.util.List;

public class CoinListContract {

    public interface View extends IView {
        void error();

        void setCoinData(List<CoinLog> lstCoinLog);

        void addCoinData(List<CoinLog> lstCoinLog);

        void setCreditData(List<CreditLog> creditLogList);

        void addCreditData(List<CreditLog> creditLogList);
    }

    public interface Presenter extends IPresenter {
        /**
         * As called by CoinListFragment, isRef is true for a filter change or retry and false for
         * pull-to-refresh or load-more. Page 1 restarts the list, and higher pages continue it.
         */
        void list(boolean isRef, int type, int logType,int page);
    }
}
