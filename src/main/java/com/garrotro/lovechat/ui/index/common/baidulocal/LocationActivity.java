/*
 * Shows the device position on a Baidu map and returns it to the caller. initData sets up the map
 * and starts a LocationClient that reports with GPS on, addresses included and coordinates in
 * bd09ll. MyLocationListener stores each fix in latitude, longitude and address and moves the
 * map's location marker, and tv_send hands back the last stored values. Sending is refused until
 * an address exists, and onDestroy stops the client before destroying the map view.
 */
package com.garrotro.lovechat.ui.index.common.baidulocal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;

/**
 * 发送位置: locates the device and, on 发送, returns the fix to the caller as the result extras
 * latitude, longitude (double, bd09ll, the frame the map bubble and BaiduMapNavActivity use) and
 * address (String). Leaving without sending returns RESULT_CANCELED.
 */
public class LocationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.map_view)
    MapView bmapView;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Taken from bmapView in initData; the listener uses it to draw every fix.
     */
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * One listener instance, registered once with mLocClient in initData.
     */
    private final MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * Only the first usable fix pans the map; later fixes move the marker without pulling the view
     * back.
     */
    private boolean isFirstLoc = true;

    /**
     * The latest fix; address stays null until one with an address has arrived.
     */
    private double latitude, longitude;
    private String address;

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_location, null);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setPaddingSmart(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar_title.setText("发送位置");
        tv_address.setText("正在定位...");

        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The zoom is set once here; the first fix only pans, because newLatLng keeps the current
        // zoom.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17.0f));
        // Needed for setMyLocationData in the listener to draw the position marker.
        mBaiduMap.setMyLocationEnabled(true);

        // Uses the application context, so the client does not hold the activity itself.
        mLocClient = new LocationClient(this.getApplicationContext());
        mLocClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        // Repeats every 5000 ms until onDestroy stops it; each fix overwrites the stored values.
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @OnClick(R.id.tv_send)
    public void tv_send() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // address doubles as the readiness flag: latitude and longitude start at 0.0, so sending
        // before an address arrives would return 0,0.
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showLong("正在定位，请稍候");
            return;
        }
        Intent data = new Intent();
        data.putExtra("latitude", latitude);
        data.putExtra("longitude", longitude);
        data.putExtra("address", address);
        // Only this path sets RESULT_OK; back and the toolbar arrow finish with the default
        // result.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped before the map view is destroyed, so no new fix is handed to a
        // MapView that is already gone.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        super.onDestroy();
    }

    //定位结果监听，异步获取定位结果
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The map view is gone once the activity unbinds, so late fixes are dropped.
            if (bdLocation == null || bmapView == null) {
                return;
            }
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            // The full street address when the SDK has one, else province and city.
            address = bdLocation.getAddrStr();
            // Example: with no street address, province 广东省 and city 深圳市, this gives 广东省深圳市; a
            // null province gives just the city, and a null city leaves address empty.
            if (TextUtils.isEmpty(address) && bdLocation.getCity() != null) {
                address = (bdLocation.getProvince() == null ? "" : bdLocation.getProvince()) + bdLocation.getCity();
            }
            // An empty address keeps tv_send refusing, even though latitude and longitude have
            // already been updated.
            tv_address.setText(TextUtils.isEmpty(address) ? "无法获取到您的位置信息" : address);

            // The fix radius becomes the accuracy circle drawn around the marker.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(latitude)
                    .longitude(longitude).build();
            mBaiduMap.setMyLocationData(locData);
            // Flipped only by a fix that passed the null checks, so dropped callbacks do not use
            // up the first recentring.
            if (isFirstLoc) {
                isFirstLoc = false;
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
            }
        }
    }

    /**
     * Nothing is injected at activity level.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
