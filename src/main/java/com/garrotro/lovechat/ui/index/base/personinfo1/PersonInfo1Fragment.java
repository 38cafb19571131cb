/*
 * Edits the signed-in user's profile. The presenter loads it through getMyInfo and hands it back
 * to setData, which fills the editable fields and the views. Pickers and popups change those
 * fields in place. Name and intro are edited in separate activities whose results come back
 * through onActivityResult. The next button runs commit, which first uploads a newly chosen head
 * image when isUpdateImg is set and then passes every field to the presenter's saveInfo, which
 * answers through saveOk. City changes go through a VIP check and the server's save_city, while
 * location fixes from the platform or the Baidu client fill the city picker's located entry.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetailP;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.domain.d.Event_Info_Update;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.AppUtils;
import com.garrotro.lovechat.tools.CoordinateUtils;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.date_time_picker.DTPicker;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.LocationUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.ui.index.base.personinfo1.inject.DaggerPersonInfo1Component;
import com.garrotro.lovechat.ui.index.base.personinfo1.inject.PersonInfo1Module;
import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NameActivity;
import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigActivity;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumActivity;
import com.garrotro.lovechat.ui.index.common.auth.AuthActivity;
import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.widget.citypicker.CityPicker;
import com.garrotro.lovechat.widget.citypicker.adapter.OnPickListener;
import com.garrotro.lovechat.widget.citypicker.db.DBManager;
import com.garrotro.lovechat.widget.citypicker.model.City;
import com.garrotro.lovechat.widget.citypicker.model.HotCity;
import com.garrotro.lovechat.widget.citypicker.model.LocatedCity;
import com.garrotro.lovechat.widget.xpopup.CreatePickerHeightPopup;
import com.garrotro.lovechat.widget.xpopup.CreatePickerLovePopup;
import com.garrotro.lovechat.widget.xpopup.CreatePickerWeightPopup;
import com.garrotro.lovechat.widget.xpopup.CustomInputConfirmPopupView;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopup;
import com.ypx.imagepicker.bean.ImageItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * View side of the profile contract. The injected presenter loads and saves the data and calls
 * back setData and saveOk, while the fields below hold the values being edited between those
 * calls.
 */
