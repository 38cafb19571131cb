/*
 * A bottom sheet that shows a given text with a confirm row and a cancel row. Confirming calls the
 * IPressDown callback and then closes the sheet; cancelling only closes it.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

public class MoreChangePopup extends BottomPopupView {
    private String content;
    private IPressDown iPressDown;


    public interface IPressDown {
        void press();
    }


    /**
     * iPressDown is called without a null check when the confirm row is tapped, so it must not be
     * null.
     */
    public MoreChangePopup(Context context, String content, IPressDown iPressDown) {
        super(context);
        this.content = content;
        this.iPressDown = iPressDown;
    }

    /**
     * 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        ((TextView)findViewById(R.id.tv_content)).setText(content);

        findViewById(R.id.ll_change).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it executes while the sheet is still
                // showing.
                iPressDown.press();
                MoreChangePopup.this.dismiss();
            }
        });

        findViewById(R.id.ll_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreChangePopup.this.dismiss();
            }
        });
    }

    /**
     * 执行初始化操作，设置view的宽高实际值
     */
    @Override
    protected void onShow() {
        super.onShow();

    }

    /**
     * maxHeight为屏幕高度的85%，内容高了可以滚动。
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * 执行销毁操作
     */
    @Override
    protected void onDismiss() {

    }

    // 返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_one_popup;
    }



}
