/*
 * Inflates ready-made content views for empty, loading, tip and confirm states, including confirms
 * with a text field and with a spinner of choices. Each builder inflates its layout with no
 * parent, so the caller must attach it. A given string is written into the matching child only
 * when it is neither null nor zero-length; otherwise the layout's own text or hint stays.
 */
package com.garrotro.lovechat.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garrotro.lovechat.R;

public class ViewUtil {
    public static View getNoMoreView(Context context) {
        // With a null root the inflated view has no parent, and the layout_ attributes of its root
        // element are not turned into layout params until the caller adds it somewhere.
        return LayoutInflater.from(context).inflate(R.layout.view_no_data, null);
    }

    public static View getLodingView(Context context, String tips) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_loding, null);
        // TextUtils.isEmpty is true for null and for zero-length text, so passing either keeps the
        // layout's default tip text.
        if (!TextUtils.isEmpty(tips)) {
            ((TextView) inflate.findViewById(R.id.tv)).setText(tips);
        }
        return inflate;
    }

    public static View getTipsView(Context context, String tips) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_tips, null);
        if (!TextUtils.isEmpty(tips)) {
            ((TextView) inflate.findViewById(R.id.tv)).setText(tips);
        }
        // The view returned is the one built by the three-argument overload with null button text,
        // so the commit button keeps its label from the layout.
        return getTipsView(context, tips, null);
    }

    public static View getTipsView(Context context, String tips, String btn_content) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_tips, null);
        if (!TextUtils.isEmpty(tips)) {
            ((TextView) inflate.findViewById(R.id.tv)).setText(tips);
        }
        if (!TextUtils.isEmpty(btn_content)) {
            ((TextView) inflate.findViewById(R.id.btn_commit)).setText(btn_content);
        }
        return inflate;
    }

    public static View getAffirmView(Context context, String content, String btn_content1, String btn_content2) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_affirm, null);
        if (!TextUtils.isEmpty(content)) {
            ((TextView) inflate.findViewById(R.id.tv)).setText(content);
        }
        if (!TextUtils.isEmpty(btn_content1)) {
            ((TextView) inflate.findViewById(R.id.btn_commit)).setText(btn_content1);
        }
        if (!TextUtils.isEmpty(btn_content2)) {
            ((TextView) inflate.findViewById(R.id.btn_cancel)).setText(btn_content2);
        }
        return inflate;
    }

    public static View getAffirmView(Context context, String content, String btn_content1, String btn_content2, String title) {
        // Builds the base confirm view first, then reveals tv_title and the view with id v. Both
        // become visible even when title is null or empty, in which case the layout's own title
        // text shows.
        View inflate = getAffirmView(context, content, btn_content1, btn_content2);
        ((TextView) inflate.findViewById(R.id.tv_title)).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.v).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) inflate.findViewById(R.id.tv_title)).setText(title);
        }
        return inflate;
    }

    public static View getAffirmInputView(Context context, String title, String content, String hint, String btn_content1, String btn_content2) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_affirm_ios, null);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) inflate.findViewById(R.id.tv_title)).setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            ((TextView) inflate.findViewById(R.id.tv)).setText(content);
        }
        if (!TextUtils.isEmpty(hint)) {
            ((EditText) inflate.findViewById(R.id.et)).setHint(hint);
        }
        if (!TextUtils.isEmpty(btn_content1)) {
            ((TextView) inflate.findViewById(R.id.btn_commit)).setText(btn_content1);
        }
        if (!TextUtils.isEmpty(btn_content2)) {
            ((TextView) inflate.findViewById(R.id.btn_cancel)).setText(btn_content2);
        }
        return inflate;
    }

    public static View getAffirmInputChoiceView(Context context, String title, String content, String hint, String btn_content1, String btn_content2, String[] items) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_affirm_choice, null);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) inflate.findViewById(R.id.tv_title)).setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            ((TextView) inflate.findViewById(R.id.tv)).setText(content);
        }
        if (!TextUtils.isEmpty(hint)) {
            ((EditText) inflate.findViewById(R.id.et)).setHint(hint);
        }
        if (!TextUtils.isEmpty(btn_content1)) {
            ((TextView) inflate.findViewById(R.id.btn_commit)).setText(btn_content1);
        }
        if (!TextUtils.isEmpty(btn_content2)) {
            ((TextView) inflate.findViewById(R.id.btn_cancel)).setText(btn_content2);
        }
        // A null or empty items array skips ChangeSpinner, so spinner_1 gets no adapter from this
        // method.
        if (items != null && items.length > 0) {
            ChangeSpinner(context, (Spinner) inflate.findViewById(R.id.spinner_1), items);
        }
        return inflate;
    }

    /**
     * 给spinner重新填充数据
     *
     * @param spinner
     * @param arr     数组
     */
    public static void ChangeSpinner(Context context, Spinner spinner, String[] arr) {
        // Width and both offsets are in pixels, not dp, so the drop-down is 400 px wide and
        // shifted 100 px right and down at every screen density. These settings take effect only
        // when the spinner is in drop-down mode.
        spinner.setDropDownWidth(400);
        spinner.setDropDownHorizontalOffset(100);
        spinner.setDropDownVerticalOffset(100);
        //步骤1：建立数据源
        String[] arrData = arr;

        //步骤2：建立Adapter
        //使用自定义数组适配器（适用数据简单，根据具体需求决定是否使用该数组适配器）
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner_select_contacts, arrData);
        // The closed spinner draws the selected item with item_spinner_select_contacts, while each
        // row of the open list uses item_spinner_drop_contacts.
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_drop_contacts);

        //步骤3：将适配器添加到下拉列表上
        spinner.setAdapter(spinnerAdapter);
    }
}
