/*
 * Collects feedback text, up to nine images and three contact strings, then submits them through
 * FeedbackPresenter. Picked image paths build up in localImg, and updateListImg rebuilds the
 * thumbnail strip from that list after every change. When images are present, commit uploads them
 * through ImageUtil with the injected FileService first, then passes the returned URL string to
 * the presenter. ComponentInject must fill mPresenter and fileService before any click handler
 * runs. The presenter calls back saveFeedbackFinish, which closes the host activity, or showTips
 * for validation messages.
 */
package com.garrotro.lovechat.ui.index.mine.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.ui.index.mine.feedback.inject.DaggerFeedbackComponent;
import com.garrotro.lovechat.ui.index.mine.feedback.inject.FeedbackModule;
import com.garrotro.lovechat.widget.xpopup.CustomInputConfirmPopupView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFragment<FeedbackPresenter> implements FeedbackContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    FileService fileService;

    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;

    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.tv_wx)
    TextView tv_wx;

    @BindView(R.id.tv_qq)
    TextView tv_qq;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Local paths of the picked images, in display order. Each thumbnail's tag is its position in
     * this list.
     */
    private ArrayList<String> localImg = new ArrayList<>();

    /**
     * Running position counter used while the strip is rebuilt. It is reset to 0 on each rebuild,
     * so every tag equals the current list index.
     */
    int index = 0;

    /**
     * The argument bundle stays empty, so the fragment needs no parameters to start.
     */
    public static FeedbackFragment newInstance() {

        Bundle args = new Bundle();

        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void ComponentInject() {
        // Builds the feedback component on top of the application component. FeedbackModule
        // receives this fragment so the presenter can use it as both the view and the lifecycle
        // owner.
        DaggerFeedbackComponent
                .builder()
                .appComponent(App.getApp().getAppComponent())
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_feedback_mine,container,false);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.mine_nav_feedback);
    }

    /**
     * 选择图片
     */
    @OnClick(R.id.iv_add)
    public void iv_add(){
        // The selector limit is the remaining capacity. With 4 images already picked it allows 5
        // more, and at 9 it only shows the limit tip.
        if(localImg==null){
            ImageUtil.startPictureSelectorImgs(this,9);
        } else if(localImg!=null&&localImg.size()<9){
            ImageUtil.startPictureSelectorImgs(this,9-localImg.size());
        }else {
            showTips("最多上传9张图片");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择器返回数据成功后
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // New picks are appended to the earlier ones, so choosing images again never drops
            // images already picked.
            localImg.addAll(ImageUtil.getMultipleSelectorImage(data));
            updateListImg(localImg);
        }
    }

    /**
     * 更新勾选图片
     */
    private void updateListImg(List<String> images) {
        // Rebuilds the whole strip from scratch instead of patching it, which keeps tags and list
        // positions in step after any insert or removal.
        ll_imgs.removeAllViews();
        index = 0;
        for (String occupationDtoImage : images) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setTag(index);
            // Each cell is 100dp square with a 20px gap on its right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100),ConvertUtils.dp2px(100));
            params.setMargins(0,0,20,0);
            params.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(params);

            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.image_placeholder);
            FrameLayout.LayoutParams paramsDlete = new FrameLayout.LayoutParams(ConvertUtils.dp2px(100),ConvertUtils.dp2px(100));
            // Glide loads the local path into the thumbnail, centre-cropped, and shows the
            // placeholder while loading and on failure.
            GlideApp.with(getContext())
                    .load(occupationDtoImage)
                    .centerCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(imageView);

            paramsDlete.gravity = Gravity.CENTER;
            imageView.setLayoutParams(paramsDlete);
            frameLayout.addView(imageView);

            // A small 20dp delete badge overlaid in the top-right corner. It has no listener of
            // its own, so a tap anywhere on the cell opens the dialog.
            ImageView imageViewDlete = new ImageView(getContext());
            imageViewDlete.setImageResource(R.drawable.ic_file_cancel_24dp);
            FrameLayout.LayoutParams paramsDleteImg = new FrameLayout.LayoutParams(ConvertUtils.dp2px(20),ConvertUtils.dp2px(20));
            paramsDleteImg.setMargins(0,0,0,0);
            paramsDleteImg.gravity = Gravity.RIGHT;
            imageViewDlete.setLayoutParams(paramsDleteImg);
            frameLayout.addView(imageViewDlete);
            //点击图片
            frameLayout.setOnClickListener(view -> {
                new AlertDialog.Builder(getContext(),R.style.AppTheme_Dialog)
                        .setTitle("提示")
                        .setMessage("删除该图片？")
                        .setNegativeButton("确定", ((dialogInterface, i) -> {
                            // The tag is read when the button is pressed, not captured in the
                            // loop. The rebuild that follows gives later cells new tags: removing
                            // position 1 of 3 turns the old position 2 into 1.
                            int indexLocal = (Integer) frameLayout.getTag();
                            // indexLocal is an int, so List.remove(int) removes by position; an
                            // Integer would call remove(Object) and remove nothing. Here images is
                            // localImg itself, so the picked list shrinks too.
                            images.remove(indexLocal);//从集合中移出
                            updateListImg(images);
                        }))
                        .setPositiveButton("取消",((dialogInterface, i) -> {

                        })).show();
            });
            index++;
            ll_imgs.addView(frameLayout);
        }
    }

    /**
     * 提交
     */
    @OnClick(R.id.commit)
    public void commit(){
        // With no images nothing is uploaded, and the image URL is sent as an empty string. The
        // presenter still applies the text check.
        if(localImg==null||localImg.size()==0){
            //如果图片为空 直接提交信息
            mPresenter.saveFeedback(et.getText().toString(),tv_phone.getText().toString(),tv_qq.getText().toString(),tv_wx.getText().toString(),"");
        } else if(StringUtils.isEmpty(et.getText().toString())||et.getText().toString().length()>1000){
            showTips("请输入反馈信息，字数不超过1000。");
        }else{
            setLoadingIndicator(true);
            // All images in localImg are uploaded through fileService. The resulting URLs come
            // back as one string and are passed unchanged as the image URL argument.
            ImageUtil.uploadImages(localImg, fileService, new ImageUtil.OnUploadImage() {
                @Override
                public void onUploadOk(String urls) {
                    //提交数据
                    mPresenter.saveFeedback(et.getText().toString(),tv_phone.getText().toString(),tv_qq.getText().toString(),tv_wx.getText().toString(),urls);
                }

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
            },false);
        }
    }

    @Override
    public void saveFeedbackFinish() {
        ToastUtils.showLong("提交成功,感谢您的反馈～");
        // Success closes the host activity, which drops the entered text and images.
        getActivity().finish();
    }

    @Override
    public void showTips(String tips) {
        // The keyboard is hidden first so it does not cover the toast.
        KeyboardUtils.hideSoftInput(getView());
        ToastUtils.showLong(tips);
    }

    @OnClick({R.id.ll_wx,R.id.ll_phone,R.id.ll_qq})
    public void op(View view){
        // Each contact row opens an input popup prefilled with the row's current text, and
        // confirming writes the typed value back into that row. Maximum lengths are 30, 15 and 30
        // characters, and each row passes its own input-type code.
        switch (view.getId()){
            case R.id.ll_wx:
                new XPopup.Builder(getContext()).asCustom(getInputConfirmPopupView("",
                        "请输入微信号", "",tv_wx.getText().toString(),text->{
                    tv_wx.setText(text);
                },null,30,1)).show();
                break;
            case R.id.ll_qq:
                new XPopup.Builder(getContext()).asCustom(getInputConfirmPopupView("",
                        "请输入QQ号", "",tv_qq.getText().toString(),text->{
                    tv_qq.setText(text);
                },null,15,2)).show();
                break;
            case R.id.ll_phone:
                new XPopup.Builder(getContext()).asCustom(getInputConfirmPopupView("",
                        "请输入手机号", "",tv_phone.getText().toString(),text->{
                    tv_phone.setText(text);
                },null,30,3)).show();
                break;
        }
    }


    /**
     * Builds the custom input popup with title, hint, content, prefill, listeners, length limit
     * and input type. The caller only has to show it.
     */
    private BasePopupView getInputConfirmPopupView(String title, String hintText, String content, String inputContent, OnInputConfirmListener onInputConfirmListener, OnCancelListener cancelListener, int maxLength,int inputType) {
        CustomInputConfirmPopupView customPopupView = new CustomInputConfirmPopupView(getContext());
        setInfo(customPopupView, title, hintText, content, inputContent, onInputConfirmListener, cancelListener);
        customPopupView.setMaxLength(maxLength);
        customPopupView.setInputType(inputType);
        return customPopupView;
    }

    private void setInfo(CustomInputConfirmPopupView view, String title, String hintText, String content,
                         String inputContent, OnInputConfirmListener onInputConfirmListener, OnCancelListener cancelListener) {
        view.setTitleContent(title, hintText, content);
        // Prefills the input with the current value, so an edit starts from what the row already
        // shows.
        view.inputContent = inputContent;
        view.setListener(onInputConfirmListener, cancelListener);
    }

}
