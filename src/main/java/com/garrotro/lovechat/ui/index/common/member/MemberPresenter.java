/*
 * Turns repository calls into view callbacks for the membership screen. get_vip_price passes the
 * loaded price list, or a failure signal, to the view. make_vip_order is a two-step chain: the
 * order's success handler reads order_sn and starts a second request chosen by pay_type. Each
 * callback reports to the view, and the order and pre-pay callbacks clear the loading indicator in
 * onFinish. Every request is bound to the fragment's lifecycle, and every callback is built with
 * the fragment's view.
 */
package com.garrotro.lovechat.ui.index.common.member;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.a.VipAlipay;
import com.garrotro.lovechat.app.domain.a.VipOrder;
import com.garrotro.lovechat.app.domain.a.VipPrice;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

import java.util.List;

/**
 * VIP prices and orders, in the same shape as ChatMemberPresenter but on the VIP endpoints
 * (get_vip_price, make_vip_order). The pre-pay requests are shared with the chat card.
 */
@FragmentScope
public class MemberPresenter extends BasePresenter<CommonRepository, MemberContract.View, MemberFragment> implements MemberContract.Presenter {

    /**
     * mView receives the results, while rxFragment only supplies bindToLifecycle and the view that
     * each DefaultCallback is built with.
     */
    public MemberPresenter(CommonRepository mModel, MemberContract.View mView, MemberFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    /**
     * Always returns null; the prices reach the fragment only through get_vip_price_ok or
     * get_vip_price_fail.
     */
    @Override
    public List<VipPrice> get_vip_price(String vipType) {
        // Only the ok and other-error outcomes are overridden here, so they are the only paths
        // that call the view directly; any other outcome is handled by DefaultCallback alone.
        mModel.get_vip_price(rxFragment.bindToLifecycle(), vipType, new DefaultCallback<Result<List<VipPrice>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int what, Result<List<VipPrice>> result) {
                // The data is passed on as it is, so an empty list reaches get_vip_price_ok like
                // any other list.
                mView.get_vip_price_ok(result.getData());
                return super.onResultOk(what, result);
            }

            @Override
            public boolean onResultOtherError(int what, Result.Error error) {
                mView.get_vip_price_fail();
                return super.onResultOtherError(what, error);
            }
        });
        return null;
    }

    /**
     * Called as (device type, pay type, product id, channel), the order of the make_vip_order
     * form fields. Creates the order, then asks for the pre-pay data of its order_sn: pay type "1"
     * Alipay, "2" WeChat.
     */
    @Override
    public void make_vip_order(String vipType, String pay_type, String productId, String channel) {
        // Switched off in the onFinish of the order callback and in the onFinish of whichever
        // pre-pay callback is started.
        mView.setLoadingIndicator(true);
        mModel.make_vip_order(rxFragment.bindToLifecycle(), vipType, pay_type, productId, channel, new DefaultCallback<Result<VipOrder>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int what, Result<VipOrder> result) {
                // Example: pay_type "2" skips this branch and requests vip_pre_wxpay with the same
                // order_sn. A value of "3" or null matches neither branch, so it returns false and
                // no pre-pay request is made.
                if ("1".equals(pay_type)) {
                    // The inner result parameter shadows the order result; only order_sn is taken
                    // from the order, before this request starts.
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
                            mView.setLoadingIndicator(false);
                            super.onFinish();
                        }
                    });
                    // Neither known pay type calls super.onResultOk for the order result; true is
                    // returned for "1" and "2", and false for anything else.
                    return true;
                } else if ("2".equals(pay_type)) {
                    // The WeChat pre-pay response is also typed as Result<VipAlipay>, and it goes
                    // to vip_pre_weixin_ok.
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
                return false;
            }

            @Override
            public boolean onResultOtherError(int what, Result.Error error) {
                // Reported only when the order request itself fails; pre-pay failures go to
                // vip_pre_alipay_fail or vip_pre_weixin_fail instead.
                mView.make_vip_order_fail();
                return super.onResultOtherError(what, error);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
                super.onFinish();
            }
        });
    }
}
