/*
 * Pairs the photo album presenter and view. The presenter loads numbered pages of images and
 * deletes by an id string. The view receives a first page, later pages and a delete confirmation.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetailP;

import java.util.List;

public class PhotoAlbumContract {


    public interface Presenter extends IPresenter {
        void getImageList(boolean isRefresh, int page);

        void delImage(String aids);


    }

    public interface View extends IView {

        void setData(List<PersonInfoDetailP> images);

        void addData(List<PersonInfoDetailP> images);

        void delImageOk();

    }

}
