/*
 * Runs the chat-more actions for one user: renaming, blocking, fetching an id for a report, and
 * fetching an id for display. Each action first calls get_id_chat to turn the incoming user id
 * into the id inside the returned IdHaonan, then uses that id for a follow-up request or hands it
 * to the view. Requests are bound to the fragment's lifecycle. The callbacks report results to the
 * view and, in every action except getUserId, switch the loading indicator off in onFinish.
 */
package com.garrotro.lovechat.ui.index.message.chatmore;

import com.blankj.utilcode.util.LogUtils;
import com.garrotro.lovechat.app.domain.b.IdHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ChatMorePresenter extends BasePresenter<CommonRepository, ChatMoreContract.View, ChatMoreFragment> implements ChatMoreContract.Presenter {
    /**
     * ChatMoreModule passes the same fragment twice, once as the view and once as the lifecycle
     * source for bindToLifecycle.
     */
    public ChatMorePresenter(CommonRepository iModel, ChatMoreContract.View iView, ChatMoreFragment rxFragment) {
        mModel = iModel;
        mView = iView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void remarkName(final String id, final String name) {
        mView.setLoadingIndicator(true);

        // The indicator is switched on before the lookup, and it is switched off by the outer
        // onFinish and, if the rename request starts, by the inner onFinish as well.
        mModel.get_id_chat(rxFragment.bindToLifecycle(), id, new DefaultCallback<Result<IdHaonan>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int result, Result<IdHaonan> data) {
                // The rename uses the looked-up id, not the id passed in, and remarkNameOk also
                // receives that looked-up id together with the new name.
                mModel.remark_name(rxFragment.bindToLifecycle(), data.getData().getId(), name, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int result, Result<Object> data2) {
                        mView.remarkNameOk(data.getData().getId(), name);
                        return super.onResultOk(result, data2);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mView.setLoadingIndicator(false);
                    }
                });
                return true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void block(final String id) {
        mView.setLoadingIndicator(true);

        mModel.get_id_chat(rxFragment.bindToLifecycle(), id, new DefaultCallback<Result<IdHaonan>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int result, Result<IdHaonan> data) {
                // The blacklist request goes straight to the IM friendship manager with the
                // caller's id, not the looked-up one. Its outcome is only logged and affects
                // neither the loading indicator nor blockOk.
                List<String> blackListIDs = new ArrayList<>();
                blackListIDs.add(id);
                V2TIMManager.getFriendshipManager().addToBlackList(blackListIDs, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.i("----->"+code+"---"+desc);
                    }

                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                        LogUtils.i("----->"+v2TIMFriendOperationResults.size());
                    }
                });

                // The server-side block starts right after the blacklist call without waiting for
                // its callback, so blockOk depends only on block_him succeeding.
                mModel.block_him(rxFragment.bindToLifecycle(), data.getData().getId(), new DefaultCallback<Result<Object>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int result, Result<Object> data) {
                        mView.blockOk();
                        return super.onResultOk(result, data);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mView.setLoadingIndicator(false);
                    }
                });

                return true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void userReportPullId(String userId) {
        mView.setLoadingIndicator(true);
        mModel.get_id_chat(rxFragment.bindToLifecycle(), userId, new DefaultCallback<Result<IdHaonan>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int result, Result<IdHaonan> data) {
                // Only the looked-up id is handed to the view, and no report is sent here.
                mView.userRepostPullIdOk(data.getData().getId());
                return super.onResultOk(result, data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void getUserId(String userId) {
        // Unlike the other actions, this lookup leaves the loading indicator untouched.
        mModel.get_id_chat(rxFragment.bindToLifecycle(), userId, new DefaultCallback<Result<IdHaonan>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int result, Result<IdHaonan> data) {
                mView.setUserId(data.getData().getId());
                return super.onResultOk(result, data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
