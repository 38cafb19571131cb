/*
 * Binds topic items to rows with an image, a title and a line of read and join counts, and
 * registers the whole row as a child-click target.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.BottomTopicItem;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class BottomTopicAdapter extends BaseQuickAdapter<BottomTopicItem, BaseViewHolder> {
    public BottomTopicAdapter(int layoutResId, List<BottomTopicItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomTopicItem item) {
        helper.addOnClickListener(R.id.root);
        ImageUtil.loadImg(mContext, item.getImg(), helper.getView(R.id.iv));
        helper.setText(R.id.tv_title, item.getTitle1());
        // The placeholders x and y are replaced in turn, so read 120 and join 8 give "120 阅读  8
        // 参与".
        helper.setText(R.id.tv_info, "x 阅读  y 参与".replace("x", String.valueOf(item.getRead())).replace("y", String.valueOf(item.getJoin())));
    }
}
