/*
 * Declares the comment list's view and presenter contract. The presenter fetches pages of
 * CommentHaonan either visibly or in the background and likes comments by id. The view receives a
 * first page, appended pages and like confirmations keyed by list position.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.CommentHaonan;

import java.util.List;

public class SubPLContract {

    public interface View extends IView {
        void setData(List<CommentHaonan> data);

        void addDataBg(List<CommentHaonan> data);

        void addData(List<CommentHaonan> data);

        /**
         * index is the adapter position passed to like_comment, echoed back on success.
         */
        void like_comment_ok(int index);
    }

    public interface Presenter extends IPresenter {

        void getList(String postId, int page, String cid);

        void getListBg(String postId, int page);

        void like_comment(String cid, int index);
    }

}
