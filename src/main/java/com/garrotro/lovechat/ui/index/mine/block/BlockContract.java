/*
 * Declares both sides of the block list screen: the view receives the first page, later pages and
 * an unblock confirmation, while the presenter loads pages and unblocks a user.
 */
package com.garrotro.lovechat.ui.index.mine.block;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.BlockHaonan;

import java.util.List;

public class BlockContract {

    public interface View extends IView {
        void setData(List<BlockHaonan> list);

        void addData(List<BlockHaonan> list);

        void un_blockOk();
    }

    public interface Presenter extends IPresenter{

        void block_list(boolean bs, int page);

        void un_block(String id, String im_id);
    }
}
