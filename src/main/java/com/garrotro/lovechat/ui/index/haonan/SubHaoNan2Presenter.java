/*
 * Loads the person list and the membership status for the second sub-screen through
 * CommonRepository and pushes each outcome into the view. Every request is tied to the fragment's
 * lifecycle and gets a DefaultCallback built from the fragment's root view. Page 1 results replace
 * the view's list, while later pages are appended along with the server's has-next flag. Call
 * exceptions go to netError and other error results go to loadError, and every override still
 * calls its super method.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.PersonInfoExtPro;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class SubHaoNan2Presenter extends BasePresenter<CommonRepository, SubHaoNan2Contract.View, SubHaoNan2Fragment> implements SubHaoNan2Contract.Presenter {

  /**
   * Fills the fields inherited from BasePresenter; both request methods dereference mModel, mView
   * and rxFragment, so all three must be set before either is called.
   */
  public SubHaoNan2Presenter(CommonRepository mModel, SubHaoNan2Contract.View mView, SubHaoNan2Fragment rxFragment) {
    this.mModel = mModel;
    this.mView = mView;
    this.rxFragment = rxFragment;
  }

  @Override
  public void get_list_person(String lon, String lat, final int page) {
    mModel.get_list_person(rxFragment.bindToLifecycle(), lon, lat, page,
        new DefaultCallback<Result<PageList<PersonInfoExtPro>>>(rxFragment.getView()) {

          @Override
          public boolean onResultOk(int state, Result<PageList<PersonInfoExtPro>> result) {
            // page is captured as final so the callback can tell a fresh load from a follow-up
            // page.
            if (page == 1) {
              mView.setData(result.getData().getList());
            } else {
              mView.addData(result.getData().getList(),result.getData().isIs_next());
            }
            return super.onResultOk(state, result);
          }

          @Override
          public boolean onCallException(Throwable throwable, Result.Error error) {
            mView.netError();
            return super.onCallException(throwable, error);
          }

          @Override
          public boolean onResultOtherError(int code, Result.Error error) {
            mView.loadError();
            return super.onResultOtherError(code, error);
          }

          @Override
          public void onFinish() {
            super.onFinish();
          }
        });
  }

  @Override
  public void checkVip() {
    mModel.get_my_vip(rxFragment.bindToLifecycle(), new DefaultCallback<Result<MemberMine>>(rxFragment.getView()) {

      @Override
      public boolean onResultOk(int state, Result<MemberMine> result) {
        // Only result codes 1 and 2 count as having membership; any other value, including 0,
        // passes false.
        mView.checkVip(result.getData().getResult() == 1 || result.getData().getResult() == 2);
        return super.onResultOk(state, result);
      }

      @Override
      public boolean onCallException(Throwable throwable, Result.Error error) {
        mView.netError();
        return super.onCallException(throwable, error);
      }

      @Override
      public boolean onResultOtherError(int code, Result.Error error) {
        mView.loadError();
        return super.onResultOtherError(code, error);
      }

      @Override
      public void onFinish() {
        super.onFinish();
      }
    });

  }

}
