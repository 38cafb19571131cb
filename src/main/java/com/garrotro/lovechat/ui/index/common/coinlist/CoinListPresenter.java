package com.garrotro.lovechat.ui.index.common.coinlist;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

import java.util.List;

/**
 * Pages through the coin statement (coin_log) or the credit statement (credit_log), filtered by
 * logType. Page 1 replaces the list, later pages append.
 */
@FragmentScope
public class CoinListPresenter extends BasePresenter<CommonRepository, CoinListContract.View, CoinListFragment> implements CoinListContract.Presenter {

    public CoinListPresenter(CommonRepository mModel, CoinListContract.View mView, CoinListFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    /**
     * isRef shows the loading indicator; pull-to-refresh and load-more pass false.
     */
    @Override
    public void list(boolean isRef, int type, int logType, int page) {
        if (isRef) {
            mView.setLoadingIndicator(true);
        }
        if (type == CoinListFragment.TYPE_COIN) {
            mModel.coin_log(rxFragment.bindToLifecycle(), logType, page,
                    pageCallback(page, mView::setCoinData, mView::addCoinData));
        } else {
            mModel.credit_log(rxFragment.bindToLifecycle(), logType, page,
                    pageCallback(page, mView::setCreditData, mView::addCreditData));
        }
    }

    /** Hands a page of rows to the view. */
    private interface Rows<T> {
        void show(List<T> rows);
    }

    /** Page 1 replaces the list and later pages add to it; a failure shows the error state. */
    private <T> DefaultCallback<Result<PageList<T>>> pageCallback(int page, Rows<T> set, Rows<T> add) {
        return new DefaultCallback<Result<PageList<T>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<T>> result) {
                if (page == 1) {
                    set.show(result.getData().getList());
                } else {
                    add.show(result.getData().getList());
                }
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                mView.error();
                return super.onResultOtherError(code, error);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                mView.error();
                return super.onCallException(e, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        };
    }
}
