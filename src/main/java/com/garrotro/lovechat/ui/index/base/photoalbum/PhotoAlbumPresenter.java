/*
 * Loads the current user's album pages and deletes single pictures through the common repository,
 * then pushes the results to the view. Each request is bound to the fragment's lifecycle and shows
 * a loading indicator, which is always hidden in the callback's onFinish. Page numbers decide
 * whether results replace the list or extend it.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetailP;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class PhotoAlbumPresenter extends BasePresenter<CommonRepository, PhotoAlbumContract.View, PhotoAlbumFragment>
        implements PhotoAlbumContract.Presenter {
    public PhotoAlbumPresenter(CommonRepository repositoryManager, PhotoAlbumContract.View rootView, PhotoAlbumFragment rxFragment) {
        this.mModel = repositoryManager;
        this.mView = rootView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getImageList(boolean pull, int page) {
        // Only a pull refresh turns the indicator on, but onFinish turns it off for every call,
        // pull or not.
        if(pull){
            mView.setLoadingIndicator(true);
        }
        // bindToLifecycle ties the request to the fragment, so its result is not delivered to a
        // fragment whose lifecycle has ended.
        mModel.picture_list(rxFragment.bindToLifecycle(), page,
                new DefaultCallback<Result<PageList<PersonInfoDetailP>>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<PageList<PersonInfoDetailP>> result) {
                        // Page 1 replaces the shown list, and any other page appends to it; for
                        // example, loading page 2 after page 1 keeps page 1's items and adds the
                        // new ones after them.
                        if(page == 1){
                            mView.setData(result.getData().getList());
                        }else{
                            mView.addData(result.getData().getList());
                        }
                        return super.onResultOk(code, result);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mView.setLoadingIndicator(false);
                    }
                });
    }

    @Override
    public void delImage(String id) {
        mView.setLoadingIndicator(true);
        mModel.delete_picture(rxFragment.bindToLifecycle(), id,
                new DefaultCallback<Result<Object>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<Object> result) {
                        // The view is told only that deletion worked, and no id is passed back, so
                        // the view must know which item it asked to remove.
                        mView.delImageOk();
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
