/*
 * Forwards the screen's requests to CommonRepository and passes each callback's outcome to a view
 * method: match decisions, paged match lists, membership lookups and the face check. Each request
 * is bound to the fragment's lifecycle, and its callback is built on the fragment's root view.
 * get_matches removes one trailing comma from the match-id list, and it sends the stored
 * coordinates only when a maximum age is given. Page 1 replaces the list and later pages are
 * appended. loadMemberInfo and checkMember both call get_my_vip, but only checkMember shows and
 * hides the loading indicator around the call.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.app.domain.a.FacePass;
import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;

public class SubHaoNan1PresenterNew extends BasePresenter<CommonRepository, SubHaoNan1ContractNew.View, SubHaoNan1FragmentNew> implements SubHaoNan1ContractNew.Presenter {
    /**
     * The three fields belong to BasePresenter, and every callback below reads mView and
     * rxFragment, so they must be set here before any request method runs.
     */
    public SubHaoNan1PresenterNew(CommonRepository mModel, SubHaoNan1ContractNew.View mView, SubHaoNan1FragmentNew rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void match_result_person(String userId, int matchResult) {
        mModel.match_result_person(rxFragment.bindToLifecycle(), userId, matchResult, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // The view gets back the matchResult the caller passed in, not a value read from
                // the response.
                mView.match_result_person_ok(matchResult);
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                return super.onResultOtherError(code, error);
            }

            @Override
            public boolean onCallException(Throwable t, Result.Error error) {
                // Returns false without calling the default handler, so a transport failure
                // produces nothing here beyond what DefaultCallback does before this hook.
                return false;
            }
        });
    }

    @Override
    public void get_matches(String min_age, String max_age, String city, String timestamp, String app_matchId, int page) {
        // 去掉末尾多余的逗号
        if (!StringUtils.isEmpty(app_matchId) && app_matchId.charAt(app_matchId.length() - 1) == ',') {
            app_matchId = app_matchId.substring(0, app_matchId.length() - 1);
        }

        String lonlat;
        // With an empty max_age no location is sent even when coordinates are stored; otherwise
        // stored lon "116.4" and lat "39.9" become "116.4,39.9".
        if (StringUtils.isEmpty(max_age)) {
            lonlat = "";
        } else {
            String lon = UserShared.with().getLon();
            String lat = UserShared.with().getLat();
            lonlat = lon + "," + lat;
        }

        mModel.get_matches(rxFragment.bindToLifecycle(), min_age, max_age, city, timestamp, app_matchId, page, lonlat,
                new DefaultCallback<Result<PageList<PersonInfoExt>>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<PageList<PersonInfoExt>> result) {
                        // Page 1 replaces the view's list and also passes the server time from the
                        // result; every other page is appended without it.
                        if (page == 1) {
                            mView.setData(result.getData().getList(), result.getTime());
                        } else {
                            mView.addData(result.getData().getList());
                        }
                        return super.onResultOk(code, result);
                    }

                    @Override
                    public boolean onResultOtherError(int code, Result.Error error) {
                        // Any non-OK result code leaves the view in its empty state.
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
                        // Only pages after the first tell the view loading has finished, and
                        // super.onFinish is not called here.
                        if (page != 1) {
                            mView.onFinish();
                        }
                    }
                });
    }

    /**
     * 更新会员信息  吧收到的返回数据 全部传过去
     */
    @Override
    public void loadMemberInfo() {
        mModel.get_my_vip(rxFragment.bindToLifecycle(), new DefaultCallback<Result<MemberMine>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<MemberMine> result) {
                // The whole MemberMine object from the response is handed to the view unchanged.
                mView.loadMemberInfoData(result.getData());//刷新会员信息
                return super.onResultOk(code, result);
            }
        });
    }

    @Override
    public void facePass() {
        mModel.face_pass(rxFragment.bindToLifecycle(), new DefaultCallback<Result<FacePass>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<FacePass> result) {
                mView.facePassOk(result.getData().getIs_pass());
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                // Returns false without calling super, so nothing here responds to a non-OK code.
                return false;
            }
        });
    }

    @Override
    public void checkMember() {
        // The indicator is switched on before the request and switched off in onFinish after
        // super.onFinish runs.
        mView.setLoadingIndicator(true);
        mModel.get_my_vip(rxFragment.bindToLifecycle(), new DefaultCallback<Result<MemberMine>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<MemberMine> result) {
                mView.checkMemberOk(result.getData());
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }

}
