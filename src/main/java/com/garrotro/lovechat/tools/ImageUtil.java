/*
 * Static helpers for the app's image work: loading pictures into views, opening gallery pickers,
 * reading picker results, uploading files to the server, building editable thumbnail rows and
 * showing membership badges. Loads by url go through the app component's image loader with an
 * ImageConfigImpl, while loads by resource id call GlideApp directly. The PictureSelector pickers
 * return through onActivityResult with request code 188. That Intent is then passed to
 * getSingleSelectorImage or getMultipleSelectorImage to get local paths, which feed the upload
 * methods or the list builders. Uploads read the token and phone from UserShared and report
 * through OnUploadImage, and the two list builders share the static updateListImgIndex counter to
 * tag each thumbnail with its position.
 */
package com.garrotro.lovechat.tools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.Result_update;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.ui.index.base.addpost2.PictureGlideEngine;
import com.garrotro.lovechat.app.i.impl.OnLimitClickHelper;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.base.netapi.imageloader.ImageConfigImpl;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.widget.picker_ypx.AppWeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 图片处理工具
 */
public class ImageUtil {


    /**
     * Loads url into imageView with a border of borderWidth and corner radius borderRadius.
     * borderColorRgb goes through Color.parseColor, which throws IllegalArgumentException for an
     * unparseable or empty string, so callers must pass a form such as "#RRGGBB". A failed load
     * shows default_user instead.
     */
    public static void loadHeadImgBorder(Context context, String url, ImageView imageView, String borderColorRgb, int borderRadius, int borderWidth) {
        App.getApp().getAppComponent().imageLoader().loadImage(context,
                ImageConfigImpl
                        .builder()
                        .url(url)
                        .cacheStrategy(1)
                        .isCrossFade(true)
                        .imageView(imageView)
                        .borderConfig(new ImageConfigImpl.BorderConfig(borderWidth, Color.parseColor(borderColorRgb), borderRadius))
                        .errorPic(R.drawable.default_user)
                        .build());
    }

    /**
     * 设置圆型头像
     */
    public static void loadHeadImg(Context context, String url, ImageView imageView) {
        // Loads url cropped to a circle with cross-fade. If the load fails, the default_user
        // drawable is shown, so a broken or empty avatar url still leaves an image in the view.
        App.getApp().getAppComponent().imageLoader().loadImage(context,
                ImageConfigImpl
                        .builder()
                        .url(url)
                        .isCrossFade(true)
                        .imageView(imageView)
                        .isCircle(true)
                        .errorPic(R.drawable.default_user)
                        .build());
    }

    /**
     * Loads a drawable resource id straight through GlideApp instead of the app's image loader, so
     * none of the ImageConfigImpl options such as cross-fade or an error image apply.
     */
    public static void loadImgRes(Context context, int res, ImageView imageView) {
        GlideApp
                .with(context)
                .load(res)
                .into(imageView);

    }

    /**
     * Loads url with cross-fade only: no center crop, no rounding and no error image, so the
     * view's own scale type decides how the picture fits.
     */
    public static void loadImgOriginal(Context context, String url, ImageView imageView) {
        App.getApp().getAppComponent().imageLoader().loadImage(context,
                ImageConfigImpl
                        .builder()
                        .url(url)
                        .isCrossFade(true)
                        .imageView(imageView)
                        .build());
    }

    /**
     * Same as loadImgOriginal but center-cropped to fill the view. A failed load sets no error
     * image.
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        App.getApp().getAppComponent().imageLoader().loadImage(context,
                ImageConfigImpl
                        .builder()
                        .url(url)
                        .isCenterCrop(true)
                        .isCrossFade(true)
                        .imageView(imageView)
                        .build());
    }

    /**
     * Loads url with its corners rounded by round, passed as imageRadius, and falls back to
     * ic_placeholder_1 when the load fails.
     */
    public static void loadImgRound(Context context, String url, ImageView imageView, int round) {
        App.getApp().getAppComponent().imageLoader().loadImage(context,
                ImageConfigImpl
                        .builder()
                        .url(url)
                        .isCrossFade(true)
                        .imageView(imageView)
                        .imageRadius(round)
                        .errorPic(R.drawable.ic_placeholder_1)
                        .build());
    }

