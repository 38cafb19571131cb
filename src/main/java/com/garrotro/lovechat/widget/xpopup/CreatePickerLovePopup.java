/*
 * Shows a bottom sheet with a NumberPicker of the four relationship states, where the picker index
 * is also the reported value. onCreate copies defaultV into newV, falls back to 0 when defaultV is
 * out of range, and selects that value. newV then follows the picker's value. The right button
 * sends newV to IPressDone and closes the sheet, and the left button only closes it. A private
 * NumberPicker field is set by reflection to recolour the selection divider.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

import java.lang.reflect.Field;

/**
 * Bottom sheet for the relationship state. Index and value are the same: 0 不显示, 1 单身, 2 恋爱中, 3 有男友.
 * Same layout and behaviour as CreatePickerHeightPopup: the left button closes, the right one
 * reports the value and closes.
 */
public class CreatePickerLovePopup extends BottomPopupView {
    private NumberPicker mNumberPicker;
    private TextView tv1, tv2;
    private String[] mValues;
    private IPressDone iPressDone;
    /**
     * Initial value given to the constructor; 0 when the one-argument constructor is used.
     */
    private int defaultV;
    /**
     * Value the right button reports; onCreate sets it and the value-change listener updates it.
     */
    private int newV = 0;

    public void setIPressDone(IPressDone iPressDone) {
        this.iPressDone = iPressDone;
    }

    public interface IPressDone {
        void press(int i1);
    }

    public CreatePickerLovePopup(@NonNull Context context) {
        super(context);
        this.mValues = new String[]{"不显示", "单身", "恋爱中", "有男友"};
    }

    public CreatePickerLovePopup(@NonNull Context context, IPressDone iPressDone, int defaultV) {
        this(context);
        this.defaultV = defaultV;
        this.iPressDone = iPressDone;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Reset here so that pressing confirm without scrolling reports the initial value.
        newV = defaultV;
        this.mNumberPicker = (NumberPicker) findViewById(R.id.number_picker);
        this.tv1 = (TextView) findViewById(R.id.tv_1111);
        this.tv2 = (TextView) findViewById(R.id.tv_2222);
        mNumberPicker.setDisplayedValues(mValues);
        mNumberPicker.setMinValue(0);
        mNumberPicker.setMaxValue(mValues.length - 1);
        // Index and value are the same here, so the new index is stored unchanged.
        mNumberPicker.setOnValueChangedListener((numberPicker, i, i1) -> newV = i1);
        mNumberPicker.setWrapSelectorWheel(false);
        mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        int index = newV;
        // A defaultV of 5 or -1 falls outside 0..3 and becomes 0.
        if (index < 0 || index >= mValues.length) {
            // Out of range: start from 0 and report that unless the user scrolls.
            newV = 0;
            index = newV;
        }
        mNumberPicker.setValue(index);
        setNumberPickerDividerColor(mNumberPicker);
        // The cast requires the picker in the shared layout to sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mNumberPicker.getLayoutParams();
        params.setMargins(0, 0, 0, 0);

        tv1.setOnClickListener(view -> dismiss());

        tv2.setOnClickListener(view -> {
            if (iPressDone != null) iPressDone.press(newV);
            dismiss();
        });
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * Looks for NumberPicker's field named mSelectionDivider and sets it to a colour drawable; if
     * no field has that name, the divider stays as it is.
     */
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        for (Field pf : NumberPicker.class.getDeclaredFields()) {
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

    @Override
    protected int getImplLayoutId() {
        // Uses the height popup's layout, so the view ids above have to match that layout.
        return R.layout.custom_haonan_picker_height_popup;
    }
}
