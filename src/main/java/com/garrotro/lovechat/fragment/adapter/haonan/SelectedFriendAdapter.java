/*
 * Binds each UserProfile to one friend row of the layout passed in, showing the head image, the
 * name and the VIP and real-person badges. The list library calls convert for each row as it is
 * shown.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.UserProfile;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

/**
 * Friend rows of the share picker: head image, name with the VIP and real-person badges.
 */
public class SelectedFriendAdapter extends BaseQuickAdapter<UserProfile, BaseViewHolder> {

    public SelectedFriendAdapter(int layoutResId, List<UserProfile> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserProfile item) {
        // A tap on the root view reaches the adapter's item-child-click listener with this row's
        // position, not the plain item-click listener.
        helper.addOnClickListener(R.id.root);
        ImageUtil.loadHeadImg(mContext, item.getHead_img(), helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUser_name());
        // opMember gets both the badge view and the name view, so the VIP flag can change both of
        // them.
        ImageUtil.opMember(item.getIs_vip(), helper.getView(R.id.iv_member), helper.getView(R.id.tv_name));
        ImageUtil.opReal(item.getIs_real(), helper.getView(R.id.iv_real));
    }
}
