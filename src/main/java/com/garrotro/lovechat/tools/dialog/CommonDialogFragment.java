/*
 * Shows a dialog whose content view comes from an OnCallView given to the newInstance factories,
 * then wires that view's commit and cancel buttons, text field, spinner and counter label
 * according to which listener fields are non-null. The factories fill the fields before the
 * fragment is shown. onCreateView asks the OnCallView for the view, onViewCreated binds handlers
 * by looking up fixed ids, and onResume sizes the window to 85% of the screen width. Each button
 * handler calls its listener first and then dismisses the dialog, while a system cancel reaches
 * the cancel listener through onCancel. The spinner position and the label reference are the state
 * shared between these callbacks.
 */
package com.garrotro.lovechat.tools.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.i.impl.OnLimitClickHelper;

/**
 * <pre>
 * 注意：此类为通用Dialog UI模板，View由 OnCallView 提供，View内部不做业务处理。
 *
 * 根据设置的监听，绑定确定、取消按钮，以及输入框和选项。
 * </pre>
 */
public class CommonDialogFragment extends DialogFragment {
    /**
     * Supplies the dialog's whole content view, called from onCreateView with the fragment's
     * context; the returned view is searched for the btn_commit, btn_cancel, et, spinner_1 and tv
     * ids.
     */
    public interface OnCallView {
        @NonNull
        View getView(@NonNull Context context);
    }

    /**
     * Callbacks for a two-button dialog: onOk runs for btn_commit and onNo for btn_cancel, and
     * each is followed by dismiss.
     */
    public interface OnDialogAffirmListener {
        void onOk();

        void onNo();
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }

    /**
     * Like the affirm listener, except that onOk receives the text of the et field at the moment
     * btn_commit is clicked.
     */
    public interface OnDialogAffirmInputListener {
        void onOk(String input);

        void onNo();
    }

    /**
     * onOk receives the et text and the last spinner_1 position the spinner reported, or 0 if it
     * reported none.
     */
    public interface OnDialogAffirmInputChoiceListener {
        void onOk(String input, int choiceIndex);

        void onNo();
    }


    /**
     * Only the factories set these fields. The public no-argument constructor leaves all of them
     * null, and then onCreateView falls back to the default view and onViewCreated binds no
     * handlers.
     */
    private OnCallView mOnCallView;
    private OnDialogCancelListener mCancelListener;

    private OnDialogAffirmListener mDialogAffirmListener;

    private OnDialogAffirmInputListener onDialogAffirmInputListener;

    private OnDialogAffirmInputChoiceListener onDialogAffirmInputChoiceListener;

    /**
     * Base factory that the other overloads delegate to; it sets cancelability and the cancel
     * listener. Each overload then adds exactly one kind of confirm listener, so an instance made
     * by a factory holds at most one of the three.
     */
    public static CommonDialogFragment newInstance(@NonNull OnCallView onCallView, boolean isCancelable, @Nullable OnDialogCancelListener onCancelDialogListener) {

        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setCancelable(isCancelable);
        dialog.mCancelListener = onCancelDialogListener;
        dialog.mOnCallView = onCallView;
        return dialog;
    }

    public static CommonDialogFragment newInstance(@NonNull OnCallView onCallView, boolean isCancelable, @Nullable OnDialogCancelListener onCancelDialogListener, @Nullable OnDialogAffirmListener onDialogAffirmListener) {
        CommonDialogFragment commonDialogFragment = newInstance(onCallView, isCancelable, onCancelDialogListener);
        commonDialogFragment.mDialogAffirmListener = onDialogAffirmListener;
        return commonDialogFragment;
    }

    public static CommonDialogFragment newInstance(@NonNull OnCallView onCallView, boolean isCancelable, @Nullable OnDialogCancelListener onCancelDialogListener,
                                                   @Nullable OnDialogAffirmInputListener onDialogAffirmInputListener) {

        CommonDialogFragment commonDialogFragment = newInstance(onCallView, isCancelable, onCancelDialogListener);
        commonDialogFragment.onDialogAffirmInputListener = onDialogAffirmInputListener;
        return commonDialogFragment;
    }

    public static CommonDialogFragment newInstance(@NonNull OnCallView onCallView, boolean isCancelable, @Nullable OnDialogCancelListener onCancelDialogListener,
                                                   @Nullable OnDialogAffirmInputChoiceListener onDialogAffirmInputChoiceListener) {
        CommonDialogFragment commonDialogFragment = newInstance(onCallView, isCancelable, onCancelDialogListener);
        commonDialogFragment.onDialogAffirmInputChoiceListener = onDialogAffirmInputChoiceListener;
        return commonDialogFragment;
    }

    public CommonDialogFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Adjust-resize lets the window shrink when the soft keyboard opens. The background colour
        // has zero alpha, so only the supplied view's own background shows.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));

