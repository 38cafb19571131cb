// Stand-in for YImagePicker's com.ypx.imagepicker.data.IReloadExecutor (YImagePicker is not served):
// handed to IPickerPresenter.interceptItemClick to replace the picker's selection.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.List;

public interface IReloadExecutor {
    void reloadPickerWithList(List<ImageItem> selectedList);
}
