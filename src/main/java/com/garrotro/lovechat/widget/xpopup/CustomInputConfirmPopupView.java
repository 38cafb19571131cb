package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

/**
 * XPopup's input dialog in the app's look (custom_haonan_input_confirm_popup, with the library's
 * view ids). Besides what InputConfirmPopupView takes (setTitleContent, inputContent, setListener),
 * configure before show(): setMaxLength, setInputType (an android.text.InputType value) and setLine.
 */
public class CustomInputConfirmPopupView extends InputConfirmPopupView {

    private int maxLength = 0;
    private int inputType = 0;
    private int line = 1;

    public CustomInputConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setLine(int line) {
        this.line = line;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (inputType != 0) et_input.setInputType(inputType);
        if (line > 1) {
            et_input.setSingleLine(false);
            et_input.setMinLines(line);
        }
        if (maxLength > 0) et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The text goes in again so that, as before, the length limit cuts it and the cursor ends
        // after it.
        if (!TextUtils.isEmpty(inputContent)) {
            et_input.setText(inputContent);
            et_input.setSelection(et_input.getText().length());
        }
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_input_confirm_popup;
    }
}
