/*
 * Marker contracts for the tabbed relation screen; neither interface adds anything to its base.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class RelationContract {
    public interface Presenter extends IPresenter {
    }

    public interface View extends IView {
    }
}
