/*
 * Binds each blocked user to a list row that shows the name, the avatar and the time of blocking.
 * The row and its delete button are both registered as child-click targets, so the host tells them
 * apart by view id.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.BlockHaonan;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class BlockHaonanAdapter extends BaseQuickAdapter<BlockHaonan, BaseViewHolder> {
    public BlockHaonanAdapter(int layoutResId, List<BlockHaonan> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BlockHaonan item) {
        helper.addOnClickListener(R.id.ll_root);
        helper.setText(R.id.tv_title, item.getUser_name());
        // timeline is in seconds; it is widened to long before the multiply by 1000, so large
        // values cannot overflow int.
        helper.setText(R.id.tv_content, "拉黑时间: " + AppStringUtil.timeToString(((long) item.getTimeline()) * 1000L));
        ImageUtil.loadHeadImg(mContext, item.getHead_img(), helper.getView(R.id.iv_head));
        helper.addOnClickListener(R.id.right_del);
    }
}
