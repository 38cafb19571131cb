/*
 * Binds each NotificationHaonan into a row whose layout depends on the type set by the host. Type
 * 3 shows avatar, truncated user name, badges, intro and a follow button whose label and
 * background follow is_follow and eachother. Other types show avatar and intro with the follow
 * button hidden, and type 2 also replaces the title with the user name and member badge. Whether
 * the time shows is fixed at construction.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class NotificationHaonanAdapter extends BaseQuickAdapter<NotificationHaonan, BaseViewHolder> {

    /**
     * Chosen by the host through setType; it is 0 until set, which takes the non-type-3 branch.
     */
    private int type;
    /**
     * Stays false with the two-argument constructor, so those adapters hide the time.
     */
    private boolean isShowTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NotificationHaonanAdapter(int layoutResId, List<NotificationHaonan> data) {
        super(layoutResId, data);
    }

    public NotificationHaonanAdapter(int layoutResId, List<NotificationHaonan> data, boolean isShowTime) {
        super(layoutResId, data);
        this.isShowTime = isShowTime;
    }

    @Override
    protected void convert(BaseViewHolder holder, NotificationHaonan item) {

        // The title is the default name; types 2 and 3 overwrite it with the user name below.
        holder.setText(R.id.tv_name, item.getTitle());
        if (type == 3) {
            holder.addOnClickListener(R.id.root);
            GlideApp.with(mContext).load(item.getHead_img()).circleCrop().into((ImageView) holder.getView(R.id.iv_head));

            // Names over 8 characters become the first 8 plus "..."; the isEmpty check runs first,
            // so length() is only read on a non-empty name.
            if (!StringUtils.isEmpty(item.getUser_name()) && item.getUser_name().length() > 8) {
                holder.setText(R.id.tv_name, item.getUser_name().substring(0, 8) + "...");
            } else {
                holder.setText(R.id.tv_name, item.getUser_name());
            }

            ImageUtil.opMember(item.getIs_vip(), holder.getView(R.id.iv_member), holder.getView(R.id.tv_name));
            ImageUtil.opReal(item.getIs_real(), holder.getView(R.id.iv_member));

            holder.setText(R.id.tv_content, item.getIntro());
            holder.setGone(R.id.tv_focus, true);
            // Both flags 1 shows mutual follow, is_follow 1 alone shows followed, 0 shows follow,
            // and any other value hides the button.
            if (item.getIs_follow() == 1 && item.getEachother() == 1) {
                //互相关注
                holder.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_gray_r20);
                holder.setText(R.id.tv_focus, "互相关注");
            } else if (item.getIs_follow() == 1) {
                //已关注
                holder.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_blue_r20);
                holder.setText(R.id.tv_focus, "已关注");
            } else if (item.getIs_follow() == 0) {
                //关注
                holder.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_blue_r20);
                holder.setText(R.id.tv_focus, "关注");
            } else {
                holder.setGone(R.id.tv_focus, false);
            }

            holder.addOnClickListener(R.id.tv_focus);
            // timeline is in seconds, hence the conversion to milliseconds.
            holder.setGone(R.id.tv_time, isShowTime);

            holder.setText(R.id.tv_time, AppStringUtil.timeToString(item.getTimeline() * 1000L));

        } else {
            if (type == 2) {
                holder.setText(R.id.tv_name, item.getUser_name());
                ImageUtil.opMember(item.getIs_vip(), holder.getView(R.id.iv_member), holder.getView(R.id.tv_name));
            }
            holder.addOnClickListener(R.id.root);
            GlideApp.with(mContext).load(item.getHead_img()).circleCrop().into((ImageView) holder.getView(R.id.iv_head));
            holder.setText(R.id.tv_content, item.getIntro());
            // The later setGone(false) wins, so the follow button stays hidden outside type 3.
            holder.setGone(R.id.tv_focus, true);
            holder.setGone(R.id.tv_focus, false);
            holder.setGone(R.id.tv_time, isShowTime);
            holder.setText(R.id.tv_time, AppStringUtil.timeToString(item.getTimeline() * 1000L));

        }

    }
}
