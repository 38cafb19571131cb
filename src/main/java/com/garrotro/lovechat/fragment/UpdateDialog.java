/*
 * Update prompt shown as a non-cancelable DialogFragment. newInstance stores the message text and
 * a force flag in the arguments; onCreateView sets window options, inflates the layout, binds
 * views with ButterKnife, reads the arguments and sets up the views. When the update is forced the
 * ignore button is hidden. Both buttons report to the IUpdateDialog given through
 * setUpdateDialogImpl, and clicks do nothing while none is set. onResume sizes the window to 85%
 * of the display width, centered.
 */
package com.garrotro.lovechat.fragment;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.widget.flycoroundview.RoundTextView;

public class UpdateDialog extends DialogFragment {


    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rtv_ignore)
    RoundTextView rtv_ignore;
    @BindView(R.id.rtv_update)
    RoundTextView rtv_update;

    private String content;
    private boolean isForce;
    private IUpdateDialog iUpdateDialog;

    public static UpdateDialog newInstance(String content, boolean isForce) {
        UpdateDialog updateDialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putBoolean("isForce", isForce);
        updateDialog.setArguments(bundle);
        // A non-cancelable dialog is not dismissed by the back key or outside taps; only code can
        // close it.
        updateDialog.setCancelable(false); //使得点击对话框外部不消失对话框
        return updateDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 可在这里更改背景，宽高，动画等。
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //可在这里更改背景，宽高，动画
        View view = null;
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 0xFFFFFF has a zero alpha byte, so this drawable is fully transparent.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFF)); //去掉任意背景
        view = inflater.inflate(R.layout.view_update_version, container);
        ButterKnife.bind(this, view);
        // Without arguments content stays null and isForce stays false, so the ignore button is
        // shown.
        if (getArguments() != null) {
            content = getArguments().getString("content");
            isForce = getArguments().getBoolean("isForce", false);
        }

        initView();
        return view;
    }

    private void initView() {
        tv_content.setText(content);
        float dpi = getResources().getDisplayMetrics().density;
        tv_content.setMovementMethod(new ScrollingMovementMethod());//设置内容框可以滚动
        tv_content.setVerticalScrollBarEnabled(true);//设置内容框可以滚动
        tv_content.setTextSize(14);
        // The 250dp cap in pixels, e.g. 750px at density 3; longer text scrolls inside the box
        // through the movement method set above.
        tv_content.setMaxHeight((int) (250 * dpi));
        rtv_ignore.setVisibility(isForce ? View.GONE : View.VISIBLE);
        rtv_ignore.setOnClickListener(v -> {
            if (iUpdateDialog != null) {
                iUpdateDialog.onIgnore();
            }
        });

        rtv_update.setOnClickListener(v -> {
            if (iUpdateDialog != null) {
                iUpdateDialog.onUpdate();
            }
        });
    }


    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width = size.x;
        // 85% of the display width, truncated to int; e.g. 1080px gives 918px.
        double x = (double) width * 0.85;
        window.setLayout((int) x, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void setUpdateDialogImpl(IUpdateDialog iUpdateDialog) {
        this.iUpdateDialog = iUpdateDialog;
    }

    public interface IUpdateDialog {
        void onIgnore();

        void onUpdate();
    }
}
