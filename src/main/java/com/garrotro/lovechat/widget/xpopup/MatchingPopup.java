/*
 * A bottom sheet for setting match filters: age, height and weight ranges on three range seek
 * bars, a role picked with two checkboxes, and whether to filter by the located city. The
 * constructor takes the previous filter values, and onCreate restores them into the views and
 * requests coarse location permission. Location fixes from the Baidu LocationClient fill
 * locatedCity and the location label. On commit the label texts are parsed back into strings, and
 * the filter state goes to the Aaa callback twice: as display strings through op and as integer
 * bounds through data. Non-members see a membership panel, and commit only closes the sheet.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.blankj.utilcode.util.PermissionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.tools.HandlerUtils;
import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.widget.citypicker.CityPicker;
import com.garrotro.lovechat.widget.citypicker.adapter.OnPickListener;
import com.garrotro.lovechat.widget.citypicker.model.City;
import com.garrotro.lovechat.widget.citypicker.model.HotCity;
import com.garrotro.lovechat.widget.citypicker.model.LocatedCity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

//筛选弹框
public class MatchingPopup extends BottomPopupView {

    /**
     * When true, commit applies the filters and the membership panel is hidden; when false, commit
     * only dismisses.
     */
    private  boolean isAble;
    /**
     * City filter passed in and sent back on commit; an empty value selects the second city option
     * at startup.
     */
    private  String city;
    private  TextView tv_age,tv_height,tv_weight;
    private RangeSeekBar rsb,rsb_height,rsb_weight;
    /**
     * Filter strings written by setSeekData from the labels at commit time; role starts as the
     * caller's comma-separated code list and is rebuilt from the checkboxes on commit.
     */
    private String age="",height="",weight="",role;
    private Context mContext;
    private Fragment fragment;
    private View ll_dw,ll_city;
    /**
     * Created by the first location() call and reused after that through restart; stopped in
     * onDismiss.
     */
    public LocationClient mLocationClient = null;
    /**
     * Last city name reported by the location listener; null until a fix arrives.
     */
    private String locatedCity;
    private PermissionUtils rxPermissions;//动态权限
    private View iv_location_progress;
    private TextView tv_location;
    private FlexboxLayout flexbox_layout;
    private View ll_search_user;
    private View iv_close;
    private View tv_commit;
    /**
     * Fixed list handed to the city picker as its hot cities.
     */
    private List<HotCity> hotCities;

    private RadioButton rb_filter_city_1;
    private RadioButton rb_filter_city_2;

    /**
     * Stores the previous filter state. The six float bounds seed the seek bars in onCreate and
     * replace the field defaults declared further down, because field initializers run before this
     * body.
     */
    public MatchingPopup(Context context,Fragment fragment, Aaa filterCallback,
                         float fAgeMin,float fAgeMax,float fHeightMin,float fHeightMax,float fWeightMin,float fWeightMax,String role,
                         boolean isAble,String city) {
        super(context);
        this.mContext = context;
        this.fragment = fragment;
        this.filterCallback = filterCallback;
        this.fAgeMin = fAgeMin;
        this.fAgeMax = fAgeMax;
        this.fHeightMin = fHeightMin;
        this.fHeightMax = fHeightMax;
        this.fWeightMin = fWeightMin;
        this.fWeightMax = fWeightMax;
        this.role = role;
        this.isAble = isAble;
        this.city = city;

    }
    /**
     * Receives the committed filters; when null, commit only dismisses. It can be replaced through
     * setAaa.
     */
    private Aaa filterCallback;

    /**
     * 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        rb_filter_city_1 = (RadioButton)findViewById(R.id.rb_filter_city_1);
        rb_filter_city_2 = (RadioButton)findViewById(R.id.rb_filter_city_2);
        // The two city options are kept exclusive here: checking either one unchecks the other.
        rb_filter_city_1.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if(isChecked){
                rb_filter_city_2.setChecked(false);
            }
        }));


        rb_filter_city_2.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if(isChecked){
                rb_filter_city_1.setChecked(false);
            }
        }));
        // The listeners are attached first, so this initial check also clears the other option; a
        // non-empty incoming city selects the first option.
        if(StringUtils.isEmpty(city)){
            rb_filter_city_2.setChecked(true);
        }else{
            rb_filter_city_1.setChecked(true);
        }

        ll_search_user = findViewById(R.id.ll_search_user);
        ll_search_user.setOnClickListener(v -> {

            // Closes the filter sheet before opening the user search popup in its place.
            dismiss();
            new XPopup.Builder(MatchingPopup.this.getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new UserPopup(mContext,null))
                    .show();


        });
        flexbox_layout = (FlexboxLayout)findViewById(R.id.flexbox_layout);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        tv_commit = findViewById(R.id.tv_commit);

        tv_commit.setOnClickListener(v -> {
            // Each checked role checkbox appends its code and a comma. Position 0 gives 2 and
            // position 1 gives 1, so both checked yields "2,1," and none yields an empty role.
            // Children past position 1 are ignored.
            StringBuilder sb = new StringBuilder();
            for (int i = 0, j = flexbox_layout.getFlexItemCount(); i < j; i++) {
                CheckBox child = (CheckBox) flexbox_layout.getFlexItemAt(i);
                switch (i) {
                    case 0:
                        if (child.isChecked()) {
                            sb.append(2);
                            sb.append(",");
                        }
                        break;
                    case 1:
                        if (child.isChecked()) {
                            sb.append(1);
                            sb.append(",");
                        }
                        break;
                }

            }
            role = sb.toString();
            // The labels written by setSeek's listener are the source for these strings, not the
            // bar positions.
            setSeekData(tv_age);
            setSeekData(tv_height);
            setSeekData(tv_weight);

            // City is taken from the last located city only when the first option is checked,
            // keeping the previous value until one arrives; otherwise it is sent empty.
            if(rb_filter_city_1.isChecked()){
                if(!StringUtils.isEmpty(locatedCity)){
                    city = locatedCity;
                }
            }else{
                city = "";
            }


            if (filterCallback != null) {
                // op receives the parsed label strings; data receives the raw bounds truncated to
                // int, so an age bar at 25.7 to 40.2 reports 25 and 40.
                filterCallback.op(age,height,weight,role,city);
                filterCallback.data((int)fAgeMin,(int)fAgeMax,(int)fHeightMin,(int)fHeightMax,(int)fWeightMin,(int)fWeightMax,sb.toString(),city);
            }
            this.dismiss();
            LogUtils.d(String.format("-----> age:%s height:%s weight:%s   role: %s", age,height,weight,sb.toString()));
        });
        tv_age = (TextView)findViewById(R.id.tv_age);

        tv_height = (TextView)findViewById(R.id.tv_height);

        tv_weight = (TextView)findViewById(R.id.tv_weight);

        //滑杆
        rsb = (RangeSeekBar)findViewById(R.id.rsb);
        rsb_height = (RangeSeekBar)findViewById(R.id.rsb_height);
        rsb_weight = (RangeSeekBar)findViewById(R.id.rsb_weight);
        // Each bar spans min to max (age 18 to 61, height 110 to 251 cm, weight 50 to 201 kg), and
        // the maximum stands for no upper limit.
        setSeek(18,61,"", tv_age,rsb,fAgeMin,fAgeMax);
        setSeek(110,251," cm", tv_height,rsb_height,fHeightMin,fHeightMax);
        setSeek(50,201," kg", tv_weight,rsb_weight,fWeightMin,fWeightMax);
        // Starts the permission request and, if it is granted, the first location fix while the
        // sheet is being built.
        loadLocation();
        ll_dw = findViewById(R.id.ll_dw);
        ll_dw.setOnClickListener(v -> {
            // The row stays disabled until the listener reports a city, so repeated taps do not
            // stack restarts.
            location();
            ll_dw.setEnabled(false);
        });
        ll_city = findViewById(R.id.ll_city);
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "100035"));
        hotCities.add(new HotCity("上海", "上海", "100107"));
        hotCities.add(new HotCity("广州", "广东", "100231"));
        hotCities.add(new HotCity("深圳", "广东", "100233"));
        hotCities.add(new HotCity("杭州", "浙江", "100121"));
        ll_city.setOnClickListener(view -> {
            cityPicker();
        });

        // Restores the checkboxes from the incoming role codes. split drops the trailing empty
        // piece, so "2,1," becomes 2 and 1, and unknown codes are skipped.
        if(!StringUtils.isEmpty(role)) {
            String[] s = role.split(",");
            for (String in : s) {
                switch (in) {
                    case "2":
                        ((CheckBox) flexbox_layout.getFlexItemAt(0)).setChecked(true);
                        break;
                    case "1":
                        ((CheckBox) flexbox_layout.getFlexItemAt(1)).setChecked(true);
                        break;
                }
            }
        }

        if(isAble){
            findViewById(R.id.ll_vip).setVisibility(View.GONE);
        }else {
            // Replaces the commit listener set above, so non-members close the sheet without the
            // callback being invoked.
            tv_commit.setOnClickListener(view -> {
                dismiss();
            });
            findViewById(R.id.ll_vip).setVisibility(View.VISIBLE);
            // This listener is empty; attaching it only makes the panel clickable.
            findViewById(R.id.ll_vip).setOnClickListener(view -> {

            });
            findViewById(R.id.tv_open_1).setOnClickListener(view -> {
                // Casts the context to Activity, so the popup must be built with an Activity
                // context.
                MemberActivity.startAction((Activity) mContext);
                dismiss();
            });
        }

    }



    /**
     * Opens the city picker on the fragment with the hot city list. A pick or a cancel only shows
     * a toast; neither one changes city or locatedCity.
     */
    private  void cityPicker() {
        CityPicker.from(fragment) //activity或者fragment
                .enableAnimation(true)	//启用动画效果
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)	//自定义动画
                .setLocatedCity(null)  //APP自身已定位的城市
                .setHotCities(hotCities)	//指定热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        Toast.makeText(fragment.getContext(), String.format("点击的数据：%s，%s", data.getName(), data.getCode()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(fragment.getContext(), "取消选择", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLocate() {
                        //定位接口，需要APP自身实现，这里模拟一下定位
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //定位完成之后更新数据
                                CityPicker.from(fragment)
                                        .locateComplete(new LocatedCity("深圳", "广东", "101280601"), 132);
                            }
                        }, 3000);
                    }
                })
                .show();
    }

    /**
     * 执行初始化操作，设置view的宽高实际值
     */
    @Override
    protected void onShow() {
        super.onShow();

    }

    /**
     * maxHeight为屏幕高度的85%，内容高了可以滚动。
     */
    @Override
    protected int getMaxHeight(){
        // For a 2000 px window this caps the sheet at 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    };

    /**
     * 执行销毁操作
     */
    @Override
    protected void onDismiss() {
        // Stops location updates once the sheet closes; the client object is kept, so a later
        // location() call restarts it.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }

    }

    // 返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_matching_popup;
    }


    /**
     * Converts a label written by setSeek back into a filter string. "不限" becomes empty, "≥30 cm"
     * becomes "30 cm" and "20~35" becomes "20,35", and only one of these replacements applies. The
     * unit is then stripped by view id, so height yields "30". A single-value label such as "25
     * cm" passes through as "25".
     */
    private void setSeekData(TextView tv){

        String s = tv.getText().toString();
        if("不限".equals(tv.getText().toString())){
            s = s.replace("不限", "");
        }else if(s.contains("≥")){
            s = s.replace("≥", "");
        }else if(s.contains("~")){
            s = s.replace("~", ",");
        }

        switch (tv.getId()){
            case R.id.tv_age:
                age = s;
                break;
            case R.id.tv_height:
                height = s.replace(" cm", "");
                break;
            case R.id.tv_weight:
                weight = s.replace(" kg", "");
                break;
        }

    }

    /**
     * Configures one range bar and its label. The listener below uses the same label rule: the
     * full range shows "不限", an upper thumb at max shows "≥min", otherwise "min~max", with the
     * unit appended. The initial label is computed here because the listener is attached only
     * after setProgress; for age with 28 and 61 it reads "≥28".
     */
    private void setSeek(float min, float max, String unit,TextView tv, RangeSeekBar rsb,float fMin,float fMax) {
        rsb.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_RANGE);
        rsb.setRange(min,max,0.0f);
        rsb.setProgress(fMin,fMax);
        int iMin = (int)fMin;
        int iMax = (int)fMax;
        if( (int)min== iMin && (int)max== iMax){
            tv.setText("不限");
        }else{

            if((int)max== iMax){
                tv.setText("≥"+iMin+unit);
            }else{
                tv.setText(iMin+"~"+iMax+unit);
            }
        }

        rsb.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min_a, float max_a, boolean isFromUser) {

                int iMin = (int)min_a;
                int iMax = (int)max_a;

                // When both thumbs sit on one value, a single number is shown. At the top end the
                // number shown is max minus one, so both age thumbs at 61 read "60".
                if(iMin==iMax){
                    if(iMin==(int)(max)){
                        tv.setText((iMax-1)+unit);
                    }else{
                        tv.setText(iMin+unit);
                    }

                }else{
                    if(iMin==(int)min&&iMax==(int)max){
                        tv.setText("不限");
                    }else{
                        if(iMax==(int)max){
                            tv.setText("≥"+iMin+unit);
                        }else{
                            tv.setText(iMin+"~"+iMax+unit);
                        }
                    }

                }

                // Writes the raw float bounds back into the matching field by bar id; commit
                // passes these to data.
                switch (rsb.getId()){
                    case R.id.rsb:
                        fAgeMin = min_a;
                        fAgeMax = max_a;
                        break;

                    case R.id.rsb_height:
                        fHeightMin = min_a;
                        fHeightMax = max_a;
                        break;

                    case R.id.rsb_weight:
                        fWeightMin = min_a;
                        fWeightMax = max_a;
                        break;
                }

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }







    //接口回调
    public interface Aaa {
        /**
         * Receives the parsed filter strings: empty for no limit, a lone lower bound, or
         * "low,high". role is the comma-terminated code list, and city is the chosen city or
         * empty.
         */
        void op(String age, String height, String weight,String role,String city);
        /**
         * Receives the bar bounds truncated to int, together with the same role and city.
         */
        void data(int ageMin, int ageMax, int heightMin,int heightMax, int weightMin, int weightMax,String role,String city);
    }

    // 构造使用监听
    public void setAaa(Aaa filterCallback) {
        this.filterCallback = filterCallback;
    }


    /**
     * These defaults hold only until the constructor assigns its arguments; after that the range
     * listeners update them.
     */
    private float fAgeMin = 28;
    private float fAgeMax = 61;
    private float fHeightMin = 170;
    private float fHeightMax = 251;
    private float fWeightMin = 50;
    private float fWeightMax = 201;




    /**
     * Requests coarse location permission and bridges the callback into an RxJava Observable that
     * emits whether all requested permissions were granted. The request is made when the
     * Observable is subscribed, which happens immediately.
     */
    private void loadLocation(){
        tv_location =  (TextView)findViewById(R.id.tv_location);
        iv_location_progress = findViewById(R.id.iv_location_progress);
        rxPermissions = PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION);
        io.reactivex.Observable.<Boolean>create(e -> rxPermissions.callback((all, granted, deniedForever, denied) -> e.onNext(all)).request()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean b) {
                if (b) {
                    location();
                }else {
                    // On denial locatedCity stays null, so committing with the first city option
                    // keeps the incoming city.
                    tv_location.setText("定位失败");

                }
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
     * Shows the progress indicator, then starts locating: the first call builds and starts the
     * client, and later calls restart it. The indicator is hidden and ll_dw re-enabled only when a
     * fix is received.
     */
    private void location() {
        iv_location_progress.setVisibility(View.VISIBLE);
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getContext());
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {

                    // The UI fields are updated inside HandlerUtils.post rather than directly in
                    // the location callback.
                    HandlerUtils.post(()->{
                        locatedCity = location.getCity();
                        tv_location.setText(location.getCity());
                        iv_location_progress.setVisibility(View.GONE);
                        ll_dw.setEnabled(true);
                    });
                }
            }); // 注册定位监听接口
            // 设置定位条件
            LocationClientOption option = new LocationClientOption();
            // Address information is requested so that getCity returns a city name.
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } else {
            mLocationClient.restart();
        }
    }


}
