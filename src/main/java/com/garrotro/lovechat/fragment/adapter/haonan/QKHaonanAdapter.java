/*
 * Binds a person entry to a grid cell: a rounded avatar thumbnail, a VIP badge, the distance
 * worked out from gps_point (with "-" when it cannot be used), a like icon and a shortened name.
 * Taps on the avatar and on the like icon go to the host's child-click listener.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class QKHaonanAdapter extends BaseQuickAdapter<PersonInfoExt, BaseViewHolder> {

    public QKHaonanAdapter(int layoutResId, List<PersonInfoExt> data) {
        super(layoutResId, data);
    }

    private int x;

    public void setX(int x) {
        this.x = x;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonInfoExt infoExt) {
        root = baseViewHolder.getView(R.id.item_root);
        ImageUtil.loadImgRound(mContext, infoExt.getHead_img() + "-thumb", baseViewHolder.getView(R.id.iv), 26);

        ImageUtil.opMember(infoExt.getIs_vip(), baseViewHolder.getView(R.id.iv_member));

        baseViewHolder.setText(R.id.tv1, AppStringUtil.getDistance(infoExt.getGps_point(), "-"));

        // Only is_like == 1 shows the liked icon. Any other value shows the other icon.
        if (infoExt.getIs_like() == 1) {
            ImageUtil.loadImg(mContext, R.drawable.icon_qk_like, baseViewHolder.getView(R.id.iv_like));
        } else {
            ImageUtil.loadImg(mContext, R.drawable.icon_qk_dislike, baseViewHolder.getView(R.id.iv_like));
        }

        if (!StringUtils.isEmpty(infoExt.getUser_name())) {
            // Names longer than four characters are cut to four and followed by "...", so a
            // 9-letter name shows as its first 4 letters plus "...". A null or empty name shows
            // nothing.
            baseViewHolder.setText(R.id.tv2, infoExt.getUser_name().length() > 4 ? infoExt.getUser_name().substring(0, 4) + "..." : infoExt.getUser_name());
        } else {
            baseViewHolder.setText(R.id.tv2, "");
        }

        baseViewHolder.addOnClickListener(R.id.iv);
        baseViewHolder.addOnClickListener(R.id.iv_like);
    }

    private View root;

}
