/*
 * A bottom sheet for choosing a height in centimetres on a wheel picker. Wheel index i shows the
 * label (150 + i)cm, and each conversion between index and centimetres adds or subtracts 150.
 * defaultV, in cm, positions the wheel, scrolling keeps newV in cm, and confirming passes newV to
 * IPressDone before dismissing, while cancel only dismisses. Reflection recolors the divider, and
 * the picker's margins are zeroed.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

import java.lang.reflect.Field;

public class CreatePickerHeightPopup extends BottomPopupView {
    private NumberPicker mNumberPicker;
    private TextView tv1, tv2;
    /**
     * Labels only; the numeric value is derived from the row index, not parsed from these strings.
     */
    private String[] mHeights;
    private IPressDone iPressDone;
    /**
     * Starting height in cm; it stays 0 with the one-argument constructor.
     */
    private int defaultV;
    private int newV = 0;

    public void setIPressDone(IPressDone iPressDone) {
        this.iPressDone = iPressDone;
    }

    public interface IPressDone {
        void press(int i1);
    }

    public CreatePickerHeightPopup(@NonNull Context context) {
        super(context);
        // 100 labels, from 150cm at index 0 through 249cm at index 99.
        this.mHeights = new String[100];
        for (int i = 0; i < mHeights.length; i++) {
            mHeights[i] = (150 + i) + "cm";
        }

    }

    public CreatePickerHeightPopup(@NonNull Context context, IPressDone iPressDone, int defaultV) {
        this(context);
        this.defaultV = defaultV;
        this.iPressDone = iPressDone;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // newV holds centimetres. Confirming without scrolling reports defaultV as the wheel shows it.
        newV = defaultV;
        this.mNumberPicker = (NumberPicker) findViewById(R.id.number_picker);
        this.tv1 = (TextView) findViewById(R.id.tv_1111);
        this.tv2 = (TextView) findViewById(R.id.tv_2222);
        mNumberPicker.setDisplayedValues(mHeights);
        mNumberPicker.setMinValue(0);
        // The range 0 to 99 matches the label count, so every row has a label.
        mNumberPicker.setMaxValue((mHeights.length - 1));
        mNumberPicker.setOnValueChangedListener((numberPicker, i, i1) -> {
            // Index to cm; for example, row 25 gives 175.
            newV = i1 + 150;
        });
        // Must come before setValue: with wrapping off, an out-of-range index clamps to row 0 or
        // 99 instead of wrapping around.
        mNumberPicker.setWrapSelectorWheel(false);
        // Blocks focus on the inner text field so that tapping the wheel does not bring up the
        // keyboard.
        mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Cm back to index, for example 170 gives 20. setValue does not fire the listener, so newV
        // is read back from the clamped index here.
        mNumberPicker.setValue(newV - 150);
        // With the one-argument constructor defaultV is 0, so index -150 clamps to 0 and newV
        // becomes 150; a defaultV of 300 clamps to 99, giving 249.
        newV = mNumberPicker.getValue() + 150;
        this.setNumberPickerDividerColor(mNumberPicker);
        this.setPickerMargin(mNumberPicker);

        tv1.setOnClickListener(view -> {
            dismiss();
        });

        tv2.setOnClickListener(view -> {
            // Reports centimetres, not the row index.
            if (iPressDone != null) iPressDone.press(newV);
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    private void setPickerDividerColor() {
        Class<NumberPicker> cls = NumberPicker.class;
        Field[] pickerFields = cls.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(mNumberPicker, new ColorDrawable(Color.BLUE));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recolors the first EditText child and the private mSelectorWheelPaint through reflection,
     * then redraws and returns true. It returns false if there is no EditText child or each
     * attempt throws, which is only logged. The field is looked up on the runtime class, so for a
     * subclass of NumberPicker the lookup fails.
     */
    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                    return true;
                } catch (NoSuchFieldException e) {
                    Log.w("setTextColor", e);
                } catch (IllegalAccessException e) {
                    Log.w("setTextColor", e);
                } catch (IllegalArgumentException e) {
                    Log.w("setTextColor", e);
                }
            }
        }
        return false;
    }

    /**
     * Finds NumberPicker's private mSelectionDivider by name and swaps in a ColorDrawable of
     * numberpicker_divider_color, stopping at the first match. When no such field exists, the
     * divider stays as it was.
     */
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, new ColorDrawable(this.getResources().getColor(R.color.numberpicker_divider_color)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void setPickerMargin(NumberPicker numberPicker) {
        // The cast requires the picker to sit in a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) numberPicker.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT > 17) {
            params.setMarginStart(0);
            params.setMarginEnd(0);
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_picker_height_popup;
    }
}