        if (mOnCallView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return mOnCallView.getView(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three confirm blocks look up the same btn_commit and btn_cancel ids. Any button
        // missing from the view is skipped, so one callback set serves layouts with one button or
        // two.
        if (mDialogAffirmListener != null) {

            View viewOk = view.findViewById(R.id.btn_commit);
            View viewNo = view.findViewById(R.id.btn_cancel);

            if (viewOk != null) {
                viewOk.setOnClickListener(new OnLimitClickHelper(v -> {
                    mDialogAffirmListener.onOk();
                    dismiss();
                }));
            }
            if (viewNo != null) {
                viewNo.setOnClickListener(new OnLimitClickHelper(v -> {
                    mDialogAffirmListener.onNo();
                    dismiss();
                }));
            }

        }

        if (onDialogAffirmInputListener != null) {

            View viewOk = view.findViewById(R.id.btn_commit);
            View viewNo = view.findViewById(R.id.btn_cancel);

            if (viewOk != null) {
                viewOk.setOnClickListener(new OnLimitClickHelper(v -> {
                    // Looked up at click time, so the text passed is whatever the field holds when
                    // commit is pressed, possibly empty.
                    EditText input = view.findViewById(R.id.et);
                    onDialogAffirmInputListener.onOk(input.getText().toString());
                    dismiss();
                }));
            }
            if (viewNo != null) {
                viewNo.setOnClickListener(new OnLimitClickHelper(v -> {
                    onDialogAffirmInputListener.onNo();
                    dismiss();
                }));
            }

        }

        if (onDialogAffirmInputChoiceListener != null) {

            // Unlike the buttons, spinner_1, et and tv are not null-checked, so a view given with
            // this listener must contain all three.
            Spinner spinner = view.findViewById(R.id.spinner_1);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Writes the field shared with the commit handler; onNothingSelected leaves
                    // the previous value in place.
                    choiceIndex = position;

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            View viewOk = view.findViewById(R.id.btn_commit);
            View viewNo = view.findViewById(R.id.btn_cancel);

            if (viewOk != null) {
                viewOk.setOnClickListener(new OnLimitClickHelper(v -> {
                    EditText input = view.findViewById(R.id.et);
                    onDialogAffirmInputChoiceListener.onOk(input.getText().toString(), choiceIndex);
                    dismiss();
                }));
            }
            if (viewNo != null) {
                viewNo.setOnClickListener(new OnLimitClickHelper(v -> {
                    onDialogAffirmInputChoiceListener.onNo();
                    dismiss();
                }));
            }

            // These locals shadow the tv field, and the watcher below keeps updating this local
            // label.
            EditText et = view.findViewById(R.id.et);
            TextView tv = view.findViewById(R.id.tv);

            // The label text is a template: each y becomes the add_contact_length integer and each
            // x the current input length. With a template x/y and a length of 20, it shows 0/20 at
            // first and 5/20 after five characters are typed.
            final String tvMsg = tv.getText().toString().replace("y", getResources().getInteger(R.integer.add_contact_length) + "");
            tv.setText(tvMsg.replace("x", "0"));

            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tv.setText(tvMsg.replace("x", s.length() + ""));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // This block runs after the confirm blocks, so when a cancel listener is set it replaces
        // any commit handler bound above, and btn_commit then calls onCancel instead of onOk;
        // btn_cancel keeps its confirm handler.
        if (mCancelListener != null) {

            View viewOk = view.findViewById(R.id.btn_commit);

            if (viewOk != null) {
                viewOk.setOnClickListener(new OnLimitClickHelper(v -> {
                    mCancelListener.onCancel();
                    dismiss();
                }));
            }

        }

        // Kept for setLoadingMsg; until this line runs the field is null and that method does
        // nothing.
        tv = view.findViewById(R.id.tv);
    }

    private TextView tv;

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();

        // On API 19 and below, a ProgressDialog or DatePickerDialog brings its own background,
        // which this clears to transparent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if ((dialog instanceof ProgressDialog) || (dialog instanceof DatePickerDialog)) {
                // 系统级别的Dialog会带背景，用这个去除背景
                getDialog().
                        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        Window window = this.getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // The width is 85% of the display width, truncated: a 1080-pixel-wide display gives 918.
        // The height wraps the content and the window is centred.
        int width = size.x;
        double scale = 0.85; // 缩放比例，这里是屏幕宽度*0.85

        @SuppressWarnings("SuspiciousNameCombination")
        int xh = (int) (width * scale);
        window.setLayout(xh, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        // Runs for back-press or outside-touch cancels, which happen only when the fragment is
        // cancelable. Button handlers call dismiss, which does not come through here.
        super.onCancel(dialogInterface);
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }

    /**
     * Last spinner position; it starts at 0 until the spinner reports a selection.
     */
    private int choiceIndex = 0;

    /**
     * Replaces the tv label text, for example a loading message. Calls made before onViewCreated
     * are dropped because tv is still null.
     */
    public void setLoadingMsg(String msg) {
        if (tv != null) {
            tv.setText(msg);
        }

    }
}
