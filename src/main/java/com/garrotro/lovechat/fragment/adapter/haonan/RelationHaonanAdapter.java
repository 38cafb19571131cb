/*
 * Binds relation rows for the follow, fan and visitor lists: a circular avatar, a display name, a
 * VIP badge, the plan text, a relation button and an optional time. The button's label and style
 * come from the row's status first and then from the adapter-wide type, so setType must be called
 * before rows bind to take effect. Row and button taps go to the host's child-click listener.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.RelationHaonan;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

/**
 * 关注、粉丝、访客
 */
public class RelationHaonanAdapter extends BaseQuickAdapter<RelationHaonan, BaseViewHolder> {
    /**
     * Set only by the three-argument constructor, so it is false by default and the time stays
     * hidden.
     */
    private boolean isShowTime;

    // 0 已关注  1 关注 2 互相关注
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RelationHaonanAdapter(int layoutResId, List<RelationHaonan> data) {
        super(layoutResId, data);
    }

    public RelationHaonanAdapter(int layoutResId, List<RelationHaonan> data, boolean isShowTime) {
        super(layoutResId, data);
        this.isShowTime = isShowTime;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RelationHaonan l) {
        baseViewHolder.addOnClickListener(R.id.root);
        GlideApp.with(mContext).load(l.getLogo()).circleCrop().into((ImageView) baseViewHolder.getView(R.id.iv_head));
        // The display name comes from UserShared.getNameRemark, which is given the user's id and
        // server name and is called again on each branch. Names over 8 characters are cut: a
        // 10-character name shows its first 8 plus "...".
        if (UserShared.with().getNameRemark(l.getId(), l.getName()).length() > 8) {
            baseViewHolder.setText(R.id.tv_name, UserShared.with().getNameRemark(l.getId(), l.getName()).substring(0, 8) + "...");
        } else {
            baseViewHolder.setText(R.id.tv_name, UserShared.with().getNameRemark(l.getId(), l.getName()));
        }
        ImageUtil.opMember(l.getIs_vip(), baseViewHolder.getView(R.id.iv_member), baseViewHolder.getView(R.id.tv_name));
        baseViewHolder.setText(R.id.tv_content, l.getPlan());
        baseViewHolder.setGone(R.id.tv_focus, true);
        // Status 1 always shows the gray mutual label, whatever type is. For any other status,
        // type 0 and 1 use the blue style with their own labels, and every other type shows the
        // gray mutual label.
        if (l.getStatus() == 1) {
            // 互相关注
            baseViewHolder.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_gray_r20);
            baseViewHolder.setText(R.id.tv_focus, "互相关注");
        } else {
            if (type == 0) {
                baseViewHolder.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_blue_r20);
                baseViewHolder.setText(R.id.tv_focus, "已关注");
            } else if (type == 1) {
                baseViewHolder.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_blue_r20);
                baseViewHolder.setText(R.id.tv_focus, "关注");
            } else {
                baseViewHolder.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_gray_r20);
                baseViewHolder.setText(R.id.tv_focus, "互相关注");
            }
        }

        baseViewHolder.addOnClickListener(R.id.tv_focus);

        // The flag means visible, so the time shows only when isShowTime is true. The text is
        // filled either way, with getTime passed to timeToString unchanged.
        baseViewHolder.setGone(R.id.tv_time, isShowTime);
        baseViewHolder.setText(R.id.tv_time, AppStringUtil.timeToString(l.getTime()));
    }
}
