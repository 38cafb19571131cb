/*
 * Declares the view and presenter interfaces for the person-grid screen; SubHaoNan3Fragment
 * implements the view side.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;

import java.util.List;

public class SubHaoNan3Contract {
  public interface View extends IView {


    void netError();

    /**
     * The list overload carries people for the grid, and the PersonInfoDetail overload below
     * carries one person's details.
     */
    void setData(List<PersonInfoExt> data);

    void match_result_person_ok(int type);

    public void loadError();

    public void setData(PersonInfoDetail data);

    public void dateEmpty();

    void addData(List<PersonInfoExt> data, boolean isNext);

    void loadFinish();

    void setPageSize(int size);
  }

  public interface Presenter extends IPresenter {
    public void get_list_person(String lon, String lat, int page);

    void getData(String userId);

    /**
     * The fragment's like handler sends type 1 to like and 2 to withdraw a like.
     */
    void match_result_person(String cuid, int type);
  }
}
