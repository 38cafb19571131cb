/*
 * A centered popup that lists recommended users as checkable tiles in a flexbox, each with a
 * rounded head image and a padded name. Tapping next sends a fixed greeting through the Tencent IM
 * SDK to every checked user and then closes; the close button only closes. Each tile's position in
 * the flexbox matches its user's position in the list, and that is how a checked tile is mapped
 * back to its user.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.NewToday;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

public class NewTodayPopup extends CenterPopupView {
    private AAA newTodayCallback;
    private List<NewToday> list;


    //接口回调
    public interface AAA {
        void dodo();
    }

    private FlexboxLayout fbl;
    /**
     * The list reference is stored and read again when next is tapped, so its order and size must
     * not change while the popup is showing.
     */
    public NewTodayPopup(Activity activity, List<NewToday> _list, AAA newTodayCallback) {
        super(activity);
        this.activity = activity;
        this.newTodayCallback = newTodayCallback;
        this.list = _list;
    }

    private Activity activity;
    @Override
    protected void onCreate() {
        super.onCreate();
        fbl = (FlexboxLayout) findViewById(R.id.fbl);

        findViewById(R.id.rfl_x).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                NewTodayPopup.this.dismiss();
            }
        });

        findViewById(R.id.v_next).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Tile i is the i-th list entry because the flexbox is cleared and then filled in
                // list order below.
                for (int i=0;i<fbl.getChildCount();i++){
                    View _v  = fbl.getFlexItemAt(i);
                    CheckBox _checkBox = (CheckBox) _v.findViewById(R.id.cb);
                    boolean _isCheck = _checkBox.isChecked();
                    if(_isCheck){
                        NewToday newToday = list.get(i);
                        // Sends a one-to-one text message to the user's hx_id with no result
                        // callback, so success or failure is not seen here.
                        V2TIMManager.getInstance().sendC2CTextMessage("你好～", newToday.getHx_id(), null);
                    }
                }
                NewTodayPopup.this.dismiss();
            }
        });
        fbl.removeAllViews();
        // One LayoutParams instance with 15 dp left and top margins is shared by all tiles.
        FlexboxLayout.LayoutParams layoutParams =new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin= ConvertUtils.dp2px(15);
        layoutParams.topMargin= ConvertUtils.dp2px(15);
        for (NewToday newToday : list) {
            // The tile is inflated without a parent; the layout params passed to addView decide
            // its size.
            View view = LayoutInflater.from(activity).inflate(R.layout.view_new_today_item,null);
            ImageUtil.loadImgRound(activity,newToday.getHead_img(),(ImageView) view.findViewById(R.id.iv),8);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(AppStringUtil.endPadding(newToday.getUser_name(),4));
            fbl.addView(view,layoutParams);
        }

    }

    /**
     * maxWidth为屏幕宽度的80%，内容宽了可以滚动。
     */
    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .8f);
    }


    // 返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_new_today_popup;
    }


}
