/*
 * Loads the market screen's data from the shared repository and passes results to the market view.
 * Each public method starts one repository request tied to the fragment's lifecycle. A
 * `DefaultCallback` then forwards non-null data to a view setter: the total credit rest, the
 * banner list, or the advert list. The methods are independent, so they can be called in any
 * order.
 */
package com.garrotro.lovechat.ui.index.common.market;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.TixianAdv;
import com.garrotro.lovechat.app.domain.c.TixianBanner;
import com.garrotro.lovechat.app.domain.c._MyCredit;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

import java.util.List;

@FragmentScope
public class MarketPresenter extends BasePresenter<CommonRepository, MarketContract.View, MarketFragment> implements MarketContract.Presenter {

    /**
     * Fills the base class fields `mModel`, `mView` and `rxFragment`, which every request method
     * below reads.
     */
    public MarketPresenter(CommonRepository mRepository, MarketContract.View mContractView, MarketFragment rxFragment) {
        this.mModel = mRepository;
        this.mView = mContractView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void my_credit() {
        // `bindToLifecycle()` ties the request to the fragment's lifecycle, and the callback is
        // built with the fragment's root view. The other request methods follow the same pattern.
        mModel.my_credit(rxFragment.bindToLifecycle(), new DefaultCallback<Result<_MyCredit>>(rxFragment.getView()) {

            @Override
            public boolean onResultOk(int code, Result<_MyCredit> result) {

                result.getData();

                // Returning the base result keeps the shared success handling of `DefaultCallback`
                // in effect.
                return super.onResultOk(code, result);
            }
        });
    }

    @Override
    public void my_credit_all() {
        mModel.my_credit_all(rxFragment.bindToLifecycle(), new DefaultCallback<Result<_MyCredit>>(rxFragment.getView()) {

            @Override
            public boolean onResultOk(int code, Result<_MyCredit> result) {

                // A response with null data leaves the view untouched; otherwise only the `rest`
                // value of the credit record is shown.
                if (result.getData() != null)
                    mView.setMyCreditAll(result.getData().getRest());

                return super.onResultOk(code, result);
            }
        });
    }

    @Override
    public void tixian_banner() {
        mModel.tixian_banner(rxFragment.bindToLifecycle(), new DefaultCallback<Result<List<TixianBanner>>>(rxFragment.getView()) {

            @Override
            public boolean onResultOk(int code, Result<List<TixianBanner>> result) {

                // The whole banner list is handed to the view as received, without filtering.
                if (result.getData() != null)
                    mView.setBanner(result.getData());

                return super.onResultOk(code, result);
            }
        });
    }

    @Override
    public void tixian_adv() {
        mModel.tixian_adv(rxFragment.bindToLifecycle(), new DefaultCallback<Result<List<TixianAdv>>>(rxFragment.getView()) {

            @Override
            public boolean onResultOk(int code, Result<List<TixianAdv>> result) {

                // Adverts are forwarded only when the response carries a non-null list.
                if (result.getData() != null)
                    mView.setAdv(result.getData());

                return super.onResultOk(code, result);
            }
        });
    }
}
