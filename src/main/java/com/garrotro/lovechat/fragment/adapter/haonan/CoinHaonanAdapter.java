/*
 * Binds coin log entries to rows with a title, a signed amount, the remaining balance, a formatted
 * time and an icon chosen by log type.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.CoinLog;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

import org.joda.time.DateTime;

public class CoinHaonanAdapter extends BaseQuickAdapter<CoinLog, BaseViewHolder> {
    public CoinHaonanAdapter(int layoutResId, List<CoinLog> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CoinLog item) {
        // The remark is used when it is non-empty, otherwise the type name; either one passes
        // through getLimitString with 16.
        helper.setText(R.id.tv_title, AppStringUtil.getLimitString(StringUtils.isEmpty(item.getRemark()) ? item.getType_name() : item.getRemark(), 16));
        // Positive amounts get a leading plus; negative amounts already carry a minus, and zero
        // shows as "0".
        helper.setText(R.id.tv_val, (item.getVal() > 0 ? "+" : "") + item.getVal());
        helper.setText(R.id.tv_rest_val, "余额: " + item.getRest_val());
        // timeline is in seconds, widened to long before the multiply, and formatted in the
        // device's default time zone.
        helper.setText(R.id.tv_content, new DateTime(((long) item.getTimeline()) * 1000L).toString("yyyy-MM-dd HH:mm"));

        int img;
        // Switching on a null String throws, so log_type must be non-null; unknown types fall back
        // to a generic drawable.
        switch (item.getLog_type()) {
            case "1":
                img = R.drawable.icon_coin_type_status_6;
                break;
            case "2":
                img = R.drawable.icon_coin_type_status_5;
                break;
            case "3":
                img = R.drawable.icon_coin_type_status_4;
                break;
            default:
                img = R.drawable.bg_btn_kuaiai_tips;
                break;
        }

        ImageUtil.loadImgRes(mContext, img, helper.getView(R.id.iv_head));
    }

}
