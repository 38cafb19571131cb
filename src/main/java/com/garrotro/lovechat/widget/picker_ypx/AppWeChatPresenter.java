/*
 * Supplies the image picker library with this app's behavior. It loads images through Glide and
 * sets up a dark UI with a green accent. It shows feedback as toasts and progress dialogs, and
 * adds hooks that can take over completion, cancel, camera and item clicks. The picker calls these
 * methods itself. Each intercept method returns true when it handled the action, and false when
 * the picker should use its own default. Completion may open AlohaActivity, depending on a static
 * flag on AddPost2Activity.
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

public class AppWeChatPresenter implements IPickerPresenter {

    /**
     * Loads from the item's URI when it has one, otherwise from its path. Thumbnails decode as
     * RGB_565 at the requested size to use less memory. Full images decode as ARGB_8888 at
     * original size. The view passed in must be an ImageView, or the cast fails.
     */
    @Override
    public void displayImage(View imageView, ImageItem imageItem, int targetSize, boolean isThumbnail) {
        Object uri = imageItem.getUri() != null ? imageItem.getUri() : imageItem.path;
        GlideApp.with(imageView.getContext())
                .load(uri)
                .apply(new RequestOptions().format(isThumbnail ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(isThumbnail ? targetSize : Target.SIZE_ORIGINAL)
                .into((ImageView) imageView);
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig config = new PickerUiConfig();
        config.setThemeColor(Color.parseColor("#09C768"));
        config.setShowStatusBar(true);
        config.setStatusBarColor(Color.parseColor("#F5F5F5"));

        config.setPickerBackgroundColor(Color.BLACK);
        config.setSingleCropBackgroundColor(Color.BLACK);
        config.setPreviewBackgroundColor(Color.BLACK);
        config.setFolderListOpenDirection(2);
        config.setFolderListOpenMaxMargin(0);

        config.setCropViewBackgroundColor(Color.BLACK);

        // The folder list margin stays 0 only when there is no context to convert 100dp into
        // pixels.
        if (context != null) {
            config.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 100));
        }

        // Every override here returns the library default, except the item view, which gets a dark
        // gray background.
        PickerUiProvider provider = new PickerUiProvider() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                return super.getTitleBar(context);
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return super.getBottomBar(context);
            }

            @Override
            public PickerItemView getItemView(Context context) {
                // This relies on the default provider returning a WXItemView; any other item view
                // type would fail this cast.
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
        };
        config.setPickerUiProvider(provider);
        return config;
    }

    @Override
    public void tip(Context context, String tip) {
        // A null context shows nothing. Otherwise the toast uses the application context rather
        // than the given one.
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int maxSelectCount) {
        // The message tells the user that at most maxSelectCount files can be selected.
        tip(context, "最多选择" + maxSelectCount + "个文件");
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum scene) {
        // The crop scene shows a cropping message, and every other scene shows a loading message.
        // The returned dialog is handed back so the picker can dismiss it.
        return ProgressDialog.show(activity, null, scene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList, BaseSelectConfig config) {
        // When the static flag is set, the selected items go to AlohaActivity as the pickerResult
        // extra and the picker's own completion is skipped. The picker activity is not finished
        // here.
        if (AddPost2Activity.isAutoJumpAlohaActivity) {
            // 自动跳转到打招呼界面编辑
            Intent intent = new Intent(activity, AlohaActivity.class);
            intent.putExtra("pickerResult", selectedList);
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList) {
        // A missing, finishing or destroyed activity gets no dialog, and false lets the picker run
        // its default cancel.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        // Asks whether to give up the selection. Confirming finishes the picker activity, and
        // cancelling leaves it open. Returning true stops the default cancel while the dialog
        // decides.
        AppStringUtil.showConfirm(activity, "是否放弃选择？", "确定", "取消", true, new AppStringUtil.ConfirmCallback() {
            @Override
            public void doit() {
                activity.finish();
            }

            @Override
            public void doClose() {

            }
        });
        return true;
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor cameraTrigger) {
        // Takes the photo through the picker's trigger only while the activity is not destroyed,
        // and reports the click as handled.
        if (activity != null && !activity.isDestroyed()) {
            cameraTrigger.takePhoto();
            return true;
        }
        return false;
    }

    @Override
    public boolean interceptItemClick(Activity context, ImageItem imageItem, ArrayList<ImageItem> currentSelected, ArrayList<ImageItem> allItems, BaseSelectConfig selectConfig, PickerItemAdapter pickerAdapter, boolean isUpLimit, IReloadExecutor reloadTrigger) {
        // Never intercepts, so item clicks keep the picker's default selection behavior.
        return false;
    }
}
