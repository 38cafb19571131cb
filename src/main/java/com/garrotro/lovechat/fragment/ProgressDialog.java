/*
 * Untitled progress dialog built only through create(), whose layout holds one message TextView
 * bound by ButterKnife in the constructor; the setMessage overloads set the text and hide the view
 * when there is nothing to show.
 */
package com.garrotro.lovechat.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotro.lovechat.R;

public class ProgressDialog extends AppCompatDialog {

    public static ProgressDialog create(Activity activity) {
        return new ProgressDialog(activity, R.style.AppDialog_Alert);
    }


    @BindView(R.id.tv_message)
    protected TextView tvMessage;


    /**
     * The window feature must be requested before setContentView, and binding must follow it so
     * tv_message exists to be found.
     */
    private ProgressDialog(Activity activity, int theme) {
        super(activity, theme);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        ButterKnife.bind(this);
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * A resource id of 0 means no message: the text is cleared and the view hidden.
     */
    public void setMessage(int resId) {
        tvMessage.setText(resId == 0 ? null : getContext().getText(resId));
        tvMessage.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }
}