public class PersonInfo1Fragment extends BaseFragment<PersonInfo1Presenter>
        implements PersonInfo1Contract.View {
    @Override
    public String getTitle() {
        return "个人资料";
    }

    /**
     * The argument bundle is left empty and nothing in this class reads it.
     */
    public static PersonInfo1Fragment newInstance() {
        Bundle args = new Bundle();
        PersonInfo1Fragment fragment = new PersonInfo1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by every thumbnail and by the trailing add tile in ll_imgs. It is built in
     * initParameter, so that must run before addImgs is first called.
     */
    private LinearLayout.LayoutParams lp;

    @Override
    protected void initParameter() {
        super.initParameter();
        // Square tiles of 66dp with a 10dp right-hand gap, converted to pixels. At a density of 3
        // that gives 198 by 198 pixels with a 30 pixel margin.
        int h = ConvertUtils.dp2px(66);
        int w = ConvertUtils.dp2px(10);
        lp = new LinearLayout.LayoutParams(h, h);
        lp.setMargins(0, 0, w, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void ComponentInject() {
        DaggerPersonInfo1Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .personInfo1Module(new PersonInfo1Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_edit_info, container, false);
    }

    @BindView(R.id.v_next)
    View v_next;

    /**
     * Makes the fragment's toolbar the action bar with an empty title. The options menu is enabled
     * so the home arrow reaches onOptionsItemSelected.
     */
    @Override
    protected void initView() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        // The debouncing listener drops rapid repeat taps, and commit adds its own
        // isFastDoubleClick guard on top of it.
        v_next.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                commit();
            }
        });

        // Fixed list handed to the city picker as its hot entries. Each entry has a name, a
        // province and a code.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "100035"));
        hotCities.add(new HotCity("上海", "上海", "100107"));
        hotCities.add(new HotCity("广州", "广东", "100231"));
        hotCities.add(new HotCity("深圳", "广东", "100233"));
        hotCities.add(new HotCity("杭州", "浙江", "100121"));
        hotCities.add(new HotCity("成都", "四川", "100269"));

        dbManager = new DBManager(getActivity());
    }

    /**
     * The profile comes back asynchronously through setData, so the fields keep their defaults
     * until then.
     */
    @Override
    protected void initData() {
        mPresenter.getMyInfo();
    }

    @Inject
    FileService fileService;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_brithday)
    TextView tv_brithday;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_love)
    TextView tv_love;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;


    /**
     * A user whose getReal() is 1 is sent to AuthActivity instead of the picker. Otherwise only
     * the first picked image is used.
     */
    @OnClick(R.id.ll_add_head)
    public void ll_add_head() {
        if (DoubleUtils.isFastDoubleClick()) return;

        if (UserShared.with().getUserInfo().getReal() == 1) {
            AuthActivity.startAction(getActivity());
        } else {
            ImageUtil.startPictureSelector(this, result -> {
                if (result.size() > 0) {
                    ImageItem item = result.get(0);
                    // An original image is shown and later uploaded as is. Any other pick is
                    // compressed from its cropped file first.
                    if (item.isOriginalImage) {
                        isUpdate = true;
                        isUpdateImg = true;
                        localImg = item.getPath();
                        ImageUtil.loadHeadImg(getContext(), localImg, iv_head);
                    } else {

                        // Luban skips compression for files under 100 KB, and the filter also
                        // passes GIFs and empty paths through unchanged. Output goes to the app's
                        // external cache directory.
                        Luban.with(getActivity())
                                .load(item.getCropUrl())
                                .ignoreBy(100)
                                .setTargetDir(getActivity().getExternalCacheDir().getAbsolutePath())
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // isUpdateImg makes commit upload localImg before saving,
                                        // because localImg now points at a device file rather than
                                        // a server image.
                                        isUpdate = true;
                                        isUpdateImg = true;
                                        localImg = file.getPath();
                                        ImageUtil.loadHeadImg(getContext(), localImg, iv_head);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure the flags and localImg stay as they were, so
                                        // the previous head image is kept.
                                        ToastUtils.showShort("图片压缩失败，请重新选择");
                                    }
                                }).launch();


                    }

                }

            });


        }


    }


    /**
     * The home arrow triggers onNavigationBack, and the item is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onNavigationBack();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Only RESULT_OK results are handled, so a cancelled editor changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 999 is the request code addImgs gives PhotoAlbumActivity, so coming back
                // from the album reloads the whole profile.
                case 999: {
                    mPresenter.getMyInfo();
                    break;
                }
                // The name result only updates the field and label here. It reaches the server on
                // the next commit through saveInfo.
                case 9:
                    name = data.getStringExtra("name");
                    tv_name.setText(name);

                    break;
                // The intro editor returns its text under the same "name" extra as the name
                // editor.
                case 8:
                    content = data.getStringExtra("name");
                    tv_content.setText(content);
                    break;
            }
        }
    }

    /**
     * Runs on every load, including the reload after the album, so any unsaved picker edits are
     * replaced by the server values.
     */
    @Override
    public void setData(PersonInfoDetail data) {

        tv_city.setText(data.getLocal_name());

        localImgOld = data.getHead_img();
        localImg = data.getHead_img();
        ImageUtil.loadHeadImg(getContext(), localImg, iv_head);
        this.name = data.getName();
        tv_name.setText(this.name);
        this.content = data.getIntro();
        tv_content.setText(this.content);
        role = data.getRole();
        // Role 1 checks rb_2 and role 2 checks rb_1. Any other role leaves both radio buttons as
        // they were and shows the third label.
        switch (data.getRole()) {
            case 1:
                rb_2.setChecked(true);
                tv_role.setText("男生");
                break;
            case 2:
                rb_1.setChecked(true);
                tv_role.setText("女生");
                break;
            default:
                tv_role.setText("保密");
                break;
        }

        // The server value is in seconds and is kept here in milliseconds, with the 1000L making
        // the product a long. For example, 800000000 becomes 800000000000. A zero means unset and
        // is replaced by the current time minus 18 years and one month.
        this.birthday = data.getBirthday() * 1000L;
        if (data.getBirthday() == 0) {
            this.birthday = new DateTime().minusYears(18).minusMonths(1).getMillis();
        }
        tv_brithday.setText(AppStringUtil.timeToBrithday(birthday));


        // Zero height or weight gets a default by role: 175cm and 70kg for role 1, 165cm and 45kg
        // for any other role. These defaults are sent on the next save even if the user never
        // opens a picker.
        this.height = data.getHeight();
        if (this.height == 0) {
            if (data.getRole() == 1) {
                this.height = 175;
            } else {
                this.height = 165;
            }
        }
        tv_height.setText(this.height + "cm");

        this.weight = data.getWeight();
        if (this.weight == 0) {
            if (data.getRole() == 1) {
                this.weight = 70;
            } else {
                this.weight = 45;
            }
        }
        tv_weight.setText(this.weight + "kg");

        // -1 and any value outside 0 to 3 both show an empty label, because star starts empty.
        this.love = data.getLove();
        String star = "";
        switch (data.getLove()) {
            case -1:
                star = "";
                break;
            case 0:
                star = "不显示";
                break;
            case 1:
                star = "单身";
                break;
            case 2:
                star = "恋爱中";
                break;
            case 3:
                star = "有男友";
                break;
        }
        tv_love.setText(star);

        // The head image URL is also copied into the stored user info, so other screens reading
        // UserShared show the same picture.
        addImgs(data.getPicture_list());
        UserInfo_V2 user = UserShared.with().getUserInfo();
        user.setHeadImg(data.getHead_img());
        UserShared.with().updateUserInfo(user);

    }

    /**
     * Posts Event_Info_Update so EventBus subscribers can refresh before this screen closes.
     */
    @Override
    public void saveOk() {
        ToastHaonanUtil.showError("保存成功");
        EventBus.getDefault().post(new Event_Info_Update());
        onNavigationBack();
    }

    @OnClick(R.id.ll_name)
    public void ll_name() {
        if (DoubleUtils.isFastDoubleClick()) return;

        // The VIP status is fetched first, and a result code of 1 is required before the popup
        // opens. subscribeOn puts the request on the io scheduler wherever it sits in the chain,
        // while observeOn moves the callbacks to the main thread.
        App.getService().get_my_vip("x")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(e -> {
                    ToastUtils.showLong(e.getMessage());
                })
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        XPopup.Builder builder = new XPopup.Builder(getContext());
                        // doit opens the name editor with the current values, with birthday
                        // converted to seconds. doClose opens the membership screen.
                        KuaiAiTipsPopup popup = new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                            @Override
                            public void doit() {
                                PersonInfo1NameActivity.startAction(PersonInfo1Fragment.this, localImgOld
                                        , PersonInfo1Fragment.this.name, birthday / 1000, height, role, content
                                        , weight, love);
                            }

                            @Override
                            public void doClose() {
                                MemberActivity.startAction(getActivity());
                            }
                        }, "非VIP每月只能修改1次昵称\nVIP每月可修改3次昵称", "修改昵称", result.getData() != null && result.getData().getResult() != 1 && result.getData().getResult() != 2 ? "购买VIP"
                                : "");
                        BasePopupView basePopupView = builder.moveUpToKeyboard(false)
                                .asCustom(popup);
                        basePopupView.show();
                    } else {
                        ToastUtils.showLong(result.getMsg());
                    }

                });
    }

    /**
     * Unlike the name, the intro opens its editor without a VIP check, and the result comes back
     * under request code 8.
     */
    @OnClick(R.id.ll_content)
    public void ll_content() {
        if (DoubleUtils.isFastDoubleClick()) return;
        PersonInfo1SigActivity.startAction(this, localImgOld
                , name, birthday / 1000, height, role, content
                , weight, love);
    }

    /**
     * The 175 fallback only applies before setData has run, because setData replaces a zero
     * height.
     */
    @OnClick(R.id.ll_height)
    public void ll_height() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.asCustom(new CreatePickerHeightPopup(getContext(), value -> {
            isUpdate = true;
            height = value;
            tv_height.setText(height + "cm");
        }, height == 0 ? 175 : height)).show();
    }

    @OnClick(R.id.ll_weight)
    public void ll_weight() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // The weight fallback of 60 differs from both of setData's role defaults and likewise only
        // applies before data arrives.
        builder.asCustom(new CreatePickerWeightPopup(getContext(), value -> {
            isUpdate = true;
            weight = value;
            tv_weight.setText(weight + "kg");
        }, weight == 0 ? 60 : weight)).show();
    }

    /**
     * An unset -1 starts the picker at 0. The labels match setData's mapping, so a picked value
     * outside 0 to 3 shows empty text.
     */
    @OnClick(R.id.ll_love)
    public void ll_love() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.asCustom(new CreatePickerLovePopup(getContext(), value -> {
            isUpdate = true;
            love = value;
            String star = "";
            switch (value) {
                case 0:
                    star = "不显示";
                    break;
                case 1:
                    star = "单身";
                    break;
                case 2:
                    star = "恋爱中";
                    break;
                case 3:
                    star = "有男友";
                    break;
            }
            tv_love.setText(star);
        }, love == -1 ? 0 : love)).show();
    }

    /**
     * The role is never editable here. Tapping only shows a message, and the loaded role is sent
     * back unchanged on save.
     */
    @OnClick(R.id.ll_role)
    public void ll_role() {

        ToastUtils.showLong("不能修改角色");
    }

    /**
     * Set by the height, weight, love and birthday pickers and by a head image change, but not by
     * the name or intro results.
     */
    boolean isUpdate;

    @OnClick(R.id.ll_brithday)
    public void ll_brithday() {
        // An unset birthday starts the picker at 1 January 1995. The chosen value is kept in
        // milliseconds, but the label here is formatted yyyy-MM-dd rather than with setData's
        // formatter.
        DTPicker.showDatePicker(getContext(), birthday == 0 ? new DateTime(1995, 1, 1, 0, 0).getMillis() : birthday, new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long aLong) {
                isUpdate = true;
                birthday = aLong;
                tv_brithday.setText(new DateTime(aLong).toString("yyyy-MM-dd"));
                return null;
            }
        });
    }

    @OnClick(R.id.ll_city)
    public void ll_city() {
        // No data, or a result of 1 or 2, opens the picker. Any other result only offers the
        // membership screen.
        App.getService().get_my_vip("x")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (result.getData() == null || result.getData().getResult() == 1 || result.getData().getResult() == 2) {
                        cityPicker();
                    } else {
                        new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                                .asCustom(new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                                    @Override
                                    public void doit() {
                                        MemberActivity.startAction(getActivity());
                                    }

                                    @Override
                                    public void doClose() {

                                    }
                                }, "只有VIP才能修改城市", "购买VIP", "取消"))
                                .show();
                    }
                });
    }


    /**
     * The picker starts without a located city. Tapping locate calls updateLocation, which fills
     * that entry later through locateComplete.
     */
    private void cityPicker() {
        CityPicker.from(getActivity())
                .enableAnimation(true)	//启用动画效果
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(null)
                .setHotCities(hotCities)	//指定热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The manual city is stored only after the server accepts it. From then on
                        // it blocks automatic city updates from location fixes.
                        App.getService().save_city(data.getCode())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> {
                                    // The success toast shows only for an accepted result.
                                    if (result.getCode() == 1) {
                                        tv_city.setText(data.getName());
                                        UserShared.with().setUpdateCity(data.getName());
                                        ToastUtils.showLong("操作成功");
                                    } else {
                                        ToastUtils.showLong(result.getMsg());
                                    }
                                });

                    }

                    @Override
                    public void onLocate() {
                        //开始定位
                        updateLocation(getActivity());

                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    /**
     * Tries a fix from AppUtils.getLocation2 with an empty listener first. If it returns one at
     * once, the province and city are reverse-geocoded from it. Only when it returns null does the
     * Baidu client take over.
     */
    public void updateLocation(Context context) {
        Location location = AppUtils.getLocation2(context, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        });
        if (location != null) {
            String province = LocationUtils.getProvince(location.getLatitude(), location.getLongitude());
            String city = LocationUtils.getLocality(location.getLatitude(), location.getLongitude());
            // The located entry is passed with code "0" both here and in the Baidu callback.
            CityPicker.from(getActivity()).locateComplete(new LocatedCity(city, province, "0"), 132);

        } else {
            location(context);
        }
    }

    private LocationClient mLocationClient;

    /**
     * The client is created and its listener registered only once. Later calls just restart it, so
     * the listener is never added twice.
     */
    private void location(Context context) {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The option below requests GCJ02, so the fix is converted to WGS84 first. The
                    // result holds longitude at index 0 and latitude at index 1, and both are
                    // stored before any other check.
                    double[] latlon = CoordinateUtils.gcj02ToWGS84(bdLocation.getLongitude(), bdLocation.getLatitude());
                    UserShared.with().updateLat(String.valueOf(latlon[1]));
                    UserShared.with().updateLon(String.valueOf(latlon[0]));

                    // Once a manual city has been saved, the callback stops here. No position is
                    // uploaded, the stored city is not overwritten, and the picker gets no located
                    // entry from this fix.
                    if (!StringUtils.isEmpty(UserShared.with().getUpdateCity())) {
                        return;
                    }
                    // Sends longitude, latitude, province and city in that order. The empty
                    // observer ignores both the result and any error.
                    App.getService()
                            .update_position(String.valueOf(latlon[0]),
                                    String.valueOf(latlon[1]), bdLocation.getProvince(), bdLocation.getCity())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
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
                    // The detected city is stored and then shown in the picker as its located
                    // entry.
                    UserShared.with().updateCity(bdLocation.getCity());
                    CityPicker.from(getActivity()).locateComplete(new LocatedCity(bdLocation.getCity(), bdLocation.getProvince(), "0"), 132);

                }
            });
            // High accuracy with GPS allowed, and simulated GPS disabled. A scan span of 0 asks
            // for a single fix, and setIsNeedAddress is what makes getProvince and getCity
            // available in the callback.
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("GCJ02");
            option.setScanSpan(0);
            option.setOpenGps(true);
            option.setIsNeedAddress(true);
            option.setLocationNotify(false);
            option.setEnableSimulateGps(false);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } else {
            mLocationClient.restart();
        }
    }

    /**
     * Created in initView and not used anywhere else in this class.
     */
    private List<HotCity> hotCities;
    private DBManager dbManager;

    /**
     * name and content come from the editors or from the load. birthday is in milliseconds locally
     * and is sent in seconds.
     */
    String name, content;
    long birthday;
    int role, height, weight, love;
    /**
     * localImg is the path to show and save, either the server URL or a device file after a new
     * pick. localImgOld keeps the loaded URL and is what the editor activities receive.
     */
    String localImg, localImgOld;
    /**
     * True only after a new head image is picked, and it decides whether commit uploads before
     * saving.
     */
    boolean isUpdateImg;

    /**
     * Without a new image, the current path is saved directly with true. With one, the file is
     * uploaded first and its returned URL is saved with false. An upload failure only hides the
     * loading indicator and does not save anything.
     */
    private void commit() {
        if (DoubleUtils.isFastDoubleClick()) return;
        if (!isUpdateImg) {
            saveInfo(true, localImg);
        } else {
            setLoadingIndicator(true);
            ImageUtil.uploadImage(localImg, fileService, new ImageUtil.OnUploadImage() {
                @Override
                public void progress(String message) {

                }

                @Override
                public void onUploadOk(String img) {
                    saveInfo(false, img);
                }

                @Override
                public void onUploadFail(String info) {
                    setLoadingIndicator(false);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Birthday milliseconds are divided down to seconds, so 800000000000 is sent as 800000000.
     * Every field is sent, changed or not.
     */
    private void saveInfo(boolean isLocalImg, String img) {
        mPresenter.saveInfo(isLocalImg, img, this.name, birthday / 1000, height, role, content
                , weight, love);
    }

    /**
     * Builds a text input popup through setInfo, with the 16 character limit that setInfo applies.
     */
    private BasePopupView getInputConfirmPopupView(String title
            , String content1, String hint, String defalutStr
            , OnInputConfirmListener listener, OnCancelListener cancelListener) {
        CustomInputConfirmPopupView confirmPopupView = new CustomInputConfirmPopupView(getContext());
        setInfo(confirmPopupView, title, content1, hint, defalutStr, listener, cancelListener);
        return confirmPopupView;
    }

    /**
     * setInfo runs before setMaxLength here, so maxLine replaces setInfo's 16 character limit, and
     * line sets the line count.
     */
    private BasePopupView getInputConfirmPopupView(String title
            , String content1, String hint, String defalutStr, int line, int maxLine
            , OnInputConfirmListener listener, OnCancelListener cancelListener) {
        CustomInputConfirmPopupView confirmPopupView = new CustomInputConfirmPopupView(getContext());
        setInfo(confirmPopupView, title, content1, hint, defalutStr, listener, cancelListener);
        confirmPopupView.setLine(line);
        confirmPopupView.setMaxLength(maxLine);
        return confirmPopupView;
    }

    /**
     * Shared by both builders. It applies the title texts, the prefilled input, the listeners, a
     * default 16 character limit and plain text input.
     */
    private void setInfo(CustomInputConfirmPopupView confirmPopupView
            , String title
            , String content1, String hint, String defalutStr
            , OnInputConfirmListener listener, OnCancelListener cancelListener) {
        confirmPopupView.setTitleContent(title, content1, hint);
        confirmPopupView.inputContent = defalutStr;
        confirmPopupView.setListener(listener, cancelListener);
        confirmPopupView.setMaxLength(16);
        confirmPopupView.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Rebuilds the row from scratch on every load. At most 99 thumbnails are drawn, but every URL
     * goes into the list for the album. For example, 120 pictures give 99 thumbnails plus the add
     * tile, while the album receives all 120 URLs.
     */
    private void addImgs(List<PersonInfoDetailP> result) {
        ll_imgs.removeAllViews();
        int index = 0;
        ArrayList<String> urls = new ArrayList<>();
        for (PersonInfoDetailP item : result) {
            index++;
            if (index <= 99) {
                ImageView iv = new ImageView(getActivity());
                // Thumbnails load the picture URL with "-thumb" appended, drawn with rounded
                // corners of radius 24.
                ImageUtil.loadImgRound(getContext(), item.getUrl() + "-thumb", iv, 24);
                ll_imgs.addView(iv, lp);
            }
            urls.add(item.getUrl());

        }

        // The add tile is always appended last, so an empty list shows just this tile.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_person_photo_item, null);

        ll_imgs.addView(v, lp);

        // The listener is set on the row container and carries request code 999, which
        // onActivityResult answers by reloading the profile.
        ll_imgs.setOnClickListener(v1 -> PhotoAlbumActivity.startAction(PersonInfo1Fragment.this, urls, 999));
    }


}
