/*
 * Shows a read-only profile card built from a PersonInfoDetail: avatar, name, intro, fan and
 * follow counts, up to three photos, body stats, birthday and zodiac, VIP and real-name badges,
 * role and relationship status. All views are filled once in onCreate. Tapping the root view
 * dismisses the card, and onDismiss then notifies the Aaa listener if one was given.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetailP;
import com.garrotro.lovechat.tools.ImageUtil;

import org.joda.time.DateTime;

public class CenterQKPopup extends CenterPopupView {

    private Aaa qkDismissListener;
    private PersonInfoDetail personInfo;

    public interface Aaa {
        void dodo();
    }


    public CenterQKPopup(Context context, Aaa qkDismissListener, PersonInfoDetail personInfo) {
        super(context);
        this.qkDismissListener = qkDismissListener;
        this.personInfo = personInfo;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ll_root).setOnClickListener(v -> {
            dismiss();
        });
        ImageView iv_head = findViewById(R.id.iv_head);
        ImageUtil.loadHeadImg(getContext(), personInfo.getHead_img(), iv_head);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_content = findViewById(R.id.tv_content);
        // An empty or null name shows a dash; names longer than six characters are cut to six plus
        // an ellipsis, e.g. "ABCDEFGH" becomes "ABCDEF...".
        if (StringUtils.isEmpty(personInfo.getName())) {
            tv_name.setText("-");
        } else {
            tv_name.setText(personInfo.getName().length() > 6 ? personInfo.getName().substring(0, 6) + "..." : personInfo.getName());
        }
        if (StringUtils.isEmpty(personInfo.getIntro())) {
            tv_content.setText("-");
        } else {
            tv_content.setText(personInfo.getIntro());
        }

        TextView tv_fans = findViewById(R.id.tv_fans);
        TextView tv_gz = findViewById(R.id.tv_gz);
        tv_fans.setText(personInfo.getFans() + "");
        tv_gz.setText(personInfo.getFollow() + "");

        // A null or empty picture list hides the whole photo strip.
        if (personInfo.getPicture_list() != null && personInfo.getPicture_list().size() > 0) {
            findViewById(R.id.ll_imgs).setVisibility(View.VISIBLE);
            for (int i = 0; i < personInfo.getPicture_list().size(); i++) {
                // Only the first three pictures fit the three fixed image views iv_1 to iv_3;
                // later ones are skipped.
                if (i > 2) {
                    break;
                }
                PersonInfoDetailP p = personInfo.getPicture_list().get(i);
                ImageView iv = null;
                if (i == 0) {
                    iv = findViewById(R.id.iv_1);
                } else if (i == 1) {
                    iv = findViewById(R.id.iv_2);
                } else if (i == 2) {
                    iv = findViewById(R.id.iv_3);
                }
                // Each picture is loaded with a "-thumb" suffix appended to its address and a
                // corner radius of 12.
                ImageUtil.loadImgRound(getContext(), p.getUrl() + "-thumb", iv, 12);
            }
        } else {
            findViewById(R.id.ll_imgs).setVisibility(View.GONE);
        }

        TextView tv_stature = findViewById(R.id.tv_stature);
        TextView tv_weight = findViewById(R.id.tv_weight);
        TextView tv_brithday = findViewById(R.id.tv_brithday);
        TextView tv_constellation = findViewById(R.id.tv_constellation);
        TextView tv_interest = findViewById(R.id.tv_interest);
        TextView tv_stage = findViewById(R.id.tv_stage);
        TextView tv_job = findViewById(R.id.tv_job);
        TextView tv_js = findViewById(R.id.tv_js);
        ImageView iv_js = findViewById(R.id.iv_js);
        View ll_weight = findViewById(R.id.ll_weight);
        ImageView iv_member= findViewById(R.id.iv_member);
        ImageView iv_real = findViewById(R.id.iv_real);
        // Height is always shown with a cm unit, while a weight of 0 hides the weight row
        // entirely.
        tv_stature.setText(personInfo.getHeight() + "cm");
        tv_weight.setText(personInfo.getWeight() + "kg");
        ll_weight.setVisibility(personInfo.getWeight()==0?View.GONE:View.VISIBLE);
        // Birthday is stored in seconds; it is scaled to milliseconds for both the Joda date,
        // formatted as year-month-day in the default time zone, and the zodiac lookup.
        DateTime date = new DateTime(personInfo.getBirthday() * 1000L);
        tv_brithday.setText(date.toString("yyyy-MM-dd"));
        tv_constellation.setText(TimeUtils.getZodiac(personInfo.getBirthday() * 1000L));
        ImageUtil.opMember(personInfo.getIs_vip(),iv_member);
        ImageUtil.opReal(personInfo.getIs_real(),iv_real);
        // Roles 1 and 2 set a label and a gender icon; any other role only sets the fallback label
        // and leaves the icon view unchanged.
        switch (personInfo.getRole()) {
            case 1:
                tv_js.setText("男生");
                ImageUtil.loadImg(getContext(), R.drawable.icon_gender_1, iv_js);
                break;
            case 2:
                ImageUtil.loadImg(getContext(), R.drawable.icon_gender_2, iv_js);
                tv_js.setText("女生");
                break;
            default:
                tv_js.setText("保密");
                break;
        }  //0 不显示1 单身 2 恋爱中 3 有男友
        // Relationship values outside 0 to 3 clear the label.
        switch (personInfo.getLove()) {
            case 0:
                tv_stage.setText("不显示");
                break;
            case 1:
                tv_stage.setText("单身");
                break;
            case 2:
                tv_stage.setText("恋爱中");
                break;
            case 3:
                tv_stage.setText("有男友");
                break;
            default:
                tv_stage.setText("");
                break;
        }

    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        // Runs whenever the popup is dismissed, whatever closed it, so the listener hears about
        // each close of the card.
        if (qkDismissListener != null) {
            qkDismissListener.dodo();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_qk_center_popup;
    }
}
