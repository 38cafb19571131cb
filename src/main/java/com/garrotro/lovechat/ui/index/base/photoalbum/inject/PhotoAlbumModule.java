/*
 * Supplies fragment-scoped bindings built from the one fragment given to the constructor: the
 * fragment itself, the same fragment as the contract's view, and a presenter that gets the
 * repository from the graph.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumContract;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumFragment;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoAlbumModule {
    private PhotoAlbumFragment rxFragment;

    public PhotoAlbumModule(PhotoAlbumFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public PhotoAlbumFragment providePhotoAlbumFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public PhotoAlbumPresenter providePhotoAlbumPresenter(CommonRepository repositoryManager) {
        // The one fragment is passed twice, as the view that receives results and as the lifecycle
        // owner whose view anchors callbacks.
        return new PhotoAlbumPresenter(repositoryManager, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public PhotoAlbumContract.View provideView(PhotoAlbumFragment rxFragment) {
        return rxFragment;
    }
}
