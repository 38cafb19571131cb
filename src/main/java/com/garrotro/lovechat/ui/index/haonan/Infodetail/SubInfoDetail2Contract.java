/*
 * Pairs the presenter and view interfaces for the post list. The presenter fetches a page of the
 * user's own posts or another user's posts by id, or deletes a post. The view receives a
 * replacement list, an appended page, or the delete confirmation.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.PostHaonan;

import java.util.List;

public class SubInfoDetail2Contract {
    public interface Presenter extends IPresenter {
        void getList(int page);

        void getOtherList(String id, int page);

        void delete_post(String post_id);
    }


    public interface View extends IView {

        void setData(List<PostHaonan> list);

        void addData(List<PostHaonan> list);

        void delete_post_ok();
    }

}
