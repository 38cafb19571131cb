// Stand-in for YImagePicker's com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig (YImagePicker is
// not served): what the picker shows and how many may be chosen, plus the crop settings of
// ImagePicker...crop().
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

public class BaseSelectConfig implements Serializable {

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private int maxCount = 9;
    private int columnCount = 4;
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private Set<MimeType> filterMimeTypes = EnumSet.noneOf(MimeType.class);
    private boolean showCamera;
    private boolean singlePickWithAutoComplete;
    private boolean showOriginalCheckBox;
    private boolean defaultOriginal;
    private int selectMode = MODE_MULTI;

    private boolean crop;
    private boolean cropSaveInDCIM;
    private int cropRatioX = 1;
    private int cropRatioY = 1;

    public int getMaxCount() { return maxCount; }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }
    public int getColumnCount() { return columnCount; }
    public void setColumnCount(int columnCount) { this.columnCount = columnCount; }
    public Set<MimeType> getMimeTypes() { return mimeTypes; }
    public void setMimeTypes(Set<MimeType> mimeTypes) { this.mimeTypes = mimeTypes; }
    public void setFilterMimeTypes(Set<MimeType> filterMimeTypes) { this.filterMimeTypes = filterMimeTypes; }
    public boolean isShowCamera() { return showCamera; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public boolean isSinglePickWithAutoComplete() { return singlePickWithAutoComplete; }
    public void setSinglePickWithAutoComplete(boolean b) { this.singlePickWithAutoComplete = b; }
    public boolean isShowOriginalCheckBox() { return showOriginalCheckBox; }
    public void setShowOriginalCheckBox(boolean b) { this.showOriginalCheckBox = b; }
    public boolean isDefaultOriginal() { return defaultOriginal; }
    public void setDefaultOriginal(boolean defaultOriginal) { this.defaultOriginal = defaultOriginal; }
    public void setSelectMode(int selectMode) { this.selectMode = selectMode; }

    /** One item at a time: single select mode, a max count of 1, or crop. */
    public boolean isSinglePick() { return crop || maxCount <= 1 || selectMode == MODE_SINGLE; }

    public boolean isCrop() { return crop; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public boolean isCropSaveInDCIM() { return cropSaveInDCIM; }
    public void setCropSaveInDCIM(boolean cropSaveInDCIM) { this.cropSaveInDCIM = cropSaveInDCIM; }
    public int getCropRatioX() { return cropRatioX; }
    public int getCropRatioY() { return cropRatioY; }
    public void setCropRatio(int x, int y) { this.cropRatioX = x; this.cropRatioY = y; }

    /** Whether a file of this MIME type name / path is shown: one of mimeTypes and none of filterMimeTypes. */
    public boolean accepts(String mimeTypeName, String path) {
        for (MimeType type : filterMimeTypes) {
            if (type.matches(mimeTypeName, path)) {
                return false;
            }
        }
        for (MimeType type : mimeTypes) {
            if (type.matches(mimeTypeName, path)) {
                return true;
            }
        }
        return false;
    }
}
