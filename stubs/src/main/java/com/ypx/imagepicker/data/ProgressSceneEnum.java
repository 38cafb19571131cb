// Stand-in for YImagePicker's com.ypx.imagepicker.data.ProgressSceneEnum (YImagePicker is not served):
// what the picker is busy with when it asks the presenter for a progress dialog.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    crop,
    loadMediaItem
}
