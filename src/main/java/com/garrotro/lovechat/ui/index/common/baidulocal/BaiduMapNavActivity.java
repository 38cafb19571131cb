/*
 * Shows one destination on a map and lets the user hand it to an installed navigation app. The
 * caller supplies coordinates and two labels through startAction; initData reads them, places a
 * pin and fills the labels. initUI creates the map and a location client, which reports a fix
 * every five seconds to MyLocationListener. The first fix moves the camera to the destination, and
 * every fix updates the user's own marker and the point that the recentre button returns to. The
 * navigation button lists the supported map apps that are installed and opens the chosen one
 * through its URI scheme. onDestroy stops the location client before it tears down the map view.
 */
package com.garrotro.lovechat.ui.index.common.baidulocal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.tools.CoordinateUtils;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/*地图*/
public class BaiduMapNavActivity extends BaseActivity {
    //腾讯地图
    public final static String QQMAP_PACKAGENAME = "com.tencent.map";
    //百度地图
    public final static String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    //高德地图
    public final static String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    /**
     * ButterKnife fills these views when initData calls bind, so they are null until then.
     */
    @BindView(R.id.map_view)
    MapView bmapView;
    @BindView(R.id.img_location_back_origin)
    ImageView img_location_back_origin;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    //重点Address 经度  Longitude  纬度  Latitude
    private double lon,lat;
    //目的地经纬度信息
    private LatLng latLng;
    /**
     * title is the destination name that is encoded into each navigation URI, and both values are
     * shown in tv_1 and tv_2.
     */
    private String title,subTitle;
    //地图
    private BaiduMap mBaiduMap;
    private MyLocationListener myLocationListener = new MyLocationListener();
    private LocationClient mLocClient;
    private Point mCenterPoint = null;
    /**
     * Starts as the map's initial centre and is replaced on every location fix; the recentre
     * button moves the map here.
     */
    private LatLng mLoactionLatLng;
    /**
     * Cleared by the first fix, so the camera moves to the destination only once and later fixes
     * do not pull the view away.
     */
    private boolean isFirstLoc = true;// 是否首次定位

