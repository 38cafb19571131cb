/*
 * Binds user profiles to rows with a round avatar, the name, member and real-name badges, the
 * distance in km, and a summary line. The summary holds age, height, weight and a role label built
 * in a shared StringBuilder.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.widget.ImageView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoExtPro;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class BottomUserAdapter extends BaseQuickAdapter<PersonInfoExtPro, BaseViewHolder> {
    public BottomUserAdapter(int layoutResId, List<PersonInfoExtPro> data) {
        super(layoutResId, data);
    }

    /**
     * Shared by all binds and overwritten each time, so no new builder is made per row.
     */
    private StringBuilder sb = new StringBuilder();
    private String roleS;

    @Override
    protected void convert(BaseViewHolder helper, PersonInfoExtPro item) {
        helper.addOnClickListener(R.id.root);
        GlideApp.with(mContext).load(item.getHead_img()).circleCrop().into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUser_name());
        ImageUtil.opMember(item.getIs_vip(), helper.getView(R.id.iv_member), helper.getView(R.id.tv_name));
        ImageUtil.opReal(item.getIs_real(), helper.getView(R.id.iv_real));
        helper.setText(R.id.tv_content, item.getDistance() + "km");

        // Cleared first, because the builder still holds the previous row's text.
        sb.delete(0, sb.length());
        switch (item.getRole()) {
            case 1:
                roleS = "男生";
                break;
            case 2:
                roleS = "女生";
                break;
            default:
                roleS = "保密";
                break;
        }
        // birthday is in seconds. For a past date the span to now in days is negative, so dividing
        // by 365 and negating gives whole years: 10000 days ago gives -10000 / 365 = -27, shown as
        // 27, and the line reads "27 / 175 / 60-男生".
        sb.append(TimeUtils.getTimeSpanByNow(item.getBirthday() * 1000L, TimeConstants.DAY) / 365 * -1)
                .append(" / ").append(item.getUser_height())
                .append(" / ").append(item.getUser_weight())
                .append("-").append(roleS);

        helper.setText(R.id.tv_info, sb.toString());
    }
}
