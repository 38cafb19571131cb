/*
 * A bottom-sheet payment chooser, capped at 85% of the window height, that shows the price with a
 * yuan sign and two decimals. Two rows act as a pair of choices. Tapping tv_open_1 passes the
 * product id to the callback method that matches the checked choice. The rows set rb1 and rb2 by
 * hand, and the tv_open_1 handler reads rb1 to pick the method.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.NumberUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

public class PayPopup extends BottomPopupView {
    private String price;
    private String productId;
    private PayMethodCallback listener;

    public PayPopup(Context context, String price, String productId, PayMethodCallback listener) {
        super(context);
        this.price = price;
        this.productId = productId;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        RadioButton rb1 = findViewById(R.id.rb1);
        RadioButton rb2 = findViewById(R.id.rb2);
        // Each row sets both buttons, so a tap on either row leaves exactly one of them checked.
        findViewById(R.id.ll1).setOnClickListener(v -> {
            rb1.setChecked(true);
            rb2.setChecked(false);
        });
        findViewById(R.id.ll2).setOnClickListener(v -> {
            rb2.setChecked(true);
            rb1.setChecked(false);
        });
        TextView tv = findViewById(R.id.tv);
        // A null or non-numeric price makes parseDouble throw, and the label falls back to ¥ 0;
        // for example, "12.5" shows as ¥ 12.50.
        try {
            tv.setText("¥ " + NumberUtils.format(Double.parseDouble(price), 2));
        } catch (Exception e) {
            tv.setText("¥ 0");
        }
        findViewById(R.id.tv_open_1).setOnClickListener(v -> {

            // Anything other than rb1 checked, including neither, goes to onWeChatPay. Without a listener
            // nothing is called and the popup stays open.
            if(rb1.isChecked()){
                if(listener != null) {
                    listener.onAlipay(productId);
                    dismiss();
                }
            }else{
                if(listener != null) {
                    listener.onWeChatPay(productId);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        return (int) (0.85f * XPopupUtils.getWindowHeight(getContext()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_pay_popup;
    }

    @Override
    protected void onDismiss() {
    }

    public interface PayMethodCallback {
        void onAlipay(String productId);
        void onWeChatPay(String productId);
    }
}