    /**
     * Coordinates travel as double extras; initData reads them back with 0.0 as the default, so a
     * missing extra puts the pin at 0,0.
     */
    public static void startAction(Activity activity, double lon, double lat, String title, String subTitle) {
        Intent intent = new Intent(activity, BaiduMapNavActivity.class);
        intent.putExtra("lon", lon);
        intent.putExtra("lat", lat);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_baidu_map_nav, null);
    }

    @Override
    protected void initData() {
        // Must come before any bound view is used below, including toolbar and the views that
        // initUI touches.
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar_title.setText("位置信息");
        lon = getIntent().getDoubleExtra("lon",0.00);
        lat = getIntent().getDoubleExtra("lat",0.00);
        // LatLng takes latitude first, which is the reverse of the lon, lat order used by
        // startAction.
        latLng = new LatLng(lat,lon);
        title = getIntent().getStringExtra("title");
        subTitle = getIntent().getStringExtra("subTitle");
        // mBaiduMap is assigned inside initUI, so this call must come before addOverlay below.
        initUI();

        //定义Maker坐标点
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_pin);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        tv_1.setText(title);tv_2.setText(subTitle);
    }

    private void initUI() {
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // 隐藏自带的缩放控件
        bmapView.showZoomControls(false);
        bmapView.setPadding(10, 0, 0, 10);//设置相对内边距坐标，如以左上角为原点的话，LogoPosition会在该坐标下，进行位置设置。
        // 设置地图的默认缩放比例
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
        mBaiduMap.setMapStatus(msu);
        // 记录地图中心点的屏幕坐标和经纬度
        mCenterPoint = mBaiduMap.getMapStatus().targetScreen;
        mLoactionLatLng = mBaiduMap.getMapStatus().target;

        // 定位初始化
        mLocClient = new LocationClient(this.getApplicationContext());
        // The listener is registered before start so that no fix is delivered without a receiver.
        mLocClient.registerLocationListener(myLocationListener);   // 注册定位监听接口
        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setIsNeedAddress(true);
        // bd09ll is the coordinate system the navigation methods convert from with bd09ToGcj02, so
        // the destination coordinates are also treated as BD-09.
        option.setCoorType("bd09ll");// 设置坐标类型
        // A scan span of 5000 ms requests a repeating fix every five seconds rather than a single
        // one.
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);

        mLocClient.start();
        mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
        // Does nothing while mLoactionLatLng is null; it otherwise animates to the last fix and
        // switches the icon to its selected image.
        img_location_back_origin.setOnClickListener(v -> {
            //将地图的中心点移动到定位点
            if (mLoactionLatLng != null) {
                img_location_back_origin.setImageResource(R.drawable.back_origin_select);
                MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(mLoactionLatLng);
                mBaiduMap.animateMapStatus(u2);
            }
        });
    }

    @OnClick(R.id.iv_nav)
    public void iv_nav(){
        // Returns early on a second tap that comes too soon after the last one.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        List<String> stringList = new ArrayList<>();
        // The labels are added in a fixed order and only for installed packages; with two of the
        // apps installed the list has two entries.
        if (AppUtils.isAppInstalled(AUTONAVI_PACKAGENAME)){
            String mapItem = "高德地图";
            stringList.add(mapItem);
        }
        if (AppUtils.isAppInstalled(BAIDUMAP_PACKAGENAME)){
            String mapItem = "百度地图";
            stringList.add(mapItem);
        }
        if (AppUtils.isAppInstalled(QQMAP_PACKAGENAME)){
            String mapItem = "腾讯地图";
            stringList.add(mapItem);
        }
        String[] items = new String[stringList.size()];
        // The array is sized before this check, so when no app matches it has length zero and the
        // method shows a toast and returns without opening a popup.
        if (stringList.size() == 0){
            ToastUtils.showLong("没有发现第三方地图App");
            return;
        }
        stringList.toArray(items);
        new XPopup.Builder(this)
                .asBottomList("", items, (position, text) -> {
                    // The choice is made by the label text rather than its position, so each case
                    // string must match a label added above; the "地图" case does nothing.
                    switch (text){
                        case "百度地图":
                            invokeBaiDuMap();
                            break;
                        case "高德地图":
                            invokeAuToNaveMap();
                            break;
                        case "腾讯地图":
                            invokeQQMap();
                            break;
                        case "地图":
                            break;
                    }
                })
                .show();
    }

    private void invokeBaiDuMap(){
        // The result is read with index 0 as longitude and index 1 as latitude, so the URI below
        // puts locs[1] first.
        double[] locs = CoordinateUtils.bd09ToGcj02(lon, lat);
        try {
            // coord_type=gcj02 tells the receiving app how to read the converted point, and
            // Uri.encode keeps characters in the title from breaking the query string.
            Uri parse = Uri.parse("baidumap://map/geocoder?location=" + locs[1] + "," + locs[0] + "&name=" + Uri.encode(title) + "&coord_type=gcj02");
            Intent intent = new Intent();
            intent.setPackage(BAIDUMAP_PACKAGENAME);
            intent.setData(parse);
            // A failure to start the activity is caught and only logged, so the popup simply
            // closes.
            ActivityUtils.startActivity(intent);
        }catch (Exception e){
            LogUtils.e(TAG, e.getMessage());
        }
    }

    private void invokeAuToNaveMap() {
        double[] locs = CoordinateUtils.bd09ToGcj02(lon, lat);
        try {
            Uri parse = Uri.parse("androidamap://route?sourceApplication=" + AppUtils.getAppPackageName() + "&dlat=" + locs[1] + "&dlon=" + locs[0] + "&dname=" + Uri.encode(title) + "&dev=0&m=0&t=0");
            // A VIEW intent with the default category lets the system resolve the androidamap
            // scheme without naming a package.
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }
    private void invokeQQMap(){
        double[] loc = CoordinateUtils.bd09ToGcj02(lon, lat);
        try {
            Uri parse = Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(title) + "&tocoord=" + loc[1] + "," + loc[0] + "&referer=" + AppUtils.getAppPackageName());
            Intent intent = new Intent();
            intent.setData(parse);
            // No package is set here, so whatever app handles the qqmap scheme receives the route
            // request.
            ActivityUtils.startActivity(intent);
        }catch (Exception e){
            LogUtils.e(TAG, e.getMessage());
        }
    }
    //定位结果监听，异步获取定位结果
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // map view 销毁后不在处理新接收的位置
            if (bdLocation == null || bmapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            //地图的定位图层添加此定位点
            mBaiduMap.setMyLocationData(locData);
            Double locationLatitude = bdLocation.getLatitude();
            Double locationLongitude = bdLocation.getLongitude();
            // Each fix replaces the recentre target, so the button always goes to the latest
            // reported position.
            mLoactionLatLng = new LatLng(locationLatitude, locationLongitude);
            if (isFirstLoc) {
                isFirstLoc = false;
                // 首次定位时移动到目的地位置
                MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(latLng);
                mBaiduMap.animateMapStatus(u2);
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

    }

    @Override
    protected void onDestroy() {
        // The client is stopped first so that no further fixes arrive, then the location layer is
        // turned off, and the map view is destroyed before the superclass finishes.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
