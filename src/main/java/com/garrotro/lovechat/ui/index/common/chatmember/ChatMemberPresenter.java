/*
 * Sends the membership screen's requests to CommonRepository and reports each outcome through
 * ChatMemberContract.View. get_vip_price fetches the price list. make_vip_order creates an order
 * and, on success, chains a second request for Alipay or WeChat pre-pay data keyed by the new
 * order's order_sn. Each request is tied to the fragment's lifecycle and gets the fragment's root
 * view for its DefaultCallback, and the loading indicator is shown for the ordering chain.
 */
package com.garrotro.lovechat.ui.index.common.chatmember;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.a.VipAlipay;
import com.garrotro.lovechat.app.domain.a.VipOrder;
import com.garrotro.lovechat.app.domain.a.VipPrice;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

import java.util.List;

@FragmentScope
public class ChatMemberPresenter extends BasePresenter<CommonRepository, ChatMemberContract.View,ChatMemberFragment> implements ChatMemberContract.Presenter {

    /**
     * Fills the base presenter's fields; the fragment is passed both as the view and as the source
     * of lifecycle binding.
     */
    public ChatMemberPresenter(CommonRepository mModel, ChatMemberContract.View mView, ChatMemberFragment rxFragment){
        this.mModel =  mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public List<VipPrice> get_vip_price(String vipType) {
        // Prices reach the view through get_vip_price_ok in the callback, not through this
        // method's return value.
        mModel.get_chatcard_price(rxFragment.bindToLifecycle(), vipType, new DefaultCallback<Result<List<VipPrice>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int what, Result<List<VipPrice>> result) {
                mView.get_vip_price_ok(result.getData());
                return super.onResultOk(what, result);
            }

            @Override
            public boolean onResultOtherError(int what, Result.Error error) {
                mView.get_vip_price_fail();
                return super.onResultOtherError(what, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        return null;
    }

    @Override
    public void make_vip_order(String vipType, String pay_type, String productId,String channel) {
        // Turned on before the order request; the onFinish callbacks below turn it off again.
        mView.setLoadingIndicator(true);
        mModel.make_chatcard_order(rxFragment.bindToLifecycle(), vipType, pay_type, productId,channel,new DefaultCallback<Result<VipOrder>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int what, Result<VipOrder> result) {
                // pay_type "1" chains the Alipay pre-pay request and "2" the WeChat one, both
                // keyed by the new order's order_sn.
                if ("1".equals(pay_type)){
                    mModel.vip_pre_alipay(rxFragment.bindToLifecycle(), result.getData().getOrder_sn(), new DefaultCallback<Result<VipAlipay>>(rxFragment.getView()) {
                        @Override
                        public boolean onResultOk(int what, Result<VipAlipay> result) {
                            mView.vip_pre_alipay_ok(result.getData());
                            return super.onResultOk(what, result);
                        }

                        @Override
                        public boolean onResultOtherError(int what, Result.Error error) {
                            mView.vip_pre_alipay_fail();
                            return super.onResultOtherError(what, error);
                        }

                        @Override
                        public void onFinish() {
                            // Clears the indicator when the pre-pay request ends, whether it
                            // succeeded or failed.
                            mView.setLoadingIndicator(false);
                            super.onFinish();
                        }
                    });
                    return true;
                }else if("2".equals(pay_type)){
                    mModel.vip_pre_wxpay(rxFragment.bindToLifecycle(), result.getData().getOrder_sn(), new DefaultCallback<Result<VipAlipay>>(rxFragment.getView()) {
                        @Override
                        public boolean onResultOk(int what, Result<VipAlipay> result) {
                            mView.vip_pre_weixin_ok(result.getData());
                            return super.onResultOk(what, result);
                        }

                        @Override
                        public boolean onResultOtherError(int what, Result.Error error) {
                            mView.vip_pre_weixin_fail();
                            return super.onResultOtherError(what, error);
                        }

                        @Override
                        public void onFinish() {
                            mView.setLoadingIndicator(false);
                            super.onFinish();
                        }
                    });
                    return true;
                }
                // Any other pay_type ends after the order is created, requests no pre-pay data and
                // returns false.
                return false;
            }

            @Override
            public boolean onResultOtherError(int what, Result.Error error) {
                // Reports order-creation failure; no pre-pay request is made in this case.
                mView.make_vip_order_fail();
                return super.onResultOtherError(what, error);
            }

            @Override
            public void onFinish() {
                // Runs when the order request itself finishes, independent of the chained pre-pay
                // request's own onFinish.
                mView.setLoadingIndicator(false);
                super.onFinish();
            }
        });
    }
}
