/*
 * Requests the paged match list for a visitor through CommonRepository.visitor_match and fills the
 * view with the results. It prepares the arguments the same way as the signed-in presenter: one
 * trailing comma is trimmed from the match-id list, and the stored coordinates are sent only when
 * a maximum age is given. Page 1 replaces the list and later pages are appended. Other result
 * codes show the empty state, and call exceptions show the network error.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;

public class SubHaoNan1PresenterNewYK extends BasePresenter<CommonRepository, SubHaoNan1ContractNewYK.View, SubHaoNan1FragmentNewYK> implements SubHaoNan1ContractNewYK.Presenter {
    public SubHaoNan1PresenterNewYK(CommonRepository mModel, SubHaoNan1ContractNewYK.View mView, SubHaoNan1FragmentNewYK rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void get_matches(String min_age, String max_age, String city, String timestamp, String app_matchId, int page) {
        // 去掉末尾多余的逗号
        if (!StringUtils.isEmpty(app_matchId) && app_matchId.charAt(app_matchId.length() - 1) == ',') {
            app_matchId = app_matchId.substring(0, app_matchId.length() - 1);
        }

        String lonlat;
        // An empty max_age sends an empty location; otherwise the stored values are joined as
        // "lon,lat".
        if (StringUtils.isEmpty(max_age)) {
            lonlat = "";
        } else {
            String lon = UserShared.with().getLon();
            String lat = UserShared.with().getLat();
            lonlat = lon + "," + lat;
        }

        // The same arguments go to visitor_match instead of get_matches, and the callback is bound
        // to the fragment's lifecycle.
        mModel.visitor_match(rxFragment.bindToLifecycle(), min_age, max_age, city, timestamp, app_matchId, page, lonlat,
                new DefaultCallback<Result<PageList<PersonInfoExt>>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<PageList<PersonInfoExt>> result) {
                        // The first page replaces the list together with the server time; any
                        // later page is appended.
                        if (page == 1) {
                            mView.setData(result.getData().getList(), result.getTime());
                        } else {
                            mView.addData(result.getData().getList());
                        }
                        return super.onResultOk(code, result);
                    }

                    @Override
                    public boolean onResultOtherError(int code, Result.Error error) {
                        mView.onEmpty();
                        return super.onResultOtherError(code, error);
                    }

                    @Override
                    public boolean onCallException(Throwable t, Result.Error error) {
                        mView.netError();
                        return super.onCallException(t, error);
                    }

                    @Override
                    public void onFinish() {
                        // The view hears onFinish only for pages after the first, and
                        // super.onFinish is not called.
                        if (page != 1) {
                            mView.onFinish();
                        }
                    }
                });
    }

}
