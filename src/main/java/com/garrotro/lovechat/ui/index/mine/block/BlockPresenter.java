/*
 * Loads blocked users page by page from CommonRepository and lifts a block both on the server and
 * in the IM SDK blacklist. Each request is tied to the fragment's lifecycle through
 * bindToLifecycle, and results reach the fragment through the BlockContract.View methods.
 */
package com.garrotro.lovechat.ui.index.mine.block;

import com.blankj.utilcode.util.LogUtils;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.app.domain.b.BlockHaonan;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class BlockPresenter extends BasePresenter<CommonRepository, BlockContract.View, BlockFragment>
        implements BlockContract.Presenter {

    public BlockPresenter(CommonRepository mModel, BlockContract.View mView, BlockFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void block_list(boolean show, int page) {
        // The indicator is shown only when show is true but is hidden in every onFinish, so a
        // pull-to-refresh or load-more request never shows it.
        if(show){
            mView.setLoadingIndicator(true);
        }
        mModel.block_list(
                rxFragment.bindToLifecycle(),
                page,
                new DefaultCallback<Result<PageList<BlockHaonan>>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<PageList<BlockHaonan>> result) {
                        // Page 1 replaces the list and any other page is appended; the callback
                        // captures the page argument, so the choice matches this request even if
                        // the fragment's field has changed since.
                        if(page == 1){
                            mView.setData(result.getData().getList());
                        }else {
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
    public void un_block(String id, String im_id) {
        // id goes to the server call and im_id goes to the IM blacklist; a server success calls
        // un_blockOk, which in the fragment reloads page 1.
        mView.setLoadingIndicator(true);
        mModel.unblock_him(
                rxFragment.bindToLifecycle(),
                id,
                new DefaultCallback<Result<Object>>(rxFragment.getView()) {
                    // Records whether onResultOk ran, so onFinish can skip the IM call when the
                    // server did not accept the unblock.
                    private boolean unblocked;
                    @Override
                    public boolean onResultOk(int code, Result<Object> result) {
                        unblocked = true;
                        mView.un_blockOk();
                        return super.onResultOk(code, result);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        // The IM blacklist entry is removed in onFinish, and only when the
                        // server accepted the unblock.
                        mView.setLoadingIndicator(false);
                        if (!unblocked) return;
                        // The IM call takes a list, so the single im_id is wrapped in a
                        // one-element list.
                        List<String> ids = new ArrayList<>();
                        ids.add(im_id);
                        V2TIMManager.getFriendshipManager().deleteFromBlackList(
                                ids,
                                new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                                    // IM errors and results are only logged, and neither outcome
                                    // changes the list on screen.
                                    @Override
                                    public void onError(int i, String s) {
                                        LogUtils.i("---->" + i + "----" + s);
                                    }

                                    @Override
                                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                        LogUtils.i("---->" + v2TIMFriendOperationResults.size());
                                    }
                                }
                        );
                    }
                });
    }
}
