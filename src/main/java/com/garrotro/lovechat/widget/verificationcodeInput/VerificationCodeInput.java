/*
 * Builds a horizontal row of single-digit EditText boxes and watches them all with the same
 * TextWatcher and OnKeyListener. Entering a digit moves focus to the first empty box. Deleting on
 * an empty box clears the previous one and focuses it. After each text change check reads the
 * boxes in order and reports the joined code or a loss of completion to the listener, using the
 * complete flag so onUndone fires only after an onComplete.
 */
package com.garrotro.lovechat.widget.verificationcodeInput;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for an SMS code (6 boxes). Typing a digit moves to the next box and
 * delete on an empty box goes back one. When every box holds a digit the listener gets
 * onComplete(code); clearing a box after that gives onUndone().
 */
public class VerificationCodeInput extends LinearLayout implements TextWatcher, View.OnKeyListener {

    /**
     * Number of boxes; the code that check reports has this many digits.
     */
    private static final int BOX = 6;

    public interface Listener {
        void onComplete(String content);

        void onUndone();
    }

    private Listener listener;
    /**
     * True after check has reported a full code; it makes onUndone fire once on the change from
     * full to not full.
     */
    private boolean complete;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 44 dp square boxes, with 5 dp on each side; the 5 dp margin is also used as the corner
        // radius.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < BOX; i++) {
            EditText box = new EditText(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            box.setLayoutParams(lp);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The one-character filter keeps each box to one digit, which focusNext and check
            // depend on.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setPadding(0, 0, 0, 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke(2, Color.parseColor("#C8C8C8"));
            bg.setCornerRadius(margin);
            box.setBackground(bg);
            // All boxes share this one watcher, so afterTextChanged cannot tell which box changed
            // and looks at the whole row.
            box.addTextChangedListener(this);
            box.setOnKeyListener(this);
            addView(box);
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // check runs on deletions too, so clearing any box can bring about onUndone.
        if (s.length() > 0) focusNext();
        check();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Delete on an empty box clears the one before it and moves there.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && ((EditText) v).getText().length() == 0) {
            // The box's index among the children is its position in the code; the first box has
            // nothing before it, so the key falls through to default handling.
            int index = indexOfChild(v);
            if (index > 0) {
                EditText prev = (EditText) getChildAt(index - 1);
                // Clearing the previous box triggers afterTextChanged, and therefore check, before
                // focus moves to it.
                prev.setText("");
                prev.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Focuses the first empty box in the row, which after a gap is not always the box to the
     * right; when every box is full, focus does not move.
     */
    private void focusNext() {
        for (int i = 0; i < getChildCount(); i++) {
            EditText box = (EditText) getChildAt(i);
            if (box.getText().length() == 0) {
                box.requestFocus();
                return;
            }
        }
    }

    private void check() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            EditText box = (EditText) getChildAt(i);
            // With boxes 1,2,3,_,5,6 the loop stops at the fourth box, and the digits read so far
            // are dropped.
            if (box.getText().length() == 0) {
                if (complete) {
                    complete = false;
                    if (listener != null) listener.onUndone();
                }
                return;
            }
            sb.append(box.getText());
        }
        complete = true;
        // Runs after any change that leaves all six boxes full, so the listener can get onComplete
        // more than once.
        if (listener != null) listener.onComplete(sb.toString());
    }
}
