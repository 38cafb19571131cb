/*
 * Presenter for a sub-market page. It loads the cash and coin config lists and performs a
 * credit-to-coin exchange. Each request first puts the view into a loading state. It then calls
 * the repository, bound to the fragment lifecycle, and routes the outcome back. Data goes to a
 * setter, a server error calls `error()`, and a failed call fills the view with a fixed local
 * list. An exchange shows the loading indicator until the request finishes and reports success
 * through `credit_to_coin_ok()`.
 */
package com.garrotro.lovechat.ui.index.common.market;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.c.CreditCoinConfig;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

import java.util.ArrayList;
import java.util.List;

@FragmentScope
public class SubMarketPresenter extends BasePresenter<CommonRepository, SubMarketContract.View, SubMarketFragment> implements SubMarketContract.Presenter {

    /**
     * Stores the repository, the view and the fragment in the base class fields that the request
     * methods use.
     */
    public SubMarketPresenter(CommonRepository mRepository, SubMarketContract.View mContractView, SubMarketFragment rxFragment) {
        this.mModel = mRepository;
        this.mView = mContractView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void credit_config(int type) {

        // The loading state is shown before the request, so the view's setters or `error()` must
        // replace it.
        mView.loadding();

        mModel.credit_config(rxFragment.bindToLifecycle(), type,new DefaultCallback<Result<List<CreditCoinConfig>>>(rxFragment.getView()) {

            @Override
            public boolean onResultOk(int code, Result<List<CreditCoinConfig>> result) {

                // Null data calls no setter, so the view is not updated.
                if (result.getData() != null)
                    mView.setCreditConfig(result.getData());

                return super.onResultOk(code, result);
            }

            // A server-reported error shows the error page, unlike a failed call, which shows the
            // local list.
            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                mView.error();
                return super.onResultOtherError(code, error);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                // request failed: show a built-in default list
                List<CreditCoinConfig> data = new ArrayList<>();

                // Seven entries are built in this order and are shown just like server data, with
                // the same price-based label rules.
                data.add(new CreditCoinConfig("a",6,5));
                data.add(new CreditCoinConfig("a",24,20));
                data.add(new CreditCoinConfig("a",60,50));
                data.add(new CreditCoinConfig("a",120,100));
                data.add(new CreditCoinConfig("a",1200,1000));
                data.add(new CreditCoinConfig("a",8000,9998));
                data.add(new CreditCoinConfig("a",18000,19998));

                // The page leaves the loading state with these cards, so no error is shown for a
                // failed call.
                mView.setCreditConfig(data);

                return super.onCallException(e, error);
            }
        });
    }

    @Override
    public void credit_coin_config() {

        // Same flow as `credit_config`, but the results feed the coin cards.
        mView.loadding();

        // The repository is always asked with the fixed value 1 here, unlike `credit_config`,
        // which passes the page type.
        mModel.credit_coin_config(rxFragment.bindToLifecycle(), 1, new DefaultCallback<Result<List<CreditCoinConfig>>>(rxFragment.getView()) {

            @Override
            public boolean onResultOk(int code, Result<List<CreditCoinConfig>> result) {

                if (result.getData() != null)
                    mView.setCreditCoinConfig(result.getData());

                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                mView.error();
                return super.onResultOtherError(code, error);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                // request failed: show a built-in default list
                List<CreditCoinConfig> data = new ArrayList<>();

                data.add(new CreditCoinConfig("a", 10, 10));
                data.add(new CreditCoinConfig("a", 50, 60));
                data.add(new CreditCoinConfig("a",200,250));
                data.add(new CreditCoinConfig("a",500,650));
                data.add(new CreditCoinConfig("a",1000,1500));

                mView.setCreditCoinConfig(data);

                return super.onCallException(e, error);
            }
        });
    }

    @Override
    public void credit_to_coin(String config_id) {

        // Shows the loading indicator, which `onFinish` turns off again.
        mView.setLoadingIndicator(true);

        mModel.credit_to_coin(rxFragment.bindToLifecycle(), config_id, new DefaultCallback<Result<Object>>(rxFragment.getView()) {

            @Override
            public boolean onResultOk(int code, Result<Object> result) {

                // Only a successful result triggers the view's success hook, which posts the
                // market event.
                mView.credit_to_coin_ok();

                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                // The base `onFinish` runs before the indicator is hidden.
                super.onFinish();

                mView.setLoadingIndicator(false);
            }
        });
    }
}
