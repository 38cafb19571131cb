/*
 * Declares the contract for a paged list of LikeHaonan entries: the presenter fetches one page for
 * a user id, and the view receives either a replacing list or an appended one.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.LikeHaonan;

import java.util.List;

public class SubZFContract {

    public interface View extends IView {
        void setData(List<LikeHaonan> data);
        void addData(List<LikeHaonan> data);
    }

    public interface Presenter extends IPresenter {

        void getList(String userId, int page);

    }

}
