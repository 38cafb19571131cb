/*
 * Lets the user pick one image, shows it with rounded corners, and on commit uploads it and has
 * the presenter save the returned address as the head image. add_img fills localImg with either
 * the original path or a Luban-compressed copy in the external cache directory. The commit click
 * reads localImg, uploads it through ImageUtil with the injected FileService, and passes the
 * outcome to uploadImageResult. The presenter then calls save_face_ok or save_face_fail; on
 * success the activity finishes and an Event_Update_Head is posted on the default EventBus.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.d.Event_Update_Head;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.ui.index.common.uploadhead.inject.DaggerUploadHeadComponent;
import com.garrotro.lovechat.ui.index.common.uploadhead.inject.UploadHeadModule;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadHeadFragment extends BaseFragment<UploadHeadPresenter>
        implements UploadHeadContract.View {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.tv_commit)
    View tv_commit;
    @BindView(R.id.ll_title)
    View ll_title;
    /**
     * Path of the image chosen for upload; it stays null until add_img stores one, and the commit
     * click refuses to upload while it is empty.
     */
    String localImg;
    /**
     * Set in ComponentInject together with mPresenter; here it is passed only to
     * ImageUtil.uploadImage as the upload channel.
     */
    @Inject
    FileService fileService;

    public static UploadHeadFragment newInstance() {
        Bundle args = new Bundle();
        UploadHeadFragment fragment = new UploadHeadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void ComponentInject() {
        // Builds this screen's component from the app-wide component and a module bound to this
        // fragment, then fills the @Inject fields; mPresenter and fileService stay null until this
        // runs.
        DaggerUploadHeadComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .uploadHeadModule(new UploadHeadModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_upload_head, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setPaddingSmart(getActivity(), ll_title);
        iv_back.setOnClickListener(v -> {
            getActivity().finish();
        });
        // Commit path: check localImg, upload the file, and on success hand the URL to the
        // presenter; on failure show an error and clear the loading indicator.
        tv_commit.setOnClickListener(v -> {
            // If nothing has been picked yet, a toast asks for an image and no upload starts.
            if (StringUtils.isEmpty(localImg)) {
                ToastUtils.showLong("请上传图片");
                return;
            }
            ImageUtil.uploadImage(localImg, fileService, new ImageUtil.OnUploadImage() {
                @Override
                public void progress(String p) {

                }

                @Override
                public void onUploadOk(String url) {
                    uploadImageResult(true, url);
                }

                @Override
                public void onUploadFail(String err) {
                    uploadImageResult(false, err);
                    setLoadingIndicator(false);
                }

                @Override
                public void onFinish() {

                }
            });
        });

    }

    public void uploadImageResult(boolean isOk, String result) {
        if (isOk) {
            // The uploaded URL goes to the presenter, which shows the loading indicator and
            // reports back through save_face_ok or save_face_fail.
            mPresenter.save_face(result);
        } else {
            ToastHaonanUtil.showError("上传图片异常");
        }
    }

    @OnClick(R.id.add_img)
    public void add_img() {
        // Rapid repeated taps are ignored so the picker does not open twice.
        if (DoubleUtils.isFastDoubleClick())
            return;
        ImageUtil.startPictureSelector(this, imageList -> {
            // Only the first selected item is used; an empty list leaves localImg and the preview
            // unchanged.
            if (imageList.size() > 0) {
                ImageItem item = imageList.get(0);
                // Items marked as original are used at their own path; all others go through
                // compression first.
                if (item.isOriginalImage) {
                    //将原图传入即可
                    localImg = item.getPath();
                    ImageUtil.loadImgRound(getContext(), localImg, iv_img, 20);
                } else {
                    // Compression writes into the external cache directory; ignoreBy(100) sets the
                    // size threshold below which a file is left as it is, and the filter excludes
                    // empty paths and .gif files.
                    Luban.with(getActivity())
                            .load(item.getPath())
                            .ignoreBy(100)
                            .setTargetDir(getActivity().getExternalCacheDir().getAbsolutePath())
                            .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // localImg changes only once compression succeeds, so a commit
                                    // tapped before then still uses the previous value.
                                    localImg = file.getPath();
                                    ImageUtil.loadImgRound(getContext(), localImg, iv_img, 20);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure localImg keeps its earlier value, and the user is
                                    // asked to choose the image again.
                                    ToastHaonanUtil.showError("图片压缩失败，请重新选择");
                                }
                            }).launch();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void save_face_ok() {
        // The activity finishes first, and then an Event_Update_Head is posted on the default
        // EventBus for its subscribers.
        ToastUtils.showLong("提交成功");
        getActivity().finish();
        EventBus.getDefault().post(new Event_Update_Head());

    }

    @Override
    public void save_face_fail() {
        ToastUtils.showLong("提交失败，请重试");
    }

    @Override
    public String getTitle() {
        return "";
    }
}
