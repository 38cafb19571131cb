// Stand-in for YImagePicker's com.ypx.imagepicker.views.PickerUiConfig (YImagePicker is not served):
// the theme and background colours and the UI provider that the picker screen uses; the other
// settings are ignored.
package com.ypx.imagepicker.views;

import android.graphics.Color;

public class PickerUiConfig {

    private int themeColor = Color.parseColor("#09C768");
    private int pickerBackgroundColor = Color.WHITE;
    private PickerUiProvider pickerUiProvider;

    public int getThemeColor() { return themeColor; }
    public void setThemeColor(int themeColor) { this.themeColor = themeColor; }
    public void setShowStatusBar(boolean showStatusBar) { }
    public void setStatusBarColor(int statusBarColor) { }
    public int getPickerBackgroundColor() { return pickerBackgroundColor; }
    public void setPickerBackgroundColor(int color) { this.pickerBackgroundColor = color; }
    public void setSingleCropBackgroundColor(int color) { }
    public void setPreviewBackgroundColor(int color) { }
    public void setFolderListOpenDirection(int direction) { }
    public void setFolderListOpenMaxMargin(int margin) { }
    public void setCropViewBackgroundColor(int color) { }

    public PickerUiProvider getPickerUiProvider() {
        return pickerUiProvider == null ? new PickerUiProvider() : pickerUiProvider;
    }

    public void setPickerUiProvider(PickerUiProvider pickerUiProvider) {
        this.pickerUiProvider = pickerUiProvider;
    }
}
