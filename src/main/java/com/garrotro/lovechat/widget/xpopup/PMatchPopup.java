/*
 * A bottom-sheet XPopup, capped at 85% of the window height, that collects a text key and a count
 * chosen in a RadioGroup. When iv_m is tapped it passes both to a HookUpCallback and then closes.
 * The count is 1 for rb1, 5 for rb3 and 10 for rb4, and 3 for anything else.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

public class PMatchPopup extends BottomPopupView {

    private HookUpCallback listener;

    public PMatchPopup(Context context, HookUpCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup rg = findViewById(R.id.rg);
        findViewById(R.id.iv_m).setOnClickListener(v -> {
            int id = rg.getCheckedRadioButtonId();
            // The default covers any checked id other than rb1, rb3 or rb4, including -1 when
            // nothing in the group is checked.
            int m = 3;
            switch (id){
                case R.id.rb1:
                    m = 1;
                    break;
                case R.id.rb3:
                    m = 5;
                    break;
                case R.id.rb4:
                    m = 10;
                    break;
            }
            if(listener != null) {
                String key = ((EditText) findViewById(R.id.et)).getText().toString();
                listener.onHookUp(key, m);
            }
            // Dismissal runs even without a listener, so a tap on iv_m always closes the sheet.
            dismiss();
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
        return R.layout.custom_haonan_p_match_popup;
    }

    @Override
    protected void onDismiss() {
    }

    public interface HookUpCallback {
        void onHookUp(String key,int number);
    }

}
