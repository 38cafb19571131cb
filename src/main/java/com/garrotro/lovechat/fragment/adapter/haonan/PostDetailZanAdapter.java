/*
 * Binds one row per user in a like list, showing avatar, name, member and verified markers,
 * location, a follow button that reflects the follow state, and an info line. One shared builder
 * assembles the info line as age / height / weight-gender for each row.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.LikeHaonan;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class PostDetailZanAdapter extends BaseQuickAdapter<LikeHaonan, BaseViewHolder> {

    /**
     * Scratch fields reused on every bind; sb is cleared at the start of each use so text from an
     * earlier row never leaks into the next.
     */
    private String roleS ;
    private StringBuilder sb= new StringBuilder();

    public PostDetailZanAdapter(int layoutResId, @Nullable List<LikeHaonan> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final LikeHaonan item) {

        helper.addOnClickListener(R.id.root);
        GlideApp.with(mContext).load(item.getHead_img()).circleCrop().into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUser_name());
        ImageUtil.opMember(item.getIs_vip(), helper.getView(R.id.iv_member), helper.getView(R.id.tv_name));
        ImageUtil.opReal(item.getIs_real(), helper.getView(R.id.iv_real));

        // An empty or null location shows the fallback text instead.
        helper.setText(R.id.tv_content, StringUtils.isEmpty(item.getLocal_name())?"未知":item.getLocal_name());

        // Shows the follow button, because setGone(id, true) means visible in this adapter
        // library.
        helper.setGone(R.id.tv_focus, true);


        // Only a follow value of exactly 1 counts as followed and gets the gray background; any
        // other value shows the blue follow button.
        if (item.getIs_follow() == 1) {
            (helper.getView(R.id.tv_focus)).setBackgroundResource(R.drawable.haonan_bg_btn_gray_r20);
            helper.setText(R.id.tv_focus, "已关注");
        } else {
            (helper.getView(R.id.tv_focus)).setBackgroundResource(R.drawable.haonan_bg_btn_blue_r20);
            helper.setText(R.id.tv_focus, "关注");
        }
        helper.addOnClickListener(R.id.tv_focus);

        sb.delete(0, sb.length());
        switch (item.getRole()){
            case 1:roleS = "男生"; break;
            case 2:roleS = "女生"; break;
            default:roleS = "保密";
        }

        // getTimeSpanByNow returns birthday minus now in days, which is negative for a past date,
        // so it is negated and divided into 365-day years with integer truncation. A birthday
        // 10,957 days ago gives 30. Roles 1 and 2 map to the two gender labels, and anything else
        // falls to the default label.
        sb.append(-TimeUtils.getTimeSpanByNow(item.getBirthday()*1000L,TimeConstants.DAY)/365).append(" / ").append(item.getUser_height()).append(" / ").append(item.getUser_weight()).append("-").append(roleS);
        helper.setText(R.id.tv_info, sb.toString());

    }



}
