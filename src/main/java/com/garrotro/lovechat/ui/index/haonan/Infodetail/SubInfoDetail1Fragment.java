/*
 * Shows one person's profile details (height, weight, birthday, zodiac sign, role, relationship
 * stage) and a grid of their photos that opens a full-screen viewer when tapped. Data is pushed in
 * through loadData(PersonInfoDetail); initData only asks a hosting InfoDetailActivity to start
 * loading. loadData reads the views bound in initView and the layout parameters sized in
 * initParameter, so both must have run first. The photo grid picks one of three layouts by picture
 * count. Each photo's click handler maps viewer positions back to FlexboxLayout children.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetailP;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.ScreenAdapter;
import com.garrotro.lovechat.tools.haonan.ImageLoader;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.inject.DaggerSubInfoDetail1Component;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.inject.SubInfoDetail1Module;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SubInfoDetail1Fragment extends BaseFragment<SubInfoDetail1Presenter> implements SubInfoDetail1Contract.View {

    private FlexboxLayout flexboxLayout;
    private FlexboxLayout.LayoutParams twoColumnLayoutParams;
    private FlexboxLayout.LayoutParams thumbLayoutParams;
    private FlexboxLayout.LayoutParams singleImageLayoutParams;
    private int cornerRadius;

    public static SubInfoDetail1Fragment newInstance() {
        Bundle args = new Bundle();
        SubInfoDetail1Fragment fragment = new SubInfoDetail1Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void ComponentInject() {
        DaggerSubInfoDetail1Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .subInfoDetail1Module(new SubInfoDetail1Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_detail_sub_1, container, false);
    }

    @Override
    protected void initData() {
        // The fragment fetches nothing itself; only a hosting InfoDetailActivity is asked to load,
        // and any other host triggers no load here.
        if (getActivity() instanceof InfoDetailActivity) {
            ((InfoDetailActivity) getActivity()).loadData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initParameter() {
        int width = ScreenAdapter.getScreenWidth();
        int margin = ConvertUtils.dp2px(10);
        // Three columns: subtract 20dp of outer padding and two 10dp gaps, then divide by three.
        // At density 3 on a 1080px-wide screen that is (1080 - 60 - 60) / 3 = 320px squares.
        int imageWidth = (width - ConvertUtils.dp2px(20) - 2 * margin) / 3;
        thumbLayoutParams = new FlexboxLayout.LayoutParams(imageWidth, imageWidth);
        thumbLayoutParams.setMargins(0, 0, 0, margin);

        // Two columns need only one 10dp gap: (1080 - 60 - 30) / 2 = 495px wide at the same
        // density, and 15px taller than wide (510px).
        imageWidth = (width - ConvertUtils.dp2px(20) - margin) / 2;
        twoColumnLayoutParams = new FlexboxLayout.LayoutParams(imageWidth, imageWidth + 15);
        twoColumnLayoutParams.setMargins(0, 0, 0, margin);

        // A lone picture gets a fixed 135×155dp box (405×465px at density 3), whatever the screen
        // width.
        singleImageLayoutParams = new FlexboxLayout.LayoutParams(ConvertUtils.dp2px(135), ConvertUtils.dp2px(155));
        singleImageLayoutParams.setMargins(0, 0, 0, margin);

        cornerRadius = ConvertUtils.dp2px(4);
    }

    @Override
    protected void initView() {

        // loadData dereferences flexboxLayout, ll_weight and the text views, so it must not run
        // before these lookups.
        flexboxLayout = (FlexboxLayout) getView().findViewById(R.id.flexbox_layout);
        tv_stature = (TextView) getView().findViewById(R.id.tv_stature);
        tv_weight = (TextView) getView().findViewById(R.id.tv_weight);
        tv_brithday = (TextView) getView().findViewById(R.id.tv_brithday);
        tv_constellation = (TextView) getView().findViewById(R.id.tv_constellation);
        tv_interest = (TextView) getView().findViewById(R.id.tv_interest);
        tv_stage = (TextView) getView().findViewById(R.id.tv_stage);
        tv_job = (TextView) getView().findViewById(R.id.tv_job);
        tv_js = (TextView) getView().findViewById(R.id.tv_js);
        ll_weight = getView().findViewById(R.id.ll_weight);
        ll_height = getView().findViewById(R.id.ll_height);

    }

    private View ll_weight;
    private View ll_height;
    private TextView tv_stature;//身高
    private TextView tv_weight;//体重
    private TextView tv_brithday;//出生日期
    private TextView tv_constellation;//星座
    private TextView tv_interest;//兴趣爱好
    private TextView tv_stage;//恋爱阶段
    private TextView tv_job;//工作情况
    private TextView tv_js;//角色

    /**
     * Fills the text views from info and rebuilds the photo grid; calling it again replaces the
     * earlier content. A stored 0 for height, weight or birthday is replaced by a default instead
     * of being shown.
     */
    public void loadData(PersonInfoDetail info) {
        int i = info.getHeight();
        // Height 0 counts as unset: role 1 shows 175cm and any other role shows 165cm.
        if (i == 0) {
            if(info.getRole()==1){
                i=175;

            }else {
                i = 165;
            }
        }
        tv_stature.setText(i + "cm");//身高
        int weight=info.getWeight();
        // Weight 0 likewise defaults to 70kg for role 1 and 45kg otherwise.
        if (weight == 0) {
            if(info.getRole()==1){
                weight=70;

            }else {
                weight = 45;
            }
        }
        tv_weight.setText(weight+"kg");//体重
        // Visibility follows the stored weight, not the defaulted one: a stored 0 hides the row
        // that the default was just written into.
        ll_weight.setVisibility(info.getWeight() == 0 ? View.GONE : View.VISIBLE);//体重
        // An unset birthday (0) shows the date 18 years and 1 month before now, and the zodiac
        // sign is taken from that same instant so the two agree.
        if (info.getBirthday() == 0) {//出生
            DateTime dt =new DateTime().minusYears(18).minusMonths(1);
            long birt= dt.getMillis();
            tv_brithday.setText(new DateTime(birt).toString("yyyy-MM-dd"));
            tv_constellation.setText(TimeUtils.getZodiac(birt));//星座
        }else {
            // The stored birthday is treated as seconds and multiplied by 1000 to give the
            // milliseconds that DateTime and getZodiac take.
            tv_brithday.setText(new DateTime(info.getBirthday()*1000).toString("yyyy-MM-dd"));
            tv_constellation.setText(TimeUtils.getZodiac(info.getBirthday()*1000));//星座
        }

        String js = "";
        // Roles 1 and 2 get fixed labels; any other value, including 0, shows the 'undisclosed'
        // label.
        switch (info.getRole()) {
            case 1:
                js = "男生";
                break;
            case 2:
                js = "女生";
                break;
            default:
                js = "保密";
                break;
        }
        tv_js.setText(js);//角色
//0 不显示 1 单身 2 恋爱中 3 有男朋友
        String text = "";
        // Codes 0 to 3 each have a label; any other code matches no case and leaves the text
        // empty.
        switch (info.getLove()) {
            case 0:
                text = "不显示";
                break;
            case 1:
                text = "单身";
                break;
            case 2:
                text = "恋爱中";
                break;
            case 3:
                text = "有男友";
                break;
        }
        tv_stage.setText(text);//恋爱

        List<String> list = new ArrayList<>();

        // Only the URLs are kept, in list order; that order is the index used both by the viewer
        // and by the FlexboxLayout children.
        for (PersonInfoDetailP p : info.getPicture_list()) {
            list.add(p.getUrl());
        }

        // Clearing first stops a repeated load from adding a second set of images after the first.
        flexboxLayout.removeAllViews();

        int imageCount = list.size();

        // 0 pictures add nothing, 1 uses the large single box, 2 or 4 use two columns so that
        // every row is full, and 3, 5 or more use the three-column grid.
        if (imageCount == 0) {
            updateImageType0(flexboxLayout);
        } else if (imageCount == 1) {
            updateImageType1(list, flexboxLayout);
        } else if (imageCount == 2 || imageCount == 4) {
            updateImageType2(list, flexboxLayout);
        } else {
            updateImageType3(list, flexboxLayout);
        }


    }

    private void updateImageType0(FlexboxLayout flexboxLayout) {

    }

    private void updateImageType1(List<String> list, FlexboxLayout flexboxLayout) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(singleImageLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The grid loads a thumbnail by appending "-thumb" to the URL, while the viewer is given
        // the plain URLs from list.
        ImageUtil.loadImgXpopup(getContext(), list.get(0) + "-thumb", imageView, cornerRadius);

        setImageClick(imageView, 0, convert(list), flexboxLayout);

        flexboxLayout.addView(imageView);
    }

    private void updateImageType2(List<String> list, FlexboxLayout flexboxLayout) {
        int imageCount = list.size();
        for (int i = 0; i < imageCount; i++) {

            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(twoColumnLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.loadImgXpopup(getContext(), list.get(i) + "-thumb", imageView, cornerRadius);

            setImageClick(imageView, i, convert(list), flexboxLayout);

            flexboxLayout.addView(imageView);
        }
    }

    /**
     * Pictures become children 0 to n-1 before any spacer is added, so viewer positions still
     * index the images.
     */
    private void updateImageType3(List<String> list, FlexboxLayout flexboxLayout) {
        int imageCount = list.size();
        for (int i = 0; i < imageCount; i++) {

            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(thumbLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.loadImgXpopup(getContext(), list.get(i) + "-thumb", imageView, cornerRadius);

            setImageClick(imageView, i, convert(list), flexboxLayout);

            flexboxLayout.addView(imageView);
        }

        // 用空白视图补齐最后一行
        int t = imageCount % 3;
        // Pads the last row to three cells with empty Views of thumbnail size. For example, 5
        // pictures leave a remainder of 2, so 1 spacer is added; 7 leave a remainder of 1, so 2
        // spacers are added.
        if (t != 0) {
            imageCount = 3 - t;
            for (int i = 0; i < imageCount; i++) {
                View view = new View(getContext());
                view.setLayoutParams(thumbLayoutParams);
                flexboxLayout.addView(view);
            }
        }
    }

    /**
     * Opens the viewer at index i over the whole URL list, with the save button hidden. As the
     * user swipes, onSrcViewUpdate casts FlexboxLayout child position to ImageView, which holds
     * only because images are added in list order ahead of any spacers.
     */
    private void setImageClick(ImageView imageView, int i, List<Object> list, FlexboxLayout flexboxLayout) {
        imageView.setOnClickListener(v -> {

            new XPopup.Builder(imageView.getContext())
                    .asImageViewer(imageView, i, list, new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                            popupView.updateSrcView((ImageView) flexboxLayout.getChildAt(position));
                        }
                    }, new ImageLoader())
                    .isShowSaveButton(false)
                    .show();
        });
    }

    /**
     * Returns the same list instance, retyped through a raw List to fit the viewer's List<Object>
     * parameter; nothing is copied.
     */
    private List<Object> convert(List list) {
        return list;
    }

}
