/*
 * Supplies the upload-head fragment, its presenter and its view contract, all from the one
 * fragment given at construction.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadContract;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadFragment;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * 1. 在Module中我们需要传入Fragment的实例（通过构造函数传入）
 * 2.提供Presenter的注入
 */
@Module
public class UploadHeadModule {

    private UploadHeadFragment rxFragment;

    public UploadHeadModule(UploadHeadFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public UploadHeadFragment provideUploadHeadFragment() {
        return this.rxFragment;
    }

    @FragmentScope
    @Provides
    public UploadHeadPresenter provideUploadHeadPresenter(CommonRepository commonRepository) {
        // The stored fragment fills both the second and third constructor arguments, and the
        // repository comes from the graph.
        return new UploadHeadPresenter(commonRepository, rxFragment, rxFragment);
    }

    /**
     * The parameter shadows the field, so this returns whatever fragment the graph resolves rather
     * than reading the stored one directly.
     */
    @FragmentScope
    @Provides
    public UploadHeadContract.View provideView(UploadHeadFragment rxFragment) {
        return rxFragment;
    }
}
