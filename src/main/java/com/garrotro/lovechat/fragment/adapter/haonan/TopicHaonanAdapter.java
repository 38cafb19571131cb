package com.garrotro.lovechat.fragment.adapter.haonan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.BottomTopicItem;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

/**
 * Rows of the topic list: picture, "#title#", read and join counts, and the rank while the list
 * is not filtered by a search.
 */
public class TopicHaonanAdapter extends BaseQuickAdapter<BottomTopicItem, BaseViewHolder> {

    private boolean showRank;

    public TopicHaonanAdapter(int layoutResId, List<BottomTopicItem> data) {
        super(layoutResId, data);
    }

    /**
     * Takes effect on the next bind, so call it before setNewData.
     */
    public void isShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomTopicItem item) {
        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.tv_share);
        ImageUtil.loadImgRound(mContext, item.getImg(), helper.getView(R.id.iv), 8);
        helper.setText(R.id.tv_title, "#" + item.getTitle1() + "#");
        helper.setText(R.id.tv_info, item.getRead() + " 阅读  " + item.getJoin() + " 参与");
        // Only ranked rows get a number; rank 0 means the server gave none.
        helper.setGone(R.id.tv_rank, showRank && item.getRank() > 0);
        helper.setText(R.id.tv_rank, String.valueOf(item.getRank()));
    }
}
