/*
 * Runs the real-person verification screen. It shows the current verification status and any saved
 * face image, and keeps imageBase64 holding the avatar as a Base64 string. That string comes from
 * downloading the stored head image when the view starts, or from compressing a newly picked
 * cropped picture. Tapping tv_next or rf_add sends it to make_real_face2, and the returned FaceId
 * values drive the face-verify SDK, which must log in through initSdk before startWbFaceVerifySdk
 * runs. On success the face image is saved, the status text changes, the order is reported through
 * verify_real, the profile is refreshed and a sticky Event_Info_Update is posted.
 */
package com.garrotro.lovechat.ui.index.common.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.FaceId;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.domain.d.Event_Auth;
import com.garrotro.lovechat.app.domain.d.Event_Info_Update;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.Gen2;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.common.auth.inject.AuthModule;
import com.garrotro.lovechat.ui.index.common.auth.inject.DaggerAuthComponent;
import com.garrotro.lovechat.widget.xpopup.AutuTipsPopup;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AuthFragment extends BaseFragment<AuthPresenter> implements AuthContract.View {

    private static final String TAG = "AuthFragment";

    /**
     * Base64 of the avatar file, used as the input for make_real_face2. While it is null or empty,
     * both verify buttons only show a hint. It is written by the head-image download in initView
     * and by a successful compression in iv_head.
     */
    String imageBase64;
    /**
     * Path of the last picked image, either the original file or the compressed copy written to
     * the external cache directory.
     */
    String localImg;

    /**
     * The argument bundle is empty, so the fragment reads everything it needs from UserShared and
     * the service.
     */
    public static AuthFragment newInstance() {
        Bundle args = new Bundle();

        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(args);
        return fragment;
    }


    //腾讯sdk  需要的参数
    private String userId = UserShared.with().getUserInfo().getTx_im_id();
    /**
     * appId and keyLicence go into the SDK InputData. userId, declared just above, is read from
     * the stored user info when the fragment is constructed, so that user info must already exist
     * at that point.
     */
    private String appId = "YOUR_APP_ID";
    private String keyLicence = "YOUR_KEY_LICENCE";
    private String name;
    private String id;
    /**
     * These option fields are set by setListeners and by onActivityResult. Of them, the shown code
     * reads only isShowSuccess and isShowFail, which decide whether a toast repeats the SDK
     * outcome.
     */
    private boolean isShowSuccess;
    private boolean isShowFail;
    private boolean isEnableCloseEyes;
    private boolean isRecordVideo;
    private boolean isPlayVoice;
    private String color;
    private String compareType;

    /**
     * iv_auth_o shows the blurred face image. iv_add is a placeholder that is hidden once a face
     * image exists.
     */
    @BindView(R.id.iv_auth_o)
    ImageView iv_auth_o;
    @BindView(R.id.iv_add)
    View iv_add;
    @BindView(R.id.ll)
    View ll;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.rf_add)
    View rf_add;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auth_x, container, false);
    }

    @Override
    protected void ComponentInject() {
        // Builds the component from the app component and an AuthModule bound to this view. The
        // inject call sets the presenter through AuthFragment_MembersInjector.
        DaggerAuthComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .authModule(new AuthModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {

        // Pads ll so that the header is not drawn under the status bar.
        StatusBarUtil.setPaddingSmart(getActivity(), ll);

        iv_back.setOnClickListener(v -> getActivity().finish());

        ImageUtil.loadImgRound(getContext(), UserShared.with().getUserInfo().getHeadImg(), iv_head, 24);

        // Asks the service for the verification result. When is_real is 1, both texts become
        // "已认证". Otherwise the title reads "未认证" and the button "点击认证". If code is not 1 or data
        // is null the texts stay as they are, and an error is shown as a long toast.
        App.getService().get_rz_result()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> ToastUtils.showLong(throwable.getMessage()))
                .subscribe(result -> {
                    if (result.getCode() == 1 && result.getData() != null) {
                        tv_title.setText(result.getData().getIs_real() == 1 ? "已认证" : "未认证");
                        tv_next.setText(result.getData().getIs_real() == 1 ? "已认证" : "点击认证");
                    }
                });


        // A face image saved by an earlier successful check is shown again, center-cropped and
        // then blurred with radius 25 and sampling 3, and the add placeholder is hidden.
        if (!StringUtils.isEmpty(UserShared.with().getImageBase64())) {
            MultiTransformation multi = new MultiTransformation<>(
                    new CenterCrop(),
                    new BlurTransformation(25, 3));
            GlideApp.with(this)
                    .load(ImageUtil.stringToBitmap2(UserShared.with().getImageBase64()))
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(iv_auth_o);
            iv_add.setVisibility(View.GONE);
        }

        // Turns the current head image URL into a local file so it can be Base64-encoded. Glide's
        // downloadOnly(...).get() blocks, so this step runs on the io scheduler. A download
        // exception is only printed.
        io.reactivex.Observable
                .just(UserShared.with().getUserInfo().getHeadImg())
                .map(new Function<String, File>() {  /*地址转file*/
                    @Override
                    public File apply(String url) throws Exception {
                        File file = null;
                        try {
                            file = GlideApp.with(getActivity())
                                    .load(url)
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return file;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Encoding happens on the main thread, and only when a file came back, so
                        // imageBase64 keeps its previous value otherwise.
                        if (file != null) {
                            imageBase64 = imageToBase64(file.getPath());
                        }
                    }
                });
    }


    @Override
    protected void initData() {
        setListeners();
    }

    private void setListeners() {
        // Sets the default options: black color, both result pages shown, video recording, voice
        // and the eye-close protocol on, and an idCard comparison.
        color = "black";
        isShowSuccess = true;
        isShowFail = true;
        isRecordVideo = true;
        isPlayVoice = true;
        isEnableCloseEyes = true;
        compareType = "idCard";
    }

    /*
     *  发起刷脸
     */
    private void startFaceVerify(String faceId, String orderNo, String nonce, String sign) {

        // The four arguments come from the FaceId returned by make_real_face2. InputData takes
        // them in the order faceId, orderNo, appId, the version "1.0.0", nonce, userId, sign, the
        // GRADE mode and keyLicence.
        String appId = this.appId;
        FaceVerifyStatus.Mode mode = FaceVerifyStatus.Mode.GRADE;

        Bundle data = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId,
                orderNo,
                appId,
                "1.0.0",
                nonce,
                userId,
                sign,
                mode,
                keyLicence);
        data.putSerializable("inputData", inputData);
        // 是否显示成功页和失败页
        data.putBoolean("showSuccessPage", true);
        data.putBoolean("showFailPage", true);
        data.putString("colorMode", "white");
        data.putString("customerTipsInUpload", "已提交审核，请等待结果");
        data.putInt("uiType", 1);//选择ui类型

        data.putBoolean("videoUpload", true); //是否录制并上传视频
        data.putBoolean("videoCheck", false); //是否开启录制自检功能
        data.putBoolean("enableCloseEyes", true); //是否使用眨眼协议
        data.putBoolean("playVoice", false); //是否开启语音提示

        // initSdk performs the SDK login. Only onLoginSuccess starts verification, using the
        // hosting activity, and the outcome then arrives in onFinish.
        WbCloudFaceVerifySdk.getInstance().initSdk(getContext(), data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(getActivity(), new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A null result is only logged, so the screen stays unchanged.
                        if (result != null) {
                            if (result.isSuccess()) {
                                Log.d(TAG, "刷脸成功! Sign=" + result.getSign() + "; liveRate="
                                        + result.getLiveRate() + "; similarity=" + result.getSimilarity() + "userImageString=" + result.getUserImageString());
                                // The toast appears only when the SDK success page is turned off,
                                // because that page already tells the user the outcome.
                                if (!isShowSuccess) {
                                    Toast.makeText(getActivity(), "刷脸成功", Toast.LENGTH_SHORT).show();
                                }
                                // The returned face image is saved so that a later initView can
                                // show it blurred in iv_auth_o.
                                UserShared.with().setImageBase64(result.getUserImageString());
                                iv_auth_o.setImageBitmap(ImageUtil.stringToBitmap2(result.getUserImageString()));
                                MultiTransformation multi = new MultiTransformation<>(
                                        new CenterCrop(),
                                        new BlurTransformation(25, 3));
                                GlideApp.with(getActivity())
                                        .load(ImageUtil.stringToBitmap2(result.getUserImageString()))
                                        .apply(RequestOptions.bitmapTransform(multi))
                                        .into(iv_auth_o);
                                iv_add.setVisibility(View.GONE);
                                tv_title.setText("已认证");
                                tv_next.setText("已认证");
                                // Reports the SDK order number to the server. The toast is shown
                                // whenever a response arrives, whatever it contains.
                                App.getService()
                                        .verify_real(result.getOrderNo())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(result1 -> {
                                            ToastUtils.showLong("操作成功");
                                        });
                                // Refreshes the profile. head_img is copied into the stored user
                                // info only when data is non-null and Gen2.isKV3 accepts the data
                                // together with its key_code.
                                App.getService()
                                        .my_profile()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(result1 -> {
                                            if (result1.getData() != null && Gen2.isKV3(result1.getData(), result1.getData().getKey_code())) {
                                                UserInfo_V2 userInfo = UserShared.with().getUserInfo();
                                                userInfo.setHeadImg(result1.getData().getHead_img());
                                                UserShared.with().updateUserInfo(userInfo);
                                            }
                                        });
                                // Posted as sticky so that a subscriber which registers after this
                                // point still receives Event_Info_Update.
                                EventBus.getDefault().postSticky(new Event_Info_Update());


                            } else {
                                // 刷脸失败
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    Log.d(TAG, "刷脸失败！"
                                            + "domain=" + error.getDomain()
                                            + " ;code= " + error.getCode()
                                            + " ;desc=" + error.getDesc()
                                            + ";reason=" + error.getReason());
                                    // A failure in the compare-server domain also logs the
                                    // liveness rate and the similarity, which explain why the
                                    // comparison failed.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        // 对比失败
                                        Log.d(TAG, "对比失败，liveRate=" + result.getLiveRate()
                                                + "; similarity=" + result.getSimilarity());

                                    }

                                    // The toast appears only when the SDK failure page is turned
                                    // off.
                                    if (!isShowFail) {
                                        Toast.makeText(getActivity(), "刷脸失败!" + error.getDesc() , Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Log.e(TAG, "sdk返回error为空！");

                                }
                            }
                        } else {
                            Log.e(TAG, "sdk返回结果为空！");

                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i(TAG, "onLoginFailed!");
                if (error != null) {
                    Log.d(TAG, "登录失败！"
                            + "domain=" + error.getDomain()
                            + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc()
                            + ";reason=" + error.getReason());
                    // A parameter-domain error gets its own message, and every other login failure
                    // gets the generic SDK login message. Both messages include the error's
                    // description.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        ToastUtils.showLong("传入参数有误！" + error.getDesc());
                    } else {
                        ToastUtils.showLong("登录刷脸sdk失败！" + error.getDesc());
                    }
                } else {
                    Log.e(TAG, "sdk返回error为空！");

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the SETTING_ACTIVITY request copies options back. Missing extras default to true
        // for both pages and voice, and to false for video and eye-close. compareType and color
        // become null when absent.
        switch (requestCode) {
            case SETTING_ACTIVITY:
                isShowSuccess = data.getBooleanExtra("showSuccessPage", true);
                isShowFail = data.getBooleanExtra("showFailPage", true);
                isRecordVideo = data.getBooleanExtra("videoUpload", false);
                isEnableCloseEyes = data.getBooleanExtra("enableCloseEyes", false);
                isPlayVoice = data.getBooleanExtra("playVoice", true);
                compareType = data.getStringExtra("compareType");
                color = data.getStringExtra("colorMode");
                break;
            default:
                break;
        }

    }

    /**
     * Request code 2, matched in onActivityResult.
     */
    private static final int SETTING_ACTIVITY = 0X02;

    /**
     * The FaceId delivered through the view contract is ignored, because verification starts from
     * the make_real_face2 responses in rf_add and tv_next.
     */
    @Override
    public void setFaceId(FaceId faceId) {
    }

    /**
     * Event_Auth is posted as a plain event, not a sticky one, so only current subscribers receive
     * it before the activity finishes.
     */
    @Override
    public void verify_check_ok() {
        ToastUtils.showLong("认证成功～");
        EventBus.getDefault().post(new Event_Auth());
        getActivity().finish();
    }

    @Override
    public void verify_check_fail() {
        ToastUtils.showLong("认证失败～");
        getActivity().finish();
    }

    @OnClick(R.id.tv_tips)
    public void tv_tips() {
        // Shows the tips popup, which stays in place when the keyboard opens.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new AutuTipsPopup(getContext()))
                .show();
    }

    @OnClick(R.id.iv_head)
    public void iv_head() {
        // Ignores rapid repeat taps so that the picker is not opened twice.
        if (DoubleUtils.isFastDoubleClick()) return;
        ImageUtil.startPictureSelector(this, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Only the first picked item is used. An original image updates localImg and the
                // head view but leaves imageBase64 unchanged. A cropped image is compressed first,
                // and its Base64 comes from the compressed file.
                if (items.size() > 0) {
                    ImageItem item = items.get(0);
                    if (item.isOriginalImage) {
                        /*原图*/
                        localImg = item.getPath();
                        ImageUtil.loadHeadImg(getContext(), localImg, iv_head);
                    } else {
                        /*裁剪*/
                        Luban.with(getActivity())
                                .load(item.getCropUrl())
                                .ignoreBy(100)
                                .setTargetDir(getActivity().getExternalCacheDir().getAbsolutePath())
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Empty paths and GIF files, matched case-insensitively,
                                        // are not compressed.
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        localImg = file.getPath();
                                        // The compressed file becomes the new input for
                                        // verification, replacing the one taken from the
                                        // downloaded head image.
                                        imageBase64 = imageToBase64(localImg);
                                        LogUtils.i("--->" + imageBase64);
                                        ImageUtil.loadImgRound(getContext(), localImg, iv_head, 24);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On a compression failure, localImg, imageBase64 and the
                                        // head view all keep their previous values.
                                        ToastUtils.showShort("图片压缩失败，请重新选择");
                                    }
                                }).launch();
                    }
                }
            }
        });
    }

    /**
     * Returns null for an empty path. Otherwise it reads the file into a buffer sized by
     * available() and Base64-encodes it. Any exception is printed and leaves the result null. The
     * stream is closed in finally whether or not the read succeeded.
     */
    public static String imageToBase64(String img) {

        if (TextUtils.isEmpty(img)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(img);
            data = new byte[is.available()];
            is.read(data);
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    @OnClick(R.id.rf_add)
    public void rf_add() {
        if (DoubleUtils.isFastDoubleClick()) return;
        // Verification needs an avatar in Base64, so without one the user is asked to change to a
        // real-person avatar first.
        if (StringUtils.isEmpty(imageBase64)) {
            AppStringUtil.showMsg("更换真人头像后点击认证");
            return;
        }
        // make_real_face2 turns the avatar into a FaceId whose faceId, orderNo, nonce and sign are
        // passed unchanged to startFaceVerify.
        App.getService()
                .make_real_face2(imageBase64)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result1 -> {
                    FaceId faceId = result1.getData();
                    startFaceVerify(faceId.getFaceId()
                            , faceId.getOrderNo()
                            , faceId.getNonce()
                            , faceId.getSign());
                });
    }

    @OnClick(R.id.tv_next)
    public void tv_next() {
        // Same flow as rf_add: tap guard, avatar check, then make_real_face2 and the face-verify
        // SDK.
        if (DoubleUtils.isFastDoubleClick()) return;
        if (StringUtils.isEmpty(imageBase64)){
            AppStringUtil.showMsg("更换真人头像后点击认证");
            return;
        }
        App.getService()
                .make_real_face2(imageBase64)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result1 -> {
                    FaceId faceId = result1.getData();
                    startFaceVerify(faceId.getFaceId()
                            , faceId.getOrderNo()
                            , faceId.getNonce()
                            , faceId.getSign());
                });
    }
}
