/*
 * Collects a report and sends it through UserReportPresenter. initView fills rg_reason with one
 * radio button per entry in REASONS, and iv_add and onActivityResult grow localImg, the single
 * list that both the thumbnail strip and the upload read. commit checks the reason, uploads
 * pictures when there are any and then calls send, which picks user_report or report_post by
 * whether postId is empty. The presenter's success callback ends in reportOk, which closes the
 * host activity.
 */
package com.garrotro.lovechat.ui.index.base.userreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.base.userreport.inject.DaggerUserReportComponent;
import com.garrotro.lovechat.ui.index.base.userreport.inject.UserReportModule;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Report form: a reason (required), an optional description and up to 9 pictures. It reports a
 * user (newInstance) or a post or comment (newInstancePost). Pictures are uploaded first and their
 * URLs go with the report.
 */
public class UserReportFragment extends BaseFragment<UserReportPresenter> implements UserReportContract.View {

    /**
     * The button text itself is what gets sent (getReason reads it), so editing a label changes
     * the reason the server receives.
     */
    private static final String[] REASONS = {"色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "诈骗", "人身攻击", "其他"};
    /**
     * iv_add asks the picker only for the remaining slots: with 6 pictures already chosen, it
     * requests 3.
     */
    private static final int MAX_IMG = 9;

    /**
     * Set by UserReportFragment_MembersInjector during ComponentInject and passed to
     * ImageUtil.uploadImages in commit.
     */
    @Inject
    FileService fileService;

    @BindView(R.id.rg_reason)
    RadioGroup rg_reason;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;

    /**
     * Only one of userId and postId is filled, depending on which factory built the fragment; an
     * empty postId selects the user flavour in getTitle and in send.
     */
    private String userId;
    private String postId;
    private String cid;
    /**
     * Local paths of the picked pictures, in the order shown.
     */
    private ArrayList<String> localImg = new ArrayList<>();

    public static UserReportFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        UserReportFragment fragment = new UserReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static UserReportFragment newInstancePost(String postId, String cid) {
        Bundle args = new Bundle();
        args.putString("post_id", postId);
        args.putString("cid", cid);
        UserReportFragment fragment = new UserReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParameter() {
        userId = getArguments().getString("user_id");
        postId = getArguments().getString("post_id");
        // Bundle.getString with a default returns "" when cid is missing or null, so report_post
        // always receives "" for the post itself rather than null.
        cid = getArguments().getString("cid", "");
    }

    /**
     * Injects mPresenter and fileService; both must be in place before commit or send runs.
     */
    @Override
    protected void ComponentInject() {
        DaggerUserReportComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .userReportModule(new UserReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_user_report, container, false);
    }

    @Override
    public String getTitle() {
        // A null or empty postId gives the user title; newInstancePost with a post id gives the
        // post title.
        return StringUtils.isEmpty(postId) ? "举报用户" : "举报动态";
    }

    @Override
    protected void initView() {
        for (String reason : REASONS) {
            RadioButton rb = new RadioButton(getContext());
            // RadioGroup needs distinct ids to keep the choice exclusive, and getReason finds the
            // checked button by this id; generated ids do not clash with the layout's own ids.
            rb.setId(View.generateViewId());
            rb.setText(reason);
            rg_reason.addView(rb);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_add)
    public void iv_add() {
        // Example: with 9 pictures already chosen, the tip is shown and the picker is not opened.
        if (localImg.size() < MAX_IMG) {
            ImageUtil.startPictureSelectorImgs(this, MAX_IMG - localImg.size());
        } else {
            showTips("最多上传" + MAX_IMG + "张图片");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 188 are treated as picked pictures; the new paths are
        // appended after the existing ones and the strip is redrawn.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            localImg.addAll(ImageUtil.getMultipleSelectorImage(data));
            updateListImg();
        }
    }

    /**
     * Rebuilds the thumbnails; tapping one asks whether to remove it.
     */
    private void updateListImg() {
        // Rebuilding from scratch keeps each thumbnail's captured index in line with localImg
        // after a removal shifts the later items down.
        ll_imgs.removeAllViews();
        for (int i = 0; i < localImg.size(); i++) {
            // Captured by the click lambda; it stays correct because every removal rebuilds the
            // strip before another tap can happen.
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            // Thumbnails are 80dp squares with an 8dp gap on their right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(80), ConvertUtils.dp2px(80));
            params.setMargins(0, 0, ConvertUtils.dp2px(8), 0);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(getContext()).load(localImg.get(i)).centerCrop().into(imageView);
            imageView.setOnClickListener(v -> new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                    .setTitle("提示")
                    .setMessage("删除该图片？")
                    .setNegativeButton("确定", (dialogInterface, which) -> {
                        // Removes by int position, not by path, so if the same picture was picked
                        // twice only the tapped copy goes.
                        localImg.remove(index);
                        updateListImg();
                    })
                    .setPositiveButton("取消", null)
                    .show());
            ll_imgs.addView(imageView);
        }
    }

    /**
     * The reason is the checked one, followed by the description when there is one.
     */
    private String getReason() {
        int checkedId = rg_reason.getCheckedRadioButtonId();
        // -1 means no button is checked; the empty result makes commit show the choose-a-reason
        // tip.
        if (checkedId == -1) {
            return "";
        }
        String reason = ((RadioButton) rg_reason.findViewById(checkedId)).getText().toString();
        String desc = et.getText().toString().trim();
        // Example: 诈骗 with the description "fake seller" gives "诈骗：fake seller"; a description
        // that is blank after trim leaves just "诈骗".
        return StringUtils.isEmpty(desc) ? reason : reason + "：" + desc;
    }

    @OnClick(R.id.commit)
    public void commit() {
        // Drops a tap that DoubleUtils counts as too quick after the last one, on top of
        // ButterKnife's debouncing, so one report is not sent twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        String reason = getReason();
        if (StringUtils.isEmpty(reason)) {
            showTips("请选择举报原因");
            return;
        }
        // With no pictures the report is sent at once with images "", skipping the upload and this
        // method's loading indicator.
        if (localImg.size() == 0) {
            send(reason, "");
            return;
        }
        // Covers the upload only; onFinish hides it, and the presenter shows its own indicator for
        // the request itself.
        setLoadingIndicator(true);
        ImageUtil.uploadImages(localImg, fileService, new ImageUtil.OnUploadImage() {
            @Override
            public void onUploadOk(String urls) {
                // The report is sent only from this success callback, with urls passed through as
                // the contract's images string.
                send(reason, urls);
            }

            // Nothing is sent on failure; localImg and the chosen reason are kept, so a later tap
            // on commit tries the whole upload again.
            @Override
            public void onUploadFail(String errMsg) {
            }

            @Override
            public void progress(String i) {
            }

            @Override
            public void onFinish() {
                setLoadingIndicator(false);
            }
        }, false);
    }

    private void send(String reason, String images) {
        // A post id selects the post report together with cid; otherwise the report names userId.
        if (StringUtils.isEmpty(postId)) {
            mPresenter.user_report(userId, reason, images);
        } else {
            mPresenter.report_post(postId, cid, reason, images);
        }
    }

    @Override
    public void reportOk() {
        ToastUtils.showLong("举报成功，我们会尽快核实处理");
        // Closes whichever activity hosts the form, UserReportActivity or PostReportActivity, so
        // the user returns to the screen they came from.
        getActivity().finish();
    }

    @Override
    public void showTips(String tips) {
        // Hides the keyboard before the toast, both for the form's own tips and for any messages
        // sent here through the view interface.
        KeyboardUtils.hideSoftInput(getView());
        ToastUtils.showLong(tips);
    }
}
