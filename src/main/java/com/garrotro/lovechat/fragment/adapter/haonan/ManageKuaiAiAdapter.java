/*
 * Binds each UserProfile into a list row with avatar, remark-or-username, location, age,
 * membership and real-name badges, and intro, then picks the action icon on iv_ds from the
 * adapter's type. The host sets the type with setType before the list is bound. Type 1 keys the
 * icon and tip on the item's confirm flag, and every other type keys it on the hooked flag. Clicks
 * on the row and on iv_ds are reported as child clicks for the host to handle.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.UserProfile;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class ManageKuaiAiAdapter extends BaseQuickAdapter<UserProfile, BaseViewHolder> {

    /**
     * Display mode read on every bind; it is 0 by default, so rows take the hooked branch until
     * setType(1) is called.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public ManageKuaiAiAdapter(int layoutResId, List<UserProfile> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserProfile item) {

        holder.addOnClickListener(R.id.root);
        holder.addOnClickListener(R.id.iv_ds);

        //头像
        ImageUtil.loadImgRound(mContext, item.getHead_img(), holder.getView(R.id.iv_head), 10);
        // Names longer than 8 characters are cut to the first 8 plus "...", so a 10-character
        // remark shows 8 characters and the ellipsis.
        if (UserShared.with().getNameRemark(item.getUser_id(), item.getUser_name()).length() > 8) {
            holder.setText(R.id.tv_name, UserShared.with().getNameRemark(item.getUser_id(), item.getUser_name()).substring(0, 8) + "...");
        } else {
            holder.setText(R.id.tv_name, UserShared.with().getNameRemark(item.getUser_id(), item.getUser_name()));
        }

        //地址
        holder.setText(R.id.tv_loc, AppStringUtil.getLimitString(item.getLocal_name(), 7));
        // setGone(id, true) shows the view, so location appears only when it is non-empty.
        holder.setGone(R.id.tv_loc, !StringUtils.isEmpty(item.getLocal_name()));
        //年龄
        holder.setVisible(R.id.tv_age, item.getBirthday() != 0L);
        // birthday is in seconds; the day span to now is negative for a past date, so it is
        // negated and integer-divided by 365, e.g. 9131 days ago gives 25.
        holder.setText(R.id.tv_age, -TimeUtils.getTimeSpanByNow(item.getBirthday() * 1000L, TimeConstants.DAY) / 365L + "岁");
        //会员
        ImageUtil.opMember2(item.getIs_vip(), holder.getView(R.id.iv_member), holder.getView(R.id.tv_name));
        //实名
        ImageUtil.opReal(item.getIs_real(), holder.getView(R.id.iv_real));

        //签名
        holder.setText(R.id.tv_content, AppStringUtil.getLimitString(item.getUser_intro(), 12));
        holder.setGone(R.id.tv_content, !StringUtils.isEmpty(item.getUser_intro()));

        // In type 1, confirm 0 shows icon_manage_ty with the tip visible; any other confirm shows
        // icon_manage_sx2 and hides the tip.
        if (type == 1) {
            if (item.getConfirm() == 0) {
                ImageUtil.loadImg(mContext, R.drawable.icon_manage_ty, holder.getView(R.id.iv_ds));
                holder.setGone(R.id.tv_sq_tips, true);
            } else {
                ImageUtil.loadImg(mContext, R.drawable.icon_manage_sx2, holder.getView(R.id.iv_ds));
                holder.setGone(R.id.tv_sq_tips, false);
            }
        } else {
            // Other types show icon_manage_sx2 when hooked is 1 and icon_manage_ds otherwise.
            if (item.getHooked() == 1) {
                ImageUtil.loadImg(mContext, R.drawable.icon_manage_sx2, holder.getView(R.id.iv_ds));
            } else {
                ImageUtil.loadImg(mContext, R.drawable.icon_manage_ds, holder.getView(R.id.iv_ds));
            }
        }


    }
}
