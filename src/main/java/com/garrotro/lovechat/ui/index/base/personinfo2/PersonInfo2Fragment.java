/*
 * Screen that collects gender, an optional avatar and an optional invite code, then saves them as
 * the user's profile. commit() checks that a gender is chosen and, when there is a local image,
 * uploads it through FileService. It then hands the resulting URL to uploadImageResult, which
 * fills in defaults and calls the presenter's save_profile. The presenter answers through
 * save_profileResult and loginSucceed; the latter registers with the install SDK and opens the
 * index screen. The shared state u, localImg and isTipsUploadImg is set in initParameter and by
 * the image picker.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.project.codeinstallsdk.CodeInstall;
import com.project.codeinstallsdk.inter.ReceiptCallBack;
import com.project.codeinstallsdk.model.Transfer;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.InstallCode;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.hx.db.HxDBManager;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.ui.index.base.personinfo2.inject.DaggerPersonInfo2Component;
import com.garrotro.lovechat.ui.index.base.personinfo2.inject.PersonInfo2Module;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonInfo2Fragment extends BaseFragment<PersonInfo2Presenter> implements PersonInfo2Contract.View {
    @Inject
    FileService fileService;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;

    @BindView(R.id.cv_welcome_code)
    View cv_welcome_code;
    @BindView(R.id.tv_welcome_code)
    TextView tv_welcome_code;
    @BindView(R.id.tv_welcome_code_tips)
    View tv_welcome_code_tips;

    /**
     * Path of a local image waiting to be uploaded; when empty, commit reuses u's current head
     * image instead of uploading.
     */
    String localImg;

    /**
     * Set as soon as the avatar view is tapped, even if no image is chosen afterwards; when true,
     * a failed upload still saves the profile.
     */
    private boolean isTipsUploadImg;

    /**
     * Read from the arguments; when true, the screen is prefilled from localImg and role instead
     * of from a passed UserInfo.
     */
    private boolean isFast;

    private void uploadImageResult(boolean isOk, String url, boolean isTipsUploadImg) {
        // Proceeds when the upload succeeded or the avatar was tapped; for example, a failed
        // upload after a tap still saves, using whatever URL the failure callback passed.
        if (isOk || isTipsUploadImg) {
            // Stays -1 only if neither button is checked, which commit prevents; rb2 is tested
            // first and maps to 2, and rb1 maps to 1.
            int _gender = -1;
            if (rb2.isChecked()) {
                _gender = 2;
            } else if (rb1.isChecked()) {
                _gender = 1;
            }
            // nextInt(99999) yields 0 to 99998, so a user with no name gets the fixed prefix
            // followed by a number such as 4217.
            if (StringUtils.isEmpty(u.getUsername())) {
                u.setUsername("春茶社用户" + new Random().nextInt(99999));
            }
            // Both an empty head image from commit and an empty URL from a failed upload end up on
            // this fixed default image.
            if (StringUtils.isEmpty(url)) {
                url = "http://file2.appfiles.example/default_user.png";
            }
            // The invite code is sent exactly as shown on screen, so it is empty when none was
            // received or typed.
            mPresenter.save_profile(url,_gender, tv_welcome_code.getText().toString());
        } else {
            // Reached only when the upload failed and the avatar was never tapped.
            ToastHaonanUtil.showError("上传图片异常");
        }
    }

    /**
     * The user being edited: taken from the arguments on the normal path, or a blank UserInfo on
     * the fast path.
     */
    private UserInfo u;
    /**
     * Role from the fast-path arguments; 1 preselects rb1, and any other value preselects rb2.
     */
    private int _role;

    /**
     * Only "u" is stored, so a fragment made here always takes the non-fast branch in
     * initParameter.
     */
    public static PersonInfo2Fragment newInstance(UserInfo userInfo) {
        Bundle args = new Bundle();
        PersonInfo2Fragment fragment = new PersonInfo2Fragment();
        args.putParcelable("u", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParameter() {
        isFast = getArguments().getBoolean("isFast", false);
        if (isFast) {
            // Passing localImg as the default keeps its current value when the key is absent.
            localImg = getArguments().getString("localImg", localImg);
            _role = getArguments().getInt("role", 0);
            u = new UserInfo();
        } else {
            u = getArguments().getParcelable("u");
            // When a QQ name is present it becomes the username; otherwise the head image is
            // cleared, so no avatar is loaded and commit falls back to the default URL unless an
            // image is picked.
            if (!StringUtils.isEmpty(u.getQq_name())) {
                u.setUsername(u.getQq_name());
            }else {
                u.setHeadImg("");
            }
        }
    }

    @Override
    protected void ComponentInject() {
        // Fills mPresenter and fileService, which commit and uploadImageResult depend on.
        DaggerPersonInfo2Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .personInfo2Module(new PersonInfo2Module(this))
                .build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_login_code_1, container, false);
    }

    @Override
    protected void initView() {
        if (isFast) {
            // The fast path shows the local file cropped to a circle and preselects gender from
            // the role.
            GlideApp.with(getActivity()).load(localImg).circleCrop().into(iv_img);
            if (_role == 1) {
                rb1.setChecked(true);
            } else {
                rb2.setChecked(true);
            }
        } else {
            // Loads the existing avatar only when one is set; initParameter clears it for users
            // without a QQ name.
            if (!StringUtils.isEmpty(u.getHeadImg())) {
                ImageUtil.loadImg( getContext(),u.getHeadImg(), iv_img);
            }
        }

        // Asks the install SDK for data passed along with the install; its pbData is parsed as
        // JSON into InstallCode, and the code is shown.
        CodeInstall.getInstall(new ReceiptCallBack() {
            @Override
            public void onResponse(Transfer transfer) {
                // Any exception while parsing or showing the code is caught and ignored, so the
                // screen stays usable without a code.
                try {
                    InstallCode r = App.getApp().getAppComponent().gson().fromJson(transfer.getPbData(), InstallCode.class);
                    tv_welcome_code.setText(r.code);
                    // When a code arrived, the entry card and its hint are hidden; INVISIBLE keeps
                    // their space in the layout, so nothing shifts.
                    if (!StringUtils.isEmpty(r.code)) {
                        cv_welcome_code.setVisibility(View.INVISIBLE);
                        tv_welcome_code_tips.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Requires a gender. With no local image it saves at once using u's head image; otherwise it
     * uploads first and saves from the upload callback.
     */
    public void commit() {
        if (rb1.isChecked() || rb2.isChecked()) {
            // Shown before either branch; of the callbacks here, only onUploadFail turns it off.
            setLoadingIndicator(true);
            if (StringUtils.isEmpty(localImg)) {
                uploadImageResult(true, u.getHeadImg(), isTipsUploadImg);
            } else {
                ImageUtil.OnUploadImage onUploadImage = new ImageUtil.OnUploadImage() {
                    @Override
                    public void progress(String progress) {

                    }

                    @Override
                    public void onUploadOk(String _url) {
                        uploadImageResult(true, _url, isTipsUploadImg);
                    }

                    @Override
                    public void onUploadFail(String _url) {
                        // Passing isTipsUploadImg as isOk means that a failure after the avatar
                        // was tapped still saves the profile.
                        uploadImageResult(isTipsUploadImg, _url, isTipsUploadImg);
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                // The progress and onFinish callbacks above do nothing, so only success and
                // failure move the flow on.
                ImageUtil.uploadImage(localImg, fileService, onUploadImage);
            }
        } else {
            AppStringUtil.showMsg("请选择性别");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        getActivity().finish();
    }

    @OnClick(R.id.ll_gender_1)
    public void ll_gender_1() {
        // Sets both buttons explicitly so that only rb1 is checked, which uploadImageResult maps
        // to gender 1.
        rb2.setChecked(false);
        rb1.setChecked(true);
    }

    @OnClick(R.id.ll_gender_2)
    public void ll_gender_2() {
        // Mirror of ll_gender_1: only rb2 ends up checked, which maps to gender 2.
        rb2.setChecked(true);
        rb1.setChecked(false);
    }

    @OnClick(R.id.cv_welcome_code)
    public void cv_welcome_code() {
        // Whatever is confirmed, including empty text, replaces the shown invite code and is later
        // sent by save_profile.
        new XPopup.Builder(getContext())
                .asInputConfirm("", "请输入邀请码",
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                tv_welcome_code.setText(text);

                            }
                        })
                .show();
    }


    @OnClick(R.id.iv_next)
    public void iv_next() {
        commit();
    }

    @OnClick(R.id.iv_img)
    public void iv_img() {
        // Set before the picker opens, so cancelling the picker still counts as a tap.
        isTipsUploadImg = true;
        ImageUtil.startPictureSelector(this, (ArrayList<ImageItem> items) -> {
            // Only the first selected image is used; an empty selection changes nothing.
            if (items.size() > 0) {
                ImageItem imageItem = items.get(0);
                // An original image is used from its path as is; otherwise the cropped output is
                // compressed first.
                if (imageItem.isOriginalImage) {
                    localImg = imageItem.getPath();
                    ImageUtil.loadImg(getContext(),  localImg, iv_img);
                } else {
                    Luban.with(getActivity())
                            .load(imageItem.getCropUrl())
                            .ignoreBy(100)
                            .setTargetDir(getActivity().getExternalCacheDir().getAbsolutePath())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and GIF files, matched case-insensitively, are
                                    // passed over without compression.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    localImg = file.getPath();
                                    // The preview shows the compressed file, and commit later
                                    // uploads this same path.
                                    ImageUtil.loadHeadImg( getContext(), localImg, iv_img);
                                }

                                // On failure localImg keeps its previous value, so any earlier
                                // image is still the one used.
                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    ToastHaonanUtil.showError("图片压缩失败，请重新选择");
                                }
                            }).launch();    //启动压缩
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_person2, menu);
    }

    @Override
    public void save_profileResult(boolean isOk) {
        // On success it closes the chat database and copies the saved avatar from
        // UserShared into u before handing u to opTx. It also sets the JfPop flag.
        if (isOk) {
            HxDBManager.getInstance().closeDB();
            u.setHeadImg(UserShared.with().getUserInfo().getHeadImg());
            mPresenter.opTx(u);

            UserShared.with().setJfPop(true);

        } else {
            ToastHaonanUtil.showError("保存失败");
        }
    }

    @Override
    public void loginSucceed() {
        // Reports the registration to the install SDK; the reply is only logged.
        CodeInstall.register(new ReceiptCallBack() {
            @Override
            public void onResponse(Transfer transfer) {
                LogUtils.i("--------------->" + transfer.getMsg());
            }
        });
        // Opens the index screen; this fragment's activity is not finished here.
        IndexHaoNanAppActivity.startAction(getActivity());
    }

    @Override
    public void showMsg(String msg) {
        AppStringUtil.showMsg(msg);
    }
}
