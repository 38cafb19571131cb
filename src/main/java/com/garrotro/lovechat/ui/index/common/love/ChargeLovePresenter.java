/*
 * Presenter for the recharge screen. Each method issues repository calls bound to the fragment's
 * lifecycle and forwards the response data to the view. make_coin_order chains two requests: it
 * creates an order, then uses the returned order_sn to request the Alipay or WeChat payment
 * payload according to pay_type, reporting success or failure to the view. The loading indicator
 * is switched on before coin_config and make_coin_order and off in their onFinish callbacks.
 */
package com.garrotro.lovechat.ui.index.common.love;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.a.VipAlipay;
import com.garrotro.lovechat.app.domain.a.VipOrder;
import com.garrotro.lovechat.app.domain.c.CoinConfig;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.TixianBanner;
import com.garrotro.lovechat.app.domain.c._MyCoin;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

import java.util.List;

@FragmentScope
public class ChargeLovePresenter extends BasePresenter<CommonRepository, ChargeLoveContract.View, ChargeLoveFragment> implements ChargeLoveContract.Presenter {

    /**
     * The same fragment serves as the view (mView) and as the lifecycle source (rxFragment).
     * Callbacks receive the fragment's root view.
     */
    public ChargeLovePresenter(CommonRepository mModel, ChargeLoveContract.View mView, ChargeLoveFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void my_coin() {
        // bindToLifecycle ends the subscription with the fragment's lifecycle, so the callback
        // does not outlive the screen.
        mModel.my_coin(rxFragment.bindToLifecycle(), new DefaultCallback<Result<_MyCoin>>(rxFragment.getView()){
            @Override
            public boolean onResultOk(int code, Result<_MyCoin> result) {
                // Null data leaves the balance text unchanged.
                if (result.getData()!= null){
                    mView.setCoin(result.getData().getRest());
                }

                return super.onResultOk(code, result);
            }
        });
    }

    @Override
    public void coin_config() {
        mView.setLoadingIndicator(true);
        mModel.coin_config(rxFragment.bindToLifecycle(), 1, new DefaultCallback<Result<List<CoinConfig>>>(rxFragment.getView()){
            @Override
            public boolean onResultOk(int code, Result<List<CoinConfig>> result) {
                // Null data leaves the cards from any earlier response on screen.
                if (result.getData()!= null){
                    mView.setCoinConfig(result.getData());
                }

                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void tixian_banner() {
        mModel.tixian_banner(rxFragment.bindToLifecycle(), new DefaultCallback<Result<List<TixianBanner>>>(rxFragment.getView()){
            @Override
            public boolean onResultOk(int code, Result<List<TixianBanner>> result) {
                // Null data never reaches setBanner, so the banner is not hidden in that case.
                if (result.getData()!= null){
                    mView.setBanner(result.getData());
                }

                return super.onResultOk(code, result);
            }
        });
    }

    @Override
    public void make_coin_order(String order_type, final String pay_type, String store_id, String channel) {
        mView.setLoadingIndicator(true);
        mModel.make_coin_order(rxFragment.bindToLifecycle(),order_type,pay_type,store_id,channel, new DefaultCallback<Result<VipOrder>>(rxFragment.getView()){
            @Override
            public boolean onResultOk(int code, Result<VipOrder> result) {
                // pay_type is final so the inner callback can read it. "1" chains to the Alipay
                // request, "2" to the WeChat request, and any other value returns false without a
                // second request.
                if ("1".equals(pay_type)){
                    // The order_sn from the created order is the only link between the two
                    // requests.
                    mModel.vip_pre_alipay(rxFragment.bindToLifecycle(), result.getData().getOrder_sn(), new DefaultCallback<Result<VipAlipay>>(rxFragment.getView()){
                        @Override
                        public boolean onResultOk(int code, Result<VipAlipay> result) {
                            mView.coin_pre_alipay_ok(result.getData());
                            return super.onResultOk(code, result);
                        }

                        @Override
                        public boolean onResultOtherError(int code, Result.Error errorResult) {
                            // A failed Alipay request shows its own toast, separate from the
                            // order-creation failure.
                            mView.coin_pre_alipay_fail();
                            return super.onResultOtherError(code, errorResult);
                        }

                        @Override
                        public void onFinish() {
                            // The indicator is switched off both by the outer request's onFinish
                            // and by this inner one.
                            mView.setLoadingIndicator(false);
                            super.onFinish();
                        }
                    });
                    return true;
                }else if ("2".equals(pay_type)){
                    mModel.vip_pre_wxpay(rxFragment.bindToLifecycle(), result.getData().getOrder_sn(), new DefaultCallback<Result<VipAlipay>>(rxFragment.getView()){
                        @Override
                        public boolean onResultOk(int code, Result<VipAlipay> result) {
                            mView.coin_pre_weixin_ok(result.getData());
                            return super.onResultOk(code, result);
                        }

                        @Override
                        public boolean onResultOtherError(int code, Result.Error errorResult) {
                            mView.coin_pre_weixin_fail();
                            return super.onResultOtherError(code, errorResult);
                        }

                        @Override
                        public void onFinish() {
                            mView.setLoadingIndicator(false);
                            super.onFinish();
                        }
                    });
                    return true;
                }
                return false;
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error errorResult) {
                mView.make_coin_order_fail();
                return super.onResultOtherError(code, errorResult);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
                super.onFinish();
            }
        });
    }

}
