package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

/**
 * Input dialog in the app's look: a title, an optional content line, one EditText, cancel and
 * confirm. Configure it before show(): setTitleContent, inputContent (pre-filled text),
 * setListener, setMaxLength, setInputType (an android.text.InputType value) and setLine.
 */
public class CustomInputConfirmPopupView extends CenterPopupView {

    /**
     * Text put into the field when the popup opens.
     */
    public String inputContent;

    private String title;
    private String content;
    private String hint;
    private OnInputConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private int maxLength = 0;
    private int inputType = 0;
    private int line = 1;

    private EditText et_input;

    public CustomInputConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public void setTitleContent(String title, String content, String hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public void setListener(OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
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
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        et_input = findViewById(R.id.et_input);

        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content.setText(content);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        if (inputType != 0) et_input.setInputType(inputType);
        if (line > 1) {
            et_input.setSingleLine(false);
            et_input.setMinLines(line);
        }
        if (maxLength > 0) et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        et_input.setHint(hint);
        if (!TextUtils.isEmpty(inputContent)) {
            et_input.setText(inputContent);
            et_input.setSelection(et_input.getText().length());
        }

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm(et_input.getText().toString().trim());
            dismiss();
        });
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
