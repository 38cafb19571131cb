/*
 * Presenter for a matching screen. It loads a profile, pages through multi_match results and
 * submits match results. Each request is tied to the fragment's lifecycle. Callbacks map onto view
 * methods: setData or addData for results, loadError for server errors and netError for
 * exceptions. The loading indicator, or loadFinish, is reset in onFinish.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;

import java.util.ArrayList;

public class SubHaoNan3Presenter extends BasePresenter<CommonRepository, SubHaoNan3Contract.View, SubHaoNan3Fragment> implements SubHaoNan3Contract.Presenter {

    public SubHaoNan3Presenter(CommonRepository mModel, SubHaoNan3Contract.View mView, SubHaoNan3Fragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }


    @Override
    public void getData(String userlevel) {
        mView.setLoadingIndicator(true);
        // userlevel goes in the same argument slot where InfoDetailPresenter passes a user id.
        this.mModel.view_profile(rxFragment.bindToLifecycle(),
                userlevel,
                UserShared.with().getLon() + "," + UserShared.with().getLat(),
                new DefaultCallback<com.garrotro.lovechat.app.domain.c.Result<PersonInfoDetail>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int resultCode, com.garrotro.lovechat.app.domain.c.Result<PersonInfoDetail> result) {
                        mView.setData(result.getData());
                        return super.onResultOk(resultCode, result);
                    }

                    @Override
                    public boolean onResultOtherError(int errorCode, com.garrotro.lovechat.app.domain.c.Result.Error error) {
                        // Server errors and call exceptions reach the view through different
                        // methods: loadError here and netError below.
                        mView.loadError();
                        return super.onResultOtherError(errorCode, error);
                    }

                    @Override
                    public boolean onCallException(Throwable e, com.garrotro.lovechat.app.domain.c.Result.Error error) {
                        mView.netError("");
                        return super.onCallException(e, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The indicator turned on at the start of getData is hidden here.
                        mView.setLoadingIndicator(false);
                    }
                });
    }

    @Override
    public void get_list_person(String sex, String country, int page) {
        // Only page is sent; the other parameters do not reach the request.
        this.mModel.multi_match(rxFragment.bindToLifecycle(),
                page,
                new DefaultCallback<Result<PageList<PersonInfoExt>>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int resultCode, Result<PageList<PersonInfoExt>> result) {
                        // Page 1 replaces the list. Any later page is appended to what is already
                        // shown.
                        if (page == 1) {
                            // The page size is the item count only when more pages follow. For
                            // example, 20 items with is_next true give setPageSize(20); is_next
                            // false, or null data or list, gives 0.
                            if (result.getData() != null && result.getData().isIs_next() && result.getData().getList() != null) {
                                mView.setPageSize(result.getData().getList().size());
                            } else {
                                mView.setPageSize(0);
                            }
                            // Null data becomes an empty list, so the view is cleared instead of
                            // left holding stale items.
                            mView.setData(result.getData() != null ? result.getData().getList() : new ArrayList<>());
                        } else {
                            mView.addData(result.getData().getList(), result.getData().isIs_next());
                            // When the server reports no further page, dateEmpty marks the end of
                            // the list.
                            if (!result.getData().isIs_next()) {
                                mView.dateEmpty();
                            }
                        }
                        return super.onResultOk(resultCode, result);
                    }

                    @Override
                    public boolean onCallException(Throwable e, Result.Error error) {
                        mView.netError();
                        return super.onCallException(e, error);
                    }

                    @Override
                    public boolean onResultOtherError(int errorCode, Result.Error error) {
                        mView.loadError();
                        return super.onResultOtherError(errorCode, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // loadFinish runs after every request, whether it succeeded or failed.
                        mView.loadFinish();
                    }
                });
    }

    @Override
    public void match_result_person(String userId, int matchResult) {
        mModel.match_result_person(rxFragment.bindToLifecycle(),
                userId, matchResult, new DefaultCallback<Result<Object>>(rxFragment.getView()) {

                    @Override
                    public boolean onResultOk(int resultCode, Result<Object> result) {
                        // On success, the view gets back the same matchResult that was submitted.
                        mView.match_result_person_ok(matchResult);
                        return super.onResultOk(resultCode, result);
                    }

                    @Override
                    public boolean onResultOtherError(int errorCode, Result.Error error) {
                        return super.onResultOtherError(errorCode, error);
                    }

                    @Override
                    public boolean onCallException(Throwable e, Result.Error error) {
                        // Returns false without calling super, so DefaultCallback's default
                        // exception handling is skipped for this request.
                        return false;
                    }
                });
    }


}