    /**
     * This overload is chosen by the int argument and loads a resource id with fitCenter, showing
     * image_placeholder while it loads. Passing a url String instead selects the center-cropping
     * loadImg above.
     */
    public static void loadImg(Context context, int placeholderRes, ImageView imageView) {
        GlideApp.with(context)
                .load(placeholderRes)
                .fitCenter()
                .placeholder(R.drawable.image_placeholder)

                .into(imageView);
    }

    /**
     * GlideApp.with(imageView) ties the request to the view's lifecycle. Target.SIZE_ORIGINAL
     * makes Glide decode the full-resolution image instead of scaling it to the view size, and
     * ic_placeholder_1 shows until it arrives.
     */
    public static void loadImgXpopup(Context context, String url, ImageView imageView, int i) {
        GlideApp.with(imageView).
                load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder_1)
                        .override(Target.SIZE_ORIGINAL))
                .into(imageView);
    }

    /**
     * Opens the PictureSelector image gallery from an Activity. The chosen files come back in
     * onActivityResult with request code 188 and are read with getSingleSelectorImage or
     * getMultipleSelectorImage. A maxNum of 0 selects single mode; any other value selects
     * multiple mode capped at maxNum. At least one image must be picked, camera shots are allowed,
     * cropping is off and compression is on.
     */
    public static void startPictureSelector(Activity context, int maxNum) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage()).imageEngine(new PictureGlideEngine())
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(maxNum == 0 ?  PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                // .sizeMultiplier(0.5f): not in PictureSelector 2.7.3
                .setOutputCameraPath("/LuckyCarefreeImagePath")
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(188);

    }

    /***
     *
     * @param maxSecond 秒
     */
    public static void startImageAndVideoSelector(Fragment context, int maxNum, boolean isOnlyVideo, int maxSecond) {
        // The gallery is opened with PictureMimeType.ofVideo, so it lists videos. isOnlyVideo true
        // forces single selection; false allows up to maxNum. maxSecond is passed both as the
        // longest video offered and as the camera recording limit, in seconds per the doc above.
        // Results reach the fragment's onActivityResult with request code 188.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo()).imageEngine(new PictureGlideEngine())
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(!isOnlyVideo ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                // .sizeMultiplier(0.5f): not in PictureSelector 2.7.3
                .setOutputCameraPath("/LuckyCarefreeImagePath")
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .videoQuality(1)
                .videoMaxSecond(maxSecond)
                .recordVideoSecond(maxSecond)
                .forResult(188);
    }

    /**
     * Uses ImagePicker rather than PictureSelector: images only with GIF filtered out, then a 1:1
     * crop with a transparent gap background and the crop not saved in DCIM. The result goes to
     * listener, not onActivityResult. context.getActivity() must be non-null, so call this only
     * while the fragment is attached.
     */
    public static void startPictureSelector(Fragment context, OnImagePickCompleteListener listener) {
        ImagePicker.withMulti(new AppWeChatPresenter())//指定presenter
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .cropSaveInDCIM(false)
                .setCropRatio(1, 1)
                .cropRectMinMargin(50)
                .cropStyle(1)
                .cropGapBackgroundColor(Color.TRANSPARENT)
                .crop(context.getActivity(), listener);
    }

    /**
     * Single-image picker with cropping on. The ratio is fixed at 3:2 because free-style crop is
     * off, the crop frame and grid are visible, and cropped output uses quality 80 before
     * compression. Because both crop and compress are set, getSingleSelectorImage returns the
     * compressed path if one is marked, otherwise the cut path. Request code 188.
     */
    public static void startPictureSelectorBG(Fragment context) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage()).imageEngine(new PictureGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                // .sizeMultiplier(0.5f): not in PictureSelector 2.7.3
                .setOutputCameraPath("/LuckyCarefreeImagePath")
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(3, 2)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .previewEggs(true)
                .cropCompressQuality(80)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * Fragment version of the multi-image picker. It uses the same mode rule as the Activity
     * overload (maxNum 0 gives single mode), cropping is disabled, no aspect ratio is set, and
     * results arrive on request code 188.
     */
    public static void startPictureSelectorImgs(Fragment context, int maxNum) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage()).imageEngine(new PictureGlideEngine())
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(maxNum == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                // .sizeMultiplier(0.5f): not in PictureSelector 2.7.3
                .setOutputCameraPath("/LuckyCarefreeImagePath")
                .enableCrop(false)
                .compress(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .previewEggs(true)
                .cropCompressQuality(80)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * Reads the PictureSelector result Intent and returns one path. The loop overwrites imgPath,
     * so with several selections the last item wins. Within an item, the compressed path beats the
     * cut path, which beats the original. An empty selection returns "".
     */
    public static String getSingleSelectorImage(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        String imgPath = "";
        for (LocalMedia media : selectList) {
            LogUtils.i("图片选择结果回调: " + media.getPath());
            imgPath = media.getPath();
            if (media.isCut()) {
                LogUtils.i("图片选择结果回调(裁剪): " + media.getCutPath());
                imgPath = media.getCutPath();
            }
            // This check runs after the crop check, so an image that is both cut and compressed
            // yields its compressed file.
            if (media.isCompressed()) {
                LogUtils.i("图片选择结果回调(压缩): " + media.getCompressPath());
                imgPath = media.getCompressPath();
            }
        }
        return imgPath;
    }

    /**
     * Uses the same precedence as getSingleSelectorImage, but adds one entry per selected item in
     * selection order: compressed path if marked, else cut path, else original. Returns a new
     * list, which is empty when nothing was picked.
     */
    public static ArrayList<String> getMultipleSelectorImage(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        ArrayList<String> imgPaths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            LogUtils.i("图片选择结果回调: " + media.getPath());
            String imgPath = media.getPath();
            if (media.isCut()) {
                LogUtils.i("图片选择结果回调(裁剪): " + media.getCutPath());
                imgPath = media.getCutPath();
            }
            if (media.isCompressed()) {
                LogUtils.i("图片选择结果回调(压缩): " + media.getCompressPath());
                imgPath = media.getCompressPath();
            }
            imgPaths.add(imgPath);
        }
        return imgPaths;
    }

    /**
     * Uploads one file asynchronously through fileService.upload, with Retrofit delivering the
     * callbacks. On both the response path and the failure path, onFinish is called after the
     * outcome callback (onUploadOk or onUploadFail).
     */
    public static void uploadImage(String imgPath, FileService fileService, OnUploadImage onUploadImage) {
        File file = new File(imgPath);

        // The file and the form fields are all sent as multipart/form-data. The file goes in part
        // "image" under its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        HashMap<String, RequestBody> map = new HashMap<>();
        // The token is sent twice: as the "token" form field and as the first argument to
        // fileService.upload.
        RequestBody encrypt_name = RequestBody.create(MediaType.parse("multipart/form-data"), UserShared.with().getToken());

        map.put("token", encrypt_name);
        // The phone field is added only when the stored user has a non-empty phone. uploadImages
        // and uploadImagesRes add it without this check.
        if (!StringUtils.isEmpty(UserShared.with().getUserInfo().getPhone())) {
            RequestBody phone = RequestBody.create(MediaType.parse("multipart/form-data"), UserShared.with().getUserInfo().getPhone());
            map.put("phone", phone);
        }

        fileService.upload(UserShared.with().getToken(), map, part)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Gson gson = new Gson();
                        String str;
                        try {
                            // A null body, as Retrofit gives for a non-2xx reply, throws here. The
                            // catch turns that into an empty string, so the parse step below
                            // reports failure instead of crashing.
                            str = response.body().string();
                            LogUtils.i("上传成功之后，返回数据:" + str);
                        } catch (Exception e) {
                            LogUtils.i("上传成功之后，返回数据:" + e.getMessage());
                            e.printStackTrace();
                            str = "";
                        }

                        try {
                            // Gson returns null for "", and the chained getData().getUrl() then
                            // throws, as it does for a reply without a data object. Each such case
                            // lands in the catch and becomes onUploadFail.
                            Result_update result = gson.fromJson(str, Result_update.class);
                            LogUtils.i("上传成功之后，图片url:" + result.getData().getUrl());
                            onUploadImage.onUploadOk(result.getData().getUrl());
                        } catch (Exception e) {
                            onUploadImage.onUploadFail("上传图片失败咯～");
                        }

                        onUploadImage.onFinish();


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network or conversion failures show a long toast, report onUploadFail
                        // and then onFinish, in the same order as the response path.
                        LogUtils.i("Upload error:" + t.getMessage());
                        ToastUtils.showLong("上传失败");
                        onUploadImage.onUploadFail("上传图片失败咯!");

                        onUploadImage.onFinish();


                    }
                });


    }


    /**
     * 更新图片列表，采用线性布局 LinearLayout，点击图片可删除
     */
    public static void updateListImg(Context mContext, List<String> Filepath, TextView tvimgnum, String Strimgnum, int max, View vnodata, LinearLayout layout) {


        // Rebuilds layout from Filepath, one 80dp tile per path showing the image and a cancel
        // icon. Tapping a tile asks for confirmation, removes that entry from the caller's own
        // list and calls this method again. tvimgnum and Strimgnum may be left null or empty,
        // which skips the counter text.
        if (tvimgnum != null) {

            // Every "x" in the template becomes the list size and every "y" becomes max. For
            // example, "x/y" with 3 paths and max 9 shows "3/9".
            if (!StringUtils.isEmpty(Strimgnum)) {
                tvimgnum.setText(Strimgnum.replace("x", String.valueOf(Filepath.size())).replace("y", String.valueOf(max)));
            }
        }

        // vnodata is shown while the list holds at least one path and hidden when it is empty.
        vnodata.setVisibility(Filepath.size() > 0 ? View.VISIBLE : View.GONE);

        // All previous children are dropped so the rebuild matches Filepath exactly. layout must
        // therefore hold nothing but these tiles.
        layout.removeAllViews();

        // Restarting the shared counter at 0 makes each tile's tag equal its current index in
        // Filepath.
        updateListImgIndex = 0;

        for (String filepath : Filepath) {

            final FrameLayout item = new FrameLayout(mContext);
            item.setTag(updateListImgIndex);

            // Each tile is an 80dp square holding a 70dp image centered inside it. The 20dp cancel
            // icon sits at the top-right corner, since FrameLayout defaults to the top when only
            // RIGHT is given.
            int itemwidth = ConvertUtils.dp2px(80);
            int itemheight = ConvertUtils.dp2px(80);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemwidth, itemheight);
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.gravity = Gravity.CENTER;
            item.setLayoutParams(layoutParams);


            //放图片
            final ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.image_placeholder);
            int imgwidth = ConvertUtils.dp2px(70);
            int imgheight = ConvertUtils.dp2px(70);

            FrameLayout.LayoutParams imgparm = new FrameLayout.LayoutParams(imgwidth, imgheight);

            // Glide loads the local path asynchronously. image_placeholder shows during the load
            // and on error, matching the resource preset on the view above.
            GlideApp.with(mContext)
                    .load(filepath)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(imageView);
            imgparm.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imgparm);
            item.addView(imageView);


            //放图标
            ImageView im_cancel = new ImageView(mContext);
            im_cancel.setImageResource(R.drawable.icon_add_img_cancel);
            int imgwidth2 = ConvertUtils.dp2px(20);
            int imgheight2 = ConvertUtils.dp2px(20);

            FrameLayout.LayoutParams imgparm2 = new FrameLayout.LayoutParams(imgwidth2, imgheight2);
            imgparm2.setMargins(0, 0, 0, 0);
            imgparm2.gravity = Gravity.RIGHT;
            im_cancel.setLayoutParams(imgparm2);
            item.addView(im_cancel);

            //图标点击
            item.setOnClickListener(new OnLimitClickHelper(view -> {
                // The whole tile, not only the cancel icon, receives this click and opens the
                // confirmation dialog.
                new AlertDialog.Builder(mContext, R.style.AppTheme_Dialog)
                        .setTitle("提示")  //设置标题
                        .setMessage("删除该文件？")  //设置 Content
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            // The negative button, labelled 确定, performs the delete. The positive
                            // button, labelled 取消, only closes the dialog.
                            @Override
                            public void onClick(DialogInterface dialog, int button) {

                                // Casting the tag to int selects List.remove(int index), not
                                // remove(Object). The rebuild that follows renumbers the remaining
                                // tags; for example, deleting index 1 of [a, b, c] leaves [a, c]
                                // tagged 0 and 1.
                                int delete_index = (int) item.getTag();

                                Filepath.remove(delete_index);

                                // Re-renders with the same arguments, which also refreshes the
                                // counter text and vnodata's visibility.
                                updateListImg(mContext, Filepath, tvimgnum, Strimgnum, max, vnodata, layout);
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int button) {

                            }
                        })
                        .show();




            }));


            // Incremented after tagging, so the next tile gets the next index.
            updateListImgIndex++;
            layout.addView(item);

        }
    }

    /**
     * Shared by updateListImg and updateListImgFBL. It mirrors the loop position only during a
     * rebuild, and click handlers read the tag stored on the tile, so its value after the loop is
     * not used.
     */
    private static int updateListImgIndex = 0;

    /**
     * 使用流式布局显示图片列表，最后一个子视图为添加按钮，点击图片即删除
     */
    public static void updateListImgFBL(Context mContext, List<String> Filepath, TextView tvimgnum, String Strimgnum, int max, FlexboxLayout imglllim) {


        // Variant for a FlexboxLayout whose last child is an add button. Image tiles are kept in
        // front of that button, the button hides once Filepath holds max entries, and tapping a
        // tile deletes it at once with no dialog. The counter text follows the same "x"/"y" rule
        // as updateListImg.
        if (tvimgnum != null) {
            if (!StringUtils.isEmpty(Strimgnum)) {
                tvimgnum.setText(Strimgnum.replace("x", String.valueOf(Filepath.size())).replace("y", String.valueOf(max)));
            }
        }

        // Reads getChildAt(getChildCount() - 1), so the layout needs at least that one child. With
        // max 9, nine paths hide the button and eight show it; a list larger than max also leaves
        // it visible.
        imglllim.getChildAt(imglllim.getChildCount() - 1).setVisibility(max == Filepath.size() ? View.GONE : View.VISIBLE);


        // Removes every child except the last, walking backwards from the second-to-last so
        // removals don't shift indices still to be visited.
        for (int i = imglllim.getChildCount() - 2; i >= 0; i--) {
            imglllim.removeViewAt(i);
        }

        updateListImgIndex = 0;

        for (String filepath : Filepath) {

            final FrameLayout item = new FrameLayout(mContext);
            item.setTag(updateListImgIndex);

            int itemwidth = ConvertUtils.dp2px(80);
            int itemheight = ConvertUtils.dp2px(80);

            // Margins of 10dp on top and 20dp on the right space the tiles in the flow.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemwidth, itemheight);
            layoutParams.setMargins(0, SizeUtils.dp2px(10), SizeUtils.dp2px(20), 0);
            layoutParams.gravity = Gravity.CENTER;
            item.setLayoutParams(layoutParams);


            //放图片
            final ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.image_placeholder);
            // Unlike updateListImg, the image fills the whole 80dp tile, and the cancel icon below
            // is 18dp. These values are in dp and converted where the params are built.
            int imgwidth = 80;
            int imgheight = 80;

            FrameLayout.LayoutParams imgparm = new FrameLayout.LayoutParams(ConvertUtils.dp2px(imgwidth), ConvertUtils.dp2px(imgheight));

            GlideApp.with(mContext)
                    .load(filepath)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(imageView);
            imgparm.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imgparm);
            item.addView(imageView);

            //放图标
            ImageView im_cancel = new ImageView(mContext);
            im_cancel.setImageResource(R.drawable.ic_common_cancel_gary_24dp);
            int imgwidth2 = 18;
            int imgheight2 = 18;

            FrameLayout.LayoutParams imgparm2 = new FrameLayout.LayoutParams(ConvertUtils.dp2px(imgwidth2), ConvertUtils.dp2px(imgheight2));
            imgparm2.setMargins(0, 0, 0, 0);
            imgparm2.gravity = Gravity.RIGHT;
            im_cancel.setLayoutParams(imgparm2);
            item.addView(im_cancel);

            // Deletes immediately: the int tag selects remove(int index), then the rebuild
            // renumbers the tags and may show the add button again, since the list is now below
            // max.
            item.setOnClickListener(new OnLimitClickHelper(new com.garrotro.lovechat.app.i.OnLimitClickListener() {
                @Override
                public void onClick(View v) {
                    int delete_index = (int) item.getTag();
                    Filepath.remove(delete_index);
                    updateListImgFBL(mContext, Filepath, tvimgnum, Strimgnum, max, imglllim);
                }
            }));


            updateListImgIndex++;
            // Inserting at getChildCount() - 1 places the tile just before the add button, which
            // keeps the button last for the next call.
            imglllim.addView(item, imglllim.getChildCount() - 1);

        }
    }


    ///批量上传图片，返回的地址以逗号拼接
    public static void uploadImages(List<String> loaclImageList, FileService fileService, OnUploadImage onUploadImage, boolean isSavePic) {


        // Uploads each path one after another on an IO thread with blocking calls, collecting the
        // returned urls in input order. isSavePic chooses upload_picture over upload. Afterwards
        // onSuccess joins the urls with commas (["u1", "u2"] becomes "u1,u2") and calls
        // onUploadOk, then onFinish. A null onUploadImage skips all callbacks.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<String>>() {
            @Override
            public List<String> doInBackground() throws Throwable {

                List<String> urls = new ArrayList<>();
                // Counts only files whose url was parsed. progress receives the count as a string
                // after each success, so with three files where the second fails it reports "1"
                // and then "2".
                int uploadedCount = 0;
                for (String imgPath : loaclImageList) {
                    File file = new File(imgPath);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
                    // The phone body is built without the empty check used in uploadImage, and
                    // RequestBody.create needs a non-null string, so the stored user info must
                    // carry a phone value here.
                    RequestBody fileName = RequestBody.create(MediaType.parse("multipart/form-data"), UserShared.with().getToken());
                    RequestBody phone = RequestBody.create(MediaType.parse("multipart/form-data"), UserShared.with().getUserInfo().getPhone());
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("token", fileName);
                    map.put("phone", phone);

                    Call<ResponseBody> call = isSavePic ? fileService.upload_picture(UserShared.with().getToken(), map, part) : fileService.upload(UserShared.with().getToken(), map, part);
                    Response<ResponseBody> response = null;
                    try {
                        // execute blocks the IO thread until the reply arrives. An IOException
                        // skips only this file and the loop continues, so the result can hold
                        // fewer urls than there are paths.
                        response = call.execute();

                        String str = "";
                        Gson gson = new Gson();
                        try {
                            str = response.body().string();
                            // The reply is parsed into Result with the app component's Gson only
                            // to read its code.
                            Result result = App.getApp().getAppComponent().gson().fromJson(str, Result.class);
                            // A reply code of 233 logs the user out with the HTTP status message
                            // and stops the batch.
                            if (result.getCode() == 233) {
                                AppUtils.logout(App.getApp().getApplicationContext(), response.message());
                                // break leaves the for loop, so the remaining files are not sent,
                                // but the urls collected so far still go to onSuccess.
                                break;
                            } else {
                                LogUtils.i("上传成功之后，返回数据:" + str);
                            }
                        } catch (Exception e) {

                            // If reading or parsing fails, str keeps the body text when it was
                            // read, or stays empty. In the empty case the second parse below fails
                            // too.
                            LogUtils.i("上传成功之后，返回数据:" + e.getMessage());
                            e.printStackTrace();

                        }
                        try {

                            // A second parse into Result_update extracts data.url. A null result
                            // or a missing data object throws into the catch, which only toasts
                            // and adds nothing for this file.
                            Result_update re = gson.fromJson(str, Result_update.class);

                            String url = re.getData().getUrl();

                            urls.add(url);
                            LogUtils.i("上传成功之后，图片url:" + url);

                            uploadedCount++;

                            if (onUploadImage != null)
                                onUploadImage.progress(String.valueOf(uploadedCount));

                        } catch (Exception e) {

                            ToastUtils.showLong("图片地址异常");
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }


                // The returned list follows the order of loaclImageList, minus the skipped files.
                return urls;
            }

            @Override
            public void onSuccess(List<String> result) {
                if (onUploadImage != null) {
                    onUploadImage.onUploadOk(Joiner.on(",").join(result));
                    onUploadImage.onFinish();
                }
            }
        });
    }


    ///批量上传图片，返回的地址以逗号拼接
    public static void uploadImagesRes(List<String> loaclImageList, FileService fileService, OnUploadImage onUploadImage) {

        // Same sequential flow as uploadImages with isSavePic false but without the reply-code
        // check, so no reply stops the loop early. The urls are again joined with commas.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<String>>() {
            @Override
            public List<String> doInBackground() throws Throwable {

                List<String> urls = new ArrayList<>();
                int uploadedCount = 0;
                for (String imgPath : loaclImageList) {
                    File file = new File(imgPath);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

                    RequestBody fileName = RequestBody.create(MediaType.parse("multipart/form-data"), UserShared.with().getToken());
                    RequestBody phone = RequestBody.create(MediaType.parse("multipart/form-data"), UserShared.with().getUserInfo().getPhone());

                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("token", fileName);
                    map.put("phone", phone);

                    Call<ResponseBody> call = fileService.upload(UserShared.with().getToken(), map, part);
                    Response<ResponseBody> response = null;
                    try {
                        response = call.execute();

                        String str;
                        Gson gson = new Gson();
                        try {
                            // A failed read sets str to "", which makes the Result_update parse
                            // below fail and skips this file.
                            str = response.body().string();
                            LogUtils.i("上传成功之后，返回数据:" + str);
                        } catch (Exception e) {
                            LogUtils.i("上传成功之后，返回数据:" + e.getMessage());
                            e.printStackTrace();
                            str = "";
                        }

                        try {

                            Result_update re = gson.fromJson(str, Result_update.class);

                            String url = re.getData().getUrl();

                            urls.add(url);
                            LogUtils.i("上传成功之后，图片url:" + url);

                            uploadedCount++;
                            // progress reports the running success count, as in uploadImages.
                            if (onUploadImage != null)
                                onUploadImage.progress(String.valueOf(uploadedCount));

                        } catch (Exception e) {
                            ToastUtils.showLong("图片地址异常");
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
                return urls;
            }

            @Override
            public void onSuccess(List<String> result) {
                if (onUploadImage != null) {
                    onUploadImage.onUploadOk(Joiner.on(",").join(result));
                    onUploadImage.onFinish();
                }
            }
        });
    }

    /**
     * Appends a center-aligned member icon to spanUtils for types 1 to 4. Any other type appends
     * nothing and leaves the span unchanged.
     */
    public static void opMember(int type, SpanUtils spanUtils) {
        if (type == 1) {
            spanUtils.appendImage(R.drawable.icon_member_month_on, SpanUtils.ALIGN_CENTER);
        } else if (type == 2) {
            spanUtils.appendImage(R.drawable.icon_member_year_on, SpanUtils.ALIGN_CENTER);
        } else if (type == 3) {
            spanUtils.appendImage(R.drawable.icon_member_month_off, SpanUtils.ALIGN_CENTER);
        } else if (type == 4) {
            spanUtils.appendImage(R.drawable.icon_member_year_off, SpanUtils.ALIGN_CENTER);
        }
    }

    /**
     * Sets the badge through opMember(type, img). The text gets #FF583D for types 1 and 2 and
     * #E6E6E6 for every other type, including 3, 4 and unknown values.
     */
    public static void opMember2(int type, ImageView img, TextView textView) {
        opMember(type, img);

        if (type == 1 || type == 2) {
            textView.setTextColor(Color.parseColor("#FF583D"));
        } else {
            textView.setTextColor(Color.parseColor("#E6E6E6"));
        }

    }

    /**
     * Same as opMember2 except the fallback text color is #222222. opMemberBlue and opMemberBlack
     * below differ only in that fallback color.
     */
    public static void opMember(int type, ImageView img, TextView textView) {
        opMember(type, img);

        if (type == 1 || type == 2) {
            textView.setTextColor(Color.parseColor("#FF583D"));
        } else {
            textView.setTextColor(Color.parseColor("#222222"));
        }

    }

    /**
     * Shows the chat badge only while getRealServerTime is below the expiry, with expireSeconds
     * converted by ×1000 before the comparison. For example, 1700 becomes 1,700,000. The image
     * resource is set whether the view ends up visible or gone.
     */
    public static void opMemberChat(long expireSeconds, ImageView img) {
        boolean isMemberChat = UserShared.with().getRealServerTime() < expireSeconds * 1000;

        img.setVisibility(isMemberChat ? View.VISIBLE : View.GONE);
        img.setImageResource(R.drawable.icon_member_chat_on);


    }

    /**
     * Makes img visible first and hides it only in the default branch, so types 1 to 4 show one of
     * four icons and any other value ends GONE.
     */
    public static void opMember(int type, ImageView img) {
        img.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                img.setImageResource(R.drawable.icon_member_month_on);
                break;
            case 2:
                img.setImageResource(R.drawable.icon_member_year_on);
                break;
            case 3:
                img.setImageResource(R.drawable.icon_member_month_off);
                break;
            case 4:
                img.setImageResource(R.drawable.icon_member_year_off);
                break;
            default:
                img.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only type 1 shows icon_real_on. Every other value hides the view.
     */
    public static void opReal(int type, ImageView img) {
        img.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                img.setImageResource(R.drawable.icon_real_on);
                break;
            default:
                img.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Badge as in opMember. Types 1 and 2 color the text #FF583D; all other types use #519FFF.
     */
    public static void opMemberBlue(int type, ImageView img, TextView textView) {
        opMember(type, img);

        if (type == 1 || type == 2) {
            textView.setTextColor(Color.parseColor("#FF583D"));
        } else {
            textView.setTextColor(Color.parseColor("#519FFF"));
        }
    }

    /**
     * Badge as in opMember. Types 1 and 2 color the text #FF583D; all other types use #ffffff.
     */
    public static void opMemberBlack(int type, ImageView img, TextView textView) {
        opMember(type, img);

        if (type == 1 || type == 2) {
            textView.setTextColor(Color.parseColor("#FF583D"));
        } else {
            textView.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Callbacks for the upload helpers. uploadImage calls onUploadOk or onUploadFail, then
     * onFinish. uploadImages and uploadImagesRes call progress after each uploaded file, then
     * onUploadOk with the comma-joined urls and onFinish, and they do not call onUploadFail.
     */
    public interface OnUploadImage {
        void onUploadOk(String data);

        void onUploadFail(String msg);

        void progress(String data);

        void onFinish();
    }


    /**
     * Decodes the Base64 text after the first comma, as in a data URI of the form
     * "data:image/png;base64,<payload>", and ignores anything after a second comma. Null input,
     * invalid Base64 or bytes BitmapFactory cannot decode all return null.
     */
    public static Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // With no comma in the string, split yields one element and [1] throws
            // ArrayIndexOutOfBoundsException, which the catch turns into a null result.
            bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Decodes the whole string as Base64 with no prefix stripped. It returns null on null input,
     * invalid Base64 or undecodable image bytes.
     */
    public static Bitmap stringToBitmap2(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }


}
