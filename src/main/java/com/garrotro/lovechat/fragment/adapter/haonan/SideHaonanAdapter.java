/*
 * Binds nearby-person cells: a rounded avatar thumbnail, VIP and real-name badges, a distance text
 * and a name cut to six characters. Only avatar taps are forwarded to the host's child-click
 * listener.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoExtPro;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class SideHaonanAdapter extends BaseQuickAdapter<PersonInfoExtPro, BaseViewHolder> {

    public SideHaonanAdapter(int layoutResId, List<PersonInfoExtPro> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonInfoExtPro item) {
        ImageUtil.loadImgRound(mContext, item.getHead_img() + "-thumb", baseViewHolder.getView(R.id.iv),12);
        ImageUtil.opMember(item.getIs_vip(),baseViewHolder.getView(R.id.iv_member));
        ImageUtil.opReal(item.getIs_real(),baseViewHolder.getView(R.id.iv_real));

        // 距离以公里给出，转换为米
        baseViewHolder.setText(R.id.tv1, AppStringUtil.distanceToString(Double.parseDouble(item.getDistance())*1000));

        // Names longer than six characters are cut to six and followed by "...", and a null or
        // empty name shows nothing.
        if(!StringUtils.isEmpty(item.getUser_name())) {
            baseViewHolder.setText(R.id.tv2, item.getUser_name().length()>6?item.getUser_name().substring(0,6)+"...":item.getUser_name());
        } else {
            baseViewHolder.setText(R.id.tv2, "");
        }

        baseViewHolder.addOnClickListener(R.id.iv);
    }
}
