// Stand-in for YImagePicker's com.ypx.imagepicker.views.PickerUiConfig (YImagePicker is not served):
// colours and the UI provider that the picker screen uses.
package com.ypx.imagepicker.views;

import android.graphics.Color;

public class PickerUiConfig {

    private int themeColor = Color.parseColor("#09C768");
    private boolean isShowStatusBar;
    private int statusBarColor = Color.WHITE;
    private int pickerBackgroundColor = Color.WHITE;
    private int singleCropBackgroundColor = Color.BLACK;
    private int previewBackgroundColor = Color.BLACK;
    private int folderListOpenDirection;
    private int folderListOpenMaxMargin;
    private int cropViewBackgroundColor = Color.BLACK;
    private PickerUiProvider pickerUiProvider;

    public int getThemeColor() { return themeColor; }
    public void setThemeColor(int themeColor) { this.themeColor = themeColor; }
    public boolean isShowStatusBar() { return isShowStatusBar; }
    public void setShowStatusBar(boolean showStatusBar) { isShowStatusBar = showStatusBar; }
    public int getStatusBarColor() { return statusBarColor; }
    public void setStatusBarColor(int statusBarColor) { this.statusBarColor = statusBarColor; }
    public int getPickerBackgroundColor() { return pickerBackgroundColor; }
    public void setPickerBackgroundColor(int color) { this.pickerBackgroundColor = color; }
    public int getSingleCropBackgroundColor() { return singleCropBackgroundColor; }
    public void setSingleCropBackgroundColor(int color) { this.singleCropBackgroundColor = color; }
    public int getPreviewBackgroundColor() { return previewBackgroundColor; }
    public void setPreviewBackgroundColor(int color) { this.previewBackgroundColor = color; }
    public int getFolderListOpenDirection() { return folderListOpenDirection; }
    public void setFolderListOpenDirection(int direction) { this.folderListOpenDirection = direction; }
    public int getFolderListOpenMaxMargin() { return folderListOpenMaxMargin; }
    public void setFolderListOpenMaxMargin(int margin) { this.folderListOpenMaxMargin = margin; }
    public int getCropViewBackgroundColor() { return cropViewBackgroundColor; }
    public void setCropViewBackgroundColor(int color) { this.cropViewBackgroundColor = color; }

    public PickerUiProvider getPickerUiProvider() {
        return pickerUiProvider == null ? new PickerUiProvider() : pickerUiProvider;
    }

    public void setPickerUiProvider(PickerUiProvider pickerUiProvider) {
        this.pickerUiProvider = pickerUiProvider;
    }
}
