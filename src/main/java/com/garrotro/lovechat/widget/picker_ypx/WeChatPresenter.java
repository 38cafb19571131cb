/*
 * Supplies the image picker library with this app's behaviour. It loads thumbnails with Glide and
 * builds a fixed colour and layout config with a custom title bar. It also shows toasts and
 * progress dialogs, and provides the hooks the picker consults on completion, cancel, camera and
 * item clicks. Each intercept method returns true when it has handled the event itself and false
 * to leave the event unhandled here. Completion routing depends on the static flag read from
 * AddPost2Activity, so that flag must be set before the user presses done.
 */
package com.garrotro.lovechat.widget.picker_ypx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.ui.index.base.addpost2.AddPost2Activity;
import com.garrotro.lovechat.ui.index.base.addpost2.AlohaActivity;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;

import java.util.ArrayList;

/**
 * @desc 自定义的弹窗逻辑
 */

public class WeChatPresenter implements IPickerPresenter {
    public WeChatPresenter() {
    }


    @Override
    public void displayImage(View parentView, ImageItem image, int width, boolean isGif) {
        // Prefers the item's content URI and falls back to its file path, so items known only by
        // path still load.
        Object uri;
        if (image.getUri() != null) {
            uri = image.getUri();
        } else {
            uri = image.path;
        }
        //格式
        DecodeFormat format;
        // GIFs are decoded in the lighter 16-bit format and fitted into a width-by-width box.
        // Other images use 32-bit colour at their original size, so a still image is never
        // downscaled here.
        if (isGif) {
            format = DecodeFormat.PREFER_RGB_565;
        } else {
            format = DecodeFormat.PREFER_ARGB_8888;
        }
        //size
        int size;
        if (isGif) {
            size = width;
        } else {
            size = Target.SIZE_ORIGINAL;
        }
        // parentView is cast to ImageView, so callers must pass an ImageView or this throws
        // ClassCastException.
        GlideApp.with(parentView.getContext())
                .load(uri)
                .apply(new RequestOptions().format(format))
                .override(size)
                .into((ImageView) parentView);
    }

    /**
     * 控件样式可以直接在这里修改
     *
     * @return PickerUiConfig
     */
    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setThemeColor(Color.parseColor("#09C768"));
        uiConfig.setShowStatusBar(true);
        uiConfig.setStatusBarColor(Color.parseColor("#F5F5F5"));
        uiConfig.setPickerBackgroundColor(0xFF000000);
        uiConfig.setSingleCropBackgroundColor(0xFF000000);
        uiConfig.setPreviewBackgroundColor(0xFF000000);
        uiConfig.setFolderListOpenDirection(2);
        // The margin starts at 0 and is raised to 100 dp only when a context is available to
        // convert dp to pixels; with a null context it stays 0.
        uiConfig.setFolderListOpenMaxMargin(0);
        uiConfig.setCropViewBackgroundColor(0xFF000000);
        if (context != null) {
            uiConfig.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 100));
        }
        //高级自定义ui，自行实现PickerUiProvider即可，可以不设置
        uiConfig.setPickerUiProvider(new PickerUiProvider() {

            @Override
            public PickerControllerView getTitleBar(Context context) {
                // Only the title bar is replaced with a custom view; the other overrides return
                // the provider's defaults, and the item view only has its background recoloured.
                return new MyWXTitleBar(context);
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return super.getBottomBar(context);
            }

            @Override
            public PickerItemView getItemView(Context context) {
                // The cast requires the provider's default item view to be a WXItemView, otherwise
                // it throws ClassCastException.
                WXItemView itemView = (WXItemView) super.getItemView(context);
                itemView.setBackgroundColor(Color.parseColor("#303030"));
                return itemView;
            }

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                return super.getFolderItemView(context);
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                return super.getPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return super.getSingleCropControllerView(context);
            }
        });
        return uiConfig;
    }

    @Override
    public void tip(Context context, String msg) {
        if (context == null) {
            return;
        }
        // Uses the application context so the toast does not hold on to the calling activity; a
        // null context drops the message silently.
        Context appCtx = context.getApplicationContext();
        Toast.makeText(appCtx, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int maxSelectCount) {
        // For example, a limit of 9 produces 最多选择9个文件.
        tip(context, "最多选择" + maxSelectCount + "个文件");
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum progressScene) {
        // The crop scene gets a cropping message and every other scene gets a loading message; the
        // dialog is returned so its caller can dismiss it.
        ProgressDialog progressDialog = ProgressDialog.show(activity, null,
                progressScene == ProgressSceneEnum.crop ? "正在裁剪..." : "正在加载...");
        return progressDialog;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList, BaseSelectConfig config) {
        // When the static flag is set, the selection is forwarded to AlohaActivity under the
        // pickerResult extra, and true stops the picker's own completion. Otherwise false leaves
        // completion to the picker.
        if (AddPost2Activity.isAutoJumpAlohaActivity) {
            Intent intent = new Intent(activity, AlohaActivity.class);
            intent.putExtra("pickerResult", selectedList);
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> itemList) {
        // A null, finishing or destroyed activity cannot host a dialog, so false is returned and
        // the cancel is not intercepted.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return false;

        // Only confirming finishes the activity; dismissing through doClose does nothing and
        // leaves the picker open. Returning true consumes the cancel whether or not the user later
        // confirms.
        AppStringUtil.showConfirm(activity, "是否放弃选择？", "确定", "取消", true, new AppStringUtil.ConfirmCallback() {
            @Override
            public void doClose() {

            }

            @Override
            public void doit() {
                activity.finish();
            }


        });

        return true;
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor cameraExecutor) {
        if (activity != null && !activity.isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // No item is preselected (-1). Index 0 takes a photo and any other index records a
            // video, and the dialog is dismissed before the camera starts.
            builder.setSingleChoiceItems(new String[]{"拍照", "录像"}, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (which == 0) {
                        cameraExecutor.takePhoto();
                    } else {
                        cameraExecutor.takeVideo();
                    }
                }
            });
            builder.show();
            return true;
        }
        // If the activity is null or destroyed, no chooser is shown and false hands the click
        // back.
        return false;
    }

    @Override
    public boolean interceptItemClick(Activity activity, ImageItem itemInfo, ArrayList<ImageItem> allItems, ArrayList<ImageItem> selectItems, BaseSelectConfig selectConfig, PickerItemAdapter adapter, boolean isAddItem, IReloadExecutor callBack) {
        // Item clicks are never intercepted, whatever the item or selection.
        return false;
    }
}
