/*
 * Wraps QQ and WeChat login and sharing, plus the share and invite pop-ups that call them. A
 * lazily created single instance holds one Tencent client, a shared share listener, and the openid
 * and access token captured during QQ login. Later steps of that login chain, and the
 * phone-binding screen, read those two values back. QQ login runs as an RxJava chain: it parses
 * the SDK response, asks the server whether the QQ account is bound, then either logs in or
 * returns a local result with code 99 that routes to phone binding. Post pop-up callbacks call
 * shareToQQ or wx_share and then report the share to the server through justPostShareCall, while
 * chat shares go out as custom IM messages.
 */
package com.garrotro.lovechat.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.b.ShareHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.app.domain.c._Chat_Share;
import com.garrotro.lovechat.app.domain.c._QQLoginInfo;
import com.tencent.open.utils.ThreadManager;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.TUIKitConstants;
import com.garrotro.lovechat.ui.index.base.addpost2.PictureSelector;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Activity;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindActivity;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebActivity;
import com.garrotro.lovechat.ui.index.common.mycode.MyCodeActivity;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendActivity;
import com.garrotro.lovechat.widget.xpopup.InvitePopup;
import com.garrotro.lovechat.widget.xpopup.ZfPopup;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUtil {

    /**
     * Created in the constructor, and recreated from whatever context is at hand by the null
     * checks before each use.
     */
    private Tencent tencent;
    /**
     * Shared by shareToQQ and shareToQZone. It shows a toast on completion or cancel, and ignores
     * errors and warnings.
     */
    private IUiListener qZoneShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.showLong("分享完成");
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
            ToastUtils.showLong("分享已取消");
        }

        @Override
        public void onWarning(int i) {

        }
    };
    /**
     * Set by the first getInstance call and kept from then on.
     */
    private static ShareUtil instance;

    /**
     * Written inside the QQ login chain once both values are non-empty. The later flatMap reads
     * them to call qq_login, and the observer reads them to start phone binding. Each new login
     * overwrites them.
     */
    private String __openid = "";
    private String __access_token = "";

    /**
     * Creates the instance on the first call, and later calls return the same object. Its Tencent
     * client and stored QQ credentials are therefore shared app-wide.
     */
    public static ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }


    private ShareUtil() {
        // Uses the application context so the client is not tied to any single activity.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getApp().getApplicationContext());
    }

    /**
     * Starts WeChat OAuth with the user-info scope. The random state gives each request a distinct
     * value that the response can echo back.
     */
    public void wxLogin(Activity context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = UUID.randomUUID().toString();
        api.sendReq(req);
    }

    /**
     * Both qqLogin overloads start the SDK login with the simple user-info scope and hand the raw
     * response to listener. This variant reads getActivity(), so the fragment must be attached.
     */
    public void qqLogin(Fragment fragment, IUiListener listener) {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", fragment.getActivity().getApplicationContext());
        }
        tencent.login(fragment.getActivity(), "get_simple_userinfo", listener);
    }

    public void qqLogin(Activity activity, IUiListener listener) {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        }
        tencent.login(activity, "get_simple_userinfo", listener);
    }

    /**
     * Turns the raw QQ login response into an app login. Loading is switched on first and switched
     * off on every exit except a successful onHxLogin, which leaves it to the listener.
     */
    public void qqLogin(Activity activity, Object o, IQQLoginListener listener) {
        listener.setLoading(true);
        // observeOn(io) comes before the first flatMap, so JSON parsing and both network calls run
        // off the main thread. Results return on the main thread for UI work.
        Observable.just(o)
                .observeOn(Schedulers.io())
                .flatMap(obj -> {
                    String openid = "";
                    String access_token = "";
                    // Anything that is not a JSONObject, or lacks either key, falls through to the
                    // error below. A JSONException is only printed, which leaves the strings empty
                    // so that the same error fires.
                    if (obj instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) obj;
                        try {
                            openid = jsonObject.getString("openid");
                            access_token = jsonObject.getString("access_token");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!StringUtils.isEmpty(openid) && !StringUtils.isEmpty(access_token)) {
                            _QQLoginInfo _qqLoginInfo = new _QQLoginInfo();
                            _qqLoginInfo.setOpenid(openid);
                            _qqLoginInfo.setAccess_token(access_token);
                            // Kept on the instance because the later steps only receive server
                            // results and need these values again.
                            __openid = openid;
                            __access_token = access_token;
                            return Observable.just(_qqLoginInfo);
                        }
                    }
                    return Observable.<_QQLoginInfo>error(new Exception("QQ登录失败"));
                })
                .flatMap(qqInfo -> App.getService().qq_info(qqInfo.getOpenid(), qqInfo.getAccess_token(), "YOUR_QQ_APP_ID"))//请求QQ用户绑定情况
                .flatMap(infoResult -> {
                    // An is_reg of 1 means the QQ account is already bound, so the stored token is
                    // used to log in. Any other value builds a local Result carrying the QQ id,
                    // name and avatar. If infoResult has no data, this call throws and the chain
                    // ends in onError.
                    if (infoResult.getData().getIs_reg() == 1) {
                        //已经绑定过
                        return App.getService().qq_login(__openid, __access_token, 0);//请求登录
                    }
                    //未绑定过
                    UserInfo userInfo = new UserInfo();
                    userInfo.setQq_id(infoResult.getData().getId());
                    userInfo.setQq_name(infoResult.getData().getName());
                    userInfo.setHeadImg(infoResult.getData().getHead_image());
                    Result<UserInfo> userInfoResult = new Result<>();
                    // 99 is a local marker that onNext checks to tell this case apart from a real
                    // server login result.
                    userInfoResult.setCode(99);
                    userInfoResult.setData(userInfo);
                    return Observable.just(userInfoResult);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Result<UserInfo>>() {
                    @Override
                    public void onNext(Result<UserInfo> result) {
                        // A result without data shows its message. Because this check comes first,
                        // the code-99 branch below only sees results that carry a UserInfo.
                        if (result.getData() == null) {
                            ToastUtils.showLong(result.getMsg());
                            listener.setLoading(false);
                            return;
                        }
                        if (result.getCode() == 99) {
                            // Hands the stored openid and token, plus the QQ profile from the
                            // code-99 result, to the phone-binding screen.
                            PhoneBindActivity.startAction(activity, __openid, __access_token, result.getData().getQq_id(), result.getData().getQq_name(), result.getData().getHeadImg(), false);
                            listener.setLoading(false);
                            return;
                        }
                        // A logged-in user whose fill_profile is 0 is sent to the profile screen
                        // instead of finishing the login.
                        if (result.getData().getFill_profile() == 0) {
                            //跳到引导页
                            PersonInfo2Activity.startAction(activity, result.getData());
                            listener.setLoading(false);
                            return;
                        }
                        // Only a bound user with a filled profile reaches the listener, and
                        // loading is not reset here.
                        listener.onHxLogin(result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.setLoading(false);
                        // An unresolvable host is shown as a network error. Every other error,
                        // including the local QQ login failure exception, shows its own message.
                        if (e instanceof UnknownHostException) {
                            ToastUtils.showLong("网络异常");
                            return;
                        }
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callback for the QQ login chain. setLoading brackets the request, and onHxLogin receives the
     * UserInfo of a fully registered user.
     */
    public interface IQQLoginListener {
        void setLoading(boolean flag);

        void onHxLogin(UserInfo userInfo);
    }

    /**
     * Builds the share bundle on the caller's thread and posts the SDK call to the main handler,
     * so it can be called from any thread. Results go to the shared qZoneShareListener.
     */
    public void shareToQQ(String url, String title, String description, String iconUrl, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", description);
        bundle.putString("targetUrl", url);
        bundle.putString("imageUrl", iconUrl);
        bundle.putString("cflag", "其它附加功能");
        ThreadManager.getMainHandler().post(() -> {
            if (tencent == null) {
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getApp().getApplicationContext());
            }
            tencent.shareToQQ(activity, bundle, qZoneShareListener);
        });
    }

    /**
     * Works like shareToQQ, but QZone takes the image as a one-element list under imageUrl instead
     * of a single string, and no cflag is set.
     */
    public void shareToQZone(String url, String title, String description, String iconUrl, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", description);
        bundle.putString("targetUrl", url);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(iconUrl);
        bundle.putStringArrayList("imageUrl", imageUrls);
        ThreadManager.getMainHandler().post(() -> {
            if (tencent == null) {
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getApp().getApplicationContext());
            }
            tencent.shareToQzone(activity, bundle, qZoneShareListener);
        });
    }

    /**
     * Sends a web page to WeChat with a small thumbnail, and scene is passed through unchanged to
     * pick the target. The Glide load starts here, but the wait happens on a new thread because
     * get blocks.
     */
    public void wx_share(String url, String shareImageUrl, int scene, String title, String description, Activity activity) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The 50 by 50 request keeps the thumbnail small, since it travels as JPEG bytes inside
        // the message.
        FutureTarget<Drawable> submit = GlideApp.with(activity)
                .load(shareImageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .submit(50, 50);
        new Thread(() -> {
            try {
                // Waits at most five seconds. A timeout or load failure lands in the catch, which
                // uses the launcher icon as the thumbnail instead.
                Drawable drawable = submit.get(5, TimeUnit.SECONDS);
                Bitmap defaultBitmap = drawableToBitmap(drawable);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                defaultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                msg.thumbData = baos.toByteArray();
            } catch (Exception e) {
                Bitmap defaultBitmap = drawableToBitmap(activity.getResources().getDrawable(R.mipmap.ic_launcher));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                defaultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                msg.thumbData = baos.toByteArray();
            } finally {
                // Releases the Glide target on both paths, using the application so the release
                // does not depend on the activity.
                GlideApp.with(App.getApp()).clear(submit);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = UUID.randomUUID().toString();
            req.message = msg;
            req.scene = scene;
            // registerApp runs before sendReq, and the send itself is posted back to the given
            // activity's UI thread.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
            activity.runOnUiThread(() -> {
                api.sendReq(req);
            });
        }).start();
    }


    /**
     * Draws the drawable at its intrinsic size into a new bitmap. Opaque drawables use RGB_565 at
     * 2 bytes per pixel instead of 4 for ARGB_8888, so a 50 by 50 thumbnail takes 5,000 bytes
     * instead of 10,000.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * @param fragment
     * @param postHaonan
     * @return ShareHaonan
     * @description 帖子分享弹窗
     */
    public ShareHaonan showPostSharePop(Fragment fragment, PostHaonan postHaonan) {
        // Only the first entry of a comma-separated image list becomes the share image; for
        // "a.jpg,b.jpg" that is "a.jpg". An empty value is passed on unchanged.
        String postImgs = postHaonan.getImgs();
        if (!StringUtils.isEmpty(postImgs)) {
            try {
                postImgs = postImgs.split(",")[0];
            } catch (Exception e) {

            }
        }
        // Uses the first topic's title, or an empty string when the topic list is null or empty.
        ShareHaonan currentShareHaonan = new ShareHaonan(postHaonan.getId(), postHaonan.getUser_id(), postHaonan.getContent(), postImgs, postHaonan.getName(), (postHaonan.getTopic() == null || postHaonan.getTopic().size() == 0) ? "" : postHaonan.getTopic().get(0).getTopic_title(), postHaonan.getLogo());
        ZfPopup zfPopup = new ZfPopup(fragment.getContext(), currentShareHaonan);
        // Every action dismisses the pop-up. The QQ and WeChat actions report the share to the
        // server right away, without waiting for the SDK result, while the friend and repost
        // actions only open a screen here.
        zfPopup.setiOp(new ZfPopup.IOp() {
            @Override
            public void shareToQQ(String url, String title, String description, String iconUrl) {
                ShareUtil.getInstance().shareToQQ(url, title, description, iconUrl, fragment.getActivity());
                justPostShareCall(currentShareHaonan.getPost_id());
                zfPopup.dismiss();
            }

            @Override
            public void wx_share(int scene, String url, String shareImageUrl, String title, String description) {
                ShareUtil.getInstance().wx_share(url, shareImageUrl, scene, title, description, fragment.getActivity());
                justPostShareCall(currentShareHaonan.getPost_id());
                zfPopup.dismiss();
            }

            @Override
            public void hy(String postId, String shareTitle, String shareImage) {
                // REQUEST_CODE_SHARE_HY lets the fragment recognise this result when the friend
                // picker returns.
                SelectedFriendActivity.startAction(fragment, shareImage, REQUEST_CODE_SHARE_HY, shareTitle, postId);
                zfPopup.dismiss();
            }

            @Override
            public void zf(ShareHaonan shareHaonan) {
                // Opens the picture selector for one to nine images with the ShareHaonan attached,
                // and the result returns to the fragment's activity under request code 188.
                PictureSelector.create(fragment.getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(2)// 多选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .isCamera(true)// 是否显示拍照按钮
                        .imageFormat(".JPEG")// 拍照保存图片格式后缀
                        .isZoomAnim(true)// 图片列表点击缩放效果
                        // .sizeMultiplier(0.5f): not in PictureSelector 2.7.3
                        .setOutputCameraPath("/LuckyCarefreeImagePath")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .withAspectRatio(16, 9)// 裁剪比例
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音
                        .previewEggs(true)// 是否在选择图片后底部显示缩略图列表
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .synOrAsy(true)//同步or异步
                        .videoMaxSecond(30)
                        .recordVideoSecond(30)
                        .shareHaonan(shareHaonan)
                        .forResult(188);
                zfPopup.dismiss();
            }
        });
        new XPopup.Builder(fragment.getContext())
                .moveUpToKeyboard(false)
                .asCustom(zfPopup)
                .show();
        // Returned so the caller keeps a reference to the post being shared.
        return currentShareHaonan;
    }

    /**
     * @param fragment
     * @param all_url
     * @description 邀请好友
     */
    public void showUserInvitePopUrl(Fragment fragment, String all_url) {
        // The pop-up receives all_url through setUrl, and its QQ and WeChat callbacks forward
        // whatever url it passes back. The copy action uses all_url directly, and the QR-code
        // screen gets an empty user_sn.
        InvitePopup invitePopup = new InvitePopup(fragment.getContext());
        invitePopup.setUrl(all_url);
        invitePopup.setiOp(new InvitePopup.IOp() {
            @Override
            public void shareToQQ(String url, String title, String description, String iconUrl) {
                // QQ dismisses before sharing while WeChat dismisses after, and neither invite
                // path calls justPostShareCall.
                invitePopup.dismiss();
                ShareUtil.getInstance().shareToQQ(url, title, description, iconUrl, fragment.getActivity());
            }

            @Override
            public void wx_share(int scene, String url, String shareImageUrl, String title, String description) {
                ShareUtil.getInstance().wx_share(url, shareImageUrl, scene, title, description, fragment.getActivity());
                invitePopup.dismiss();
            }

            @Override
            public void url() {
                // Gets the clipboard service from the top activity rather than from the fragment.
                ClipboardManager clipboard = (ClipboardManager) ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", all_url);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showLong("复制成功");
            }

            @Override
            public void code() {
                // Reads the head image and username from the saved user info, so a logged-in user
                // must be stored.
                MyCodeActivity.startAction(ActivityUtils.getTopActivity(), UserShared.with().getUserInfo().getHeadImg(), UserShared.with().getUserInfo().getUsername(), "");
            }
        });
        new XPopup.Builder(fragment.getContext())
                .moveUpToKeyboard(false)
                .asCustom(invitePopup)
                .show();
    }

    /**
     * @param fragment
     * @param code
     * @param user_sn
     * @description 邀请好友
     */
    public void showUserInvitePop(Fragment fragment, String code, String user_sn) {
        // Builds each invite link by appending code. The shares append it to the url the pop-up
        // supplies, the copy action appends it to BASE_URL_WEB_INVITE, and the QR-code screen
        // receives user_sn.
        InvitePopup invitePopup = new InvitePopup(fragment.getContext());
        invitePopup.setiOp(new InvitePopup.IOp() {
            @Override
            public void shareToQQ(String url, String title, String description, String iconUrl) {
                invitePopup.dismiss();
                ShareUtil.getInstance().shareToQQ(url + code, title, description, iconUrl, fragment.getActivity());
            }

            @Override
            public void wx_share(int scene, String url, String shareImageUrl, String title, String description) {
                ShareUtil.getInstance().wx_share(url + code, shareImageUrl, scene, title, description, fragment.getActivity());
                invitePopup.dismiss();
            }

            @Override
            public void url() {
                ClipboardManager clipboard = (ClipboardManager) ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", URLConstant.BASE_URL_WEB_INVITE + code);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showLong("复制成功");
            }

            @Override
            public void code() {
                MyCodeActivity.startAction(ActivityUtils.getTopActivity(), UserShared.with().getUserInfo().getHeadImg(), UserShared.with().getUserInfo().getUsername(), user_sn);
            }
        });
        new XPopup.Builder(fragment.getContext())
                .moveUpToKeyboard(false)
                .asCustom(invitePopup)
                .show();
    }

    /**
     * Request code for the friend-picker share started from the post pop-up.
     */
    public static final int REQUEST_CODE_SHARE_HY = 9;

    /**
     * Serialises a _Chat_Share to JSON with Gson and sends the bytes to userId as a one-to-one
     * custom IM message, where the outcome is only logged. The server report runs right after the
     * send call rather than in onSuccess, so it happens even if the send fails.
     */
    public void sendShareMessage(String userId, String shareTitle, String postId, String shareImage) {
        _Chat_Share _chat_share = new _Chat_Share(TUIKitConstants.version, userId, shareTitle, postId, shareImage);
        Gson gson = new Gson();
        V2TIMManager.getInstance().sendC2CCustomMessage(gson.toJson(_chat_share).getBytes(), userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("sendShareMessage--->" + i + "---" + s);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.e("sendShareMessage--->onSuccess");
            }
        });
        justPostShareCall(postId);
    }


    /**
     * Reports to the server that postId was shared. All callbacks are empty, so failures produce
     * no feedback.
     */
    public void justPostShareCall(String postId) {
        App.getService().share_success(postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param context
     * @return boolean
     * @description 判断微信是否安装函数
     */
    public boolean isWeixinAvilible(Context context) {
        // Scans the installed packages for the WeChat package name and returns on the first match.
        // A null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param context
     * @return boolean
     * @description 判断QQ是否安装函数
     */
    public boolean isQQClientAvailable(Context context) {
        // Same scan as isWeixinAvilible, looking for the QQ package name instead.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens one of five fixed web pages in the in-app browser: 1 user agreement, 2 privacy policy,
     * 3 help, 4 recharge agreement, 5 service agreement. Any other type does nothing.
     */
    public void gotoMainPage(Activity activity, int type) {
        // Ignores a second tap that falls inside the fast double-click window, so one click opens
        // only one page.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (type) {
            case 1:
                //用户协议
                BridgeX5WebActivity.startAction(activity, URLConstant.BASE_URL_WEB_AGREEMENT, "用户协议");
                break;
            case 2:
                //隐私协议
                BridgeX5WebActivity.startAction(activity, URLConstant.BASE_URL_WEB_PRIVACY, "隐私协议");
                break;
            case 3:
                //帮助
                BridgeX5WebActivity.startAction(activity, URLConstant.BASE_URL_WEB_HELP, "帮助");
                break;
            case 4:
                //充值协议
                BridgeX5WebActivity.startAction(activity, URLConstant.BASE_URL_WEB_LOVE_1, "充值协议");
                break;
            case 5:
                //服务协议
                BridgeX5WebActivity.startAction(activity, URLConstant.BASE_URL_WEB_LOVE_2, "服务协议");
                break;
            default:
                break;
        }
    }
}
