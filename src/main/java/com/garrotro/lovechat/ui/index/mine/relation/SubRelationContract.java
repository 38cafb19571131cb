/*
 * Contracts for one relation list page. getData1 loads a list tied to an id and a type, while
 * getData2 uses only a page and a search key. Each list has a set method, which the fragment uses
 * to replace its items, and an add method, which appends a further page. followUserOk reports a
 * finished follow.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.RelationHaonan;
import com.garrotro.lovechat.app.domain.b.UserProfile;

import java.util.List;

public class SubRelationContract {
    public interface Presenter extends IPresenter {
        void followUser(String id,int position);
        void getData1(boolean pullToRefresh, String id,int type, int page, String key);

        void getData2(boolean pullToRefresh,  int page, String key);
    }

    public interface View extends IView {

        void setData1(List<RelationHaonan> list);
        void addData1(List<RelationHaonan> list);
        void setData2(List<UserProfile> list);
        void addData2(List<UserProfile> list);
        void showError();

        void followUserOk(String id,int position);
    }
}
