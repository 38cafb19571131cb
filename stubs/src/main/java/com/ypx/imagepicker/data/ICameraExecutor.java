// Stand-in for YImagePicker's com.ypx.imagepicker.data.ICameraExecutor (YImagePicker is not served):
// handed to IPickerPresenter.interceptCameraClick to start the camera.
package com.ypx.imagepicker.data;

public interface ICameraExecutor {

    void takePhoto();

    void takeVideo();
}
