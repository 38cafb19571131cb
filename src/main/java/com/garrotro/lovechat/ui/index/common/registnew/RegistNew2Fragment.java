/*
 * Head-image step, where the user picks one picture that is shown in iv and kept as a local file
 * path in localImg. tv_next hands that path to the host's go2. Picking goes through ImageUtil's
 * selector. Unless the picker marks the item as an original image, the file is first compressed
 * with Luban asynchronously, and only then is localImg set. So localImg changes only after a
 * successful pick or compression, and tv_next refuses to continue while it is still empty.
 */
package com.garrotro.lovechat.ui.index.common.registnew;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.ImageUtil;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RegistNew2Fragment extends BaseFragment {
    public static RegistNew2Fragment newInstance() {
        return new RegistNew2Fragment();
    }

    @Override
    protected void ComponentInject() {}

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regist_new_2, container, false);
    }

    @BindView(R.id.fl_add)
    View fl_add;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_next)
    View tv_next;

    /**
     * Path of the chosen head image, null until a pick succeeds; a later pick or compression
     * overwrites it.
     */
    String localImg;

    @Override
    protected void initData() {
        fl_add.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ImageUtil.startPictureSelector(RegistNew2Fragment.this, list -> {
                    // Only the first item is used; an empty result leaves localImg and the preview
                    // unchanged.
                    if (list.size() > 0) {
                        ImageItem imageItem = list.get(0);
                        // Images flagged as original are shown and stored as picked, with no
                        // compression step.
                        if (imageItem.isOriginalImage) {
                            localImg = imageItem.getPath();
                            ImageUtil.loadHeadImg(getContext(), localImg, iv);
                        } else {
                            // Luban leaves files under 100 KB uncompressed and writes the others
                            // into the app's external cache directory. The result arrives later in
                            // onSuccess or onError.
                            Luban.with(getActivity())
                                    .load(imageItem.getPath())
                                    .ignoreBy(100)
                                    .setTargetDir(getActivity().getExternalCacheDir().getAbsolutePath())
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Empty paths and GIFs are excluded from compression,
                                            // so a GIF is left as it is and keeps its animation.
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
                                            ImageUtil.loadHeadImg(getContext(), localImg, iv);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.showShort("图片压缩失败，请重新选择");
                                        }
                                    }).launch();
                        }
                    }
                });
            }
        });
        tv_next.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // StringUtils.isEmpty covers both null and "", so tapping next before any image is
                // chosen shows a toast instead of calling go2.
                if (StringUtils.isEmpty(localImg)) {
                    ToastUtils.showShort("请先选择头像");
                    return;
                }
                ((RegistNewActivity) getActivity()).go2(localImg);
            }
        });
    }
}
