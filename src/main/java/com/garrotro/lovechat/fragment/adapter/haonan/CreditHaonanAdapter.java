/*
 * Binds credit log entries to rows laid out like the coin log, with a points balance and an icon
 * for each log type. Log type "2" also gets a highlighted amount and a visible tips icon. The row
 * is registered as a child-click target.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.CreditLog;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

import org.joda.time.DateTime;

public class CreditHaonanAdapter extends BaseQuickAdapter<CreditLog, BaseViewHolder> {
    public CreditHaonanAdapter(int layoutResId, List<CreditLog> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CreditLog item) {
        // The title uses the remark when present, otherwise the type name, passed through
        // getLimitString with 16.
        helper.setText(R.id.tv_title, AppStringUtil.getLimitString(StringUtils.isEmpty(item.getRemark()) ? item.getType_name() : item.getRemark(), 16));
        // Only positive values get a plus sign, so 5 shows as "+5", -3 as "-3" and 0 as "0".
        helper.setText(R.id.tv_val, (item.getVal() > 0 ? "+" : "") + item.getVal());
        helper.setText(R.id.tv_rest_val, "积分: " + item.getRest_val());
        helper.setText(R.id.tv_content, new DateTime(((long) item.getTimeline()) * 1000L).toString("yyyy-MM-dd HH:mm"));

        // Color and tips visibility are reset on every bind because holders are recycled. Without
        // this, a row that once showed type "2" would keep the highlight color and the tips icon.
        helper.setTextColor(R.id.tv_val, Color.parseColor("#333333"));
        helper.setGone(R.id.iv_tips, false);
        int img;
        // log_type must be non-null, since a switch on a null String throws. Types "1" and "5"
        // share an icon, and any other value gets a generic drawable.
        switch (item.getLog_type()) {
            case "1":
                img = R.drawable.icon_coin_type_status_1;
                break;
            case "2":
                img = R.drawable.icon_coin_type_status_3;
                helper.setTextColor(R.id.tv_val, Color.parseColor("#FF4014"));
                // setGone with true makes the tips icon visible, and only this branch shows it.
                helper.setGone(R.id.iv_tips, true);
                break;
            case "3":
                img = R.drawable.icon_coin_type_status_2;
                break;
            case "4":
                img = R.drawable.icon_coin_type_status_5;
                break;
            case "5":
                img = R.drawable.icon_coin_type_status_1;
                break;
            case "6":
                img = R.drawable.icon_coin_type_status_2_2;
                break;
            default:
                img = R.drawable.bg_btn_kuaiai_tips;
                break;
        }
        ImageUtil.loadImgRes(mContext, img, helper.getView(R.id.iv_head));
        helper.addOnClickListener(R.id.ll_root);
    }
}
