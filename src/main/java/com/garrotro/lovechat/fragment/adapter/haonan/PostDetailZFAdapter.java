/*
 * Binds one row per user in a repost list, with a circle-cropped avatar, name, member and verified
 * markers, the time of the entry, and a fixed label.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.LikeHaonan;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class PostDetailZFAdapter extends BaseQuickAdapter<LikeHaonan, BaseViewHolder> {


    public PostDetailZFAdapter(int layoutResId, @Nullable List<LikeHaonan> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final LikeHaonan item) {

        helper.addOnClickListener(R.id.root);
        GlideApp.with(mContext).load(item.getHead_img()).circleCrop().into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUser_name());
        ImageUtil.opMember(item.getIs_vip(), helper.getView(R.id.iv_member), helper.getView(R.id.tv_name));
        ImageUtil.opReal(item.getIs_real(), helper.getView(R.id.iv_real));

        // The timestamp in seconds becomes milliseconds as a long before formatting, and it is
        // shown in the content slot.
        helper.setText(R.id.tv_content, AppStringUtil.timeToString(item.getTimeline()*1000L));

        // Every row shows the same fixed label, whatever the item holds.
        helper.setText(R.id.tv_info, "转发动态");

    }

}
