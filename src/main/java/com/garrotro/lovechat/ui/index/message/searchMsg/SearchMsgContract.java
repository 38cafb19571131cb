/*
 * Groups the search screen's presenter and view interfaces, which add nothing beyond IPresenter
 * and IView.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class SearchMsgContract {
    public interface Presenter extends IPresenter{

    }
    public interface View extends IView{

    }
}
