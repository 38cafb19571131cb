// Stand-in for YImagePicker's com.ypx.imagepicker.builder.MultiPickerBuilder (YImagePicker is not
// served): collects the pick / crop options, then opens the picker screen.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class MultiPickerBuilder {

    private final IPickerPresenter presenter;
    private final BaseSelectConfig selectConfig = new BaseSelectConfig();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        selectConfig.setMaxCount(maxCount);
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        selectConfig.setColumnCount(columnCount);
        return this;
    }

    /** The types listed (MimeType.ofImage() for images). */
    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            selectConfig.setMimeTypes(mimeTypes);
        }
        return this;
    }

    /** Types left out of the list, e.g. MimeType.GIF. */
    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        Set<MimeType> set = EnumSet.noneOf(MimeType.class);
        if (mimeTypes != null) {
            set.addAll(Arrays.asList(mimeTypes));
        }
        selectConfig.setFilterMimeTypes(set);
        return this;
    }

    /** A first cell that takes a photo. */
    public MultiPickerBuilder showCamera(boolean showCamera) {
        selectConfig.setShowCamera(showCamera);
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean b) {
        return this;
    }

    /** In single pick, a tap on an image completes the pick at once. */
    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean b) {
        selectConfig.setSinglePickWithAutoComplete(b);
        return this;
    }

    /** Shows the "原图" check box. */
    public MultiPickerBuilder setOriginal(boolean showOriginal) {
        selectConfig.setShowOriginalCheckBox(showOriginal);
        return this;
    }

    /** Whether "原图" starts ticked. */
    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        selectConfig.setDefaultOriginal(defaultOriginal);
        return this;
    }

    /** BaseSelectConfig.MODE_SINGLE (0) or MODE_MULTI (1). */
    public MultiPickerBuilder setSelectMode(int selectMode) {
        selectConfig.setSelectMode(selectMode);
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        selectConfig.setCropSaveInDCIM(saveInDCIM);
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        selectConfig.setCropRatio(x, y);
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        return this;
    }

    /** Opens the picker; listener gets the chosen images. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        if (activity == null) {
            return;
        }
        selectConfig.setCrop(false);
        MultiImagePickerActivity.intent(activity, selectConfig, presenter, listener);
    }

    /** Opens the picker for one image, cropped to the crop ratio; listener gets it (getCropUrl()). */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        if (activity == null) {
            return;
        }
        selectConfig.setCrop(true);
        selectConfig.setMaxCount(1);
        MultiImagePickerActivity.intent(activity, selectConfig, presenter, listener);
    }
}
