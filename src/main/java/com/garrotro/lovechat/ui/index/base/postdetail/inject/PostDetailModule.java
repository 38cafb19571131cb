/*
 * Supplies PostDetailFragment, its presenter and its contract view from the one fragment given at
 * construction; the presenter also takes the CommonRepository that the component's graph provides.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailContract;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailFragment;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PostDetailModule {
    /**
     * The fragment handed in serves as the fragment binding, the presenter's view and its
     * lifecycle owner.
     */
    private PostDetailFragment rxFragment;

    /**
     * A null fragment is accepted here, but the generated factories then throw
     * NullPointerException when they call the provide methods.
     */
    public PostDetailModule(PostDetailFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public PostDetailFragment providePostDetailFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public PostDetailPresenter providePostDetailPresenter(CommonRepository repositoryManager) {
        return new PostDetailPresenter(repositoryManager, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public PostDetailContract.View provideView(PostDetailFragment rxFragment) {
        // Returns its parameter, which the graph fills from providePostDetailFragment, so it is
        // the same fragment as the field.
        return rxFragment;
    }
}
