/*
 * Static helpers for ending a session, reading location and small checks. logout takes down the
 * signed-in state in a fixed order: activities, the entry screen, stored user data, the Room
 * database and the IM session, then it fetches a fresh token and stores it back in UserShared.
 * getLocation2 returns a last known network or GPS fix, and otherwise leaves the caller's listener
 * registered for updates. updateLocation caches the coordinates and reports the city to the server
 * only while no city has been stored. isSameDay compares calendar days, and opPermissionUtils
 * sends the user to the app's system settings page.
 */
package com.garrotro.lovechat.tools;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.data.room.AppRoomDatabase;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.haonan.LocationUtils;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.LocalDate;

public class AppUtils {

    /**
     * Passed as minDistance to both provider registrations in getLocation2, so updates closer than
     * this to the previous one are held back.
     */
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 100;   // unit m
    /**
     * Minimum interval in milliseconds between updates delivered to the listener that getLocation2
     * registers.
     */
    private static final long MIN_TIME_BETWEEN_UPDATES = 1000 * 2 * 1;  // 2s

    /**
     * 职责：退出登录
     */
    public static void logout(Context context, String msg) {
        // 关闭所有activity
        ActivityUtils.finishAllActivities();

        // Activities are finished before the entry screen starts, so it is the only screen left.
        // The intent carries the message itself as a boolean extra key, plus a "tt" flag.
        Intent intent = new Intent(context, EntranceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // For starting activity from non-activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);  // 重置任务栈
        intent.putExtra(msg, true);
        intent.putExtra("tt", true);
        ToastUtils.showLong(msg);
        ActivityUtils.startActivity(intent);

        // User data is dropped only after the entry screen has been launched. The Room instance
        // and the IM session are closed after it.
        UserShared.with().logout();

        // 清除room数据库
        AppRoomDatabase.getInstance(context).destroyInstance();
        //tx service offline
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            // Both IM logout callbacks are empty, so a failure is not reported anywhere and the
            // steps after this do not wait for the result.
            @Override
            public void onError(int i, String s) {
                //失败回调
            }

            @Override
            public void onSuccess() {
                //成功回调

            }
        });

        // A new token is requested right after the local logout. The request runs on the io
        // scheduler and the result is handled on the main thread. Only a response with non-null
        // data replaces the stored token; any other response leaves it as is.
        App.getService().get_token("YOUR_TOKEN_KEY")  // 请求服务器
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResp -> {
                    // 成功
                    if (baseResp.getData() != null) {
                        UserShared.with().updateToken(baseResp.getData().getToken());
                    }
                });
    }


    /**
     * 获取location数据
     */
    public static Location getLocation2(Context context, LocationListener mLocationListener) {
        LocationManager locationManager;
        Location location = null;
        // Any exception from the location service, such as a SecurityException when location
        // permission is missing, is printed and the method returns null.
        try {
            locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            // 强制弹窗
            if (!LocationUtils.isLocationEnabled()) {
                // When location services are off, only this dialog is shown and the method returns
                // null. Confirming opens the system location settings; cancelling does nothing.
                AppStringUtil.showConfirm(context, "请打开定位功能", "确定", "取消", true, new AppStringUtil.ConfirmCallback() {
                    @Override
                    public void doit() {
                        LocationUtils.openGpsSettings();
                    }

                    @Override
                    public void doClose() {

                    }
                });
            } else {
                if (LocationUtils.isLocationEnabled()) {
                    // The network provider is tried first. requestLocationUpdates without a Looper
                    // argument needs a calling thread that has a Looper, such as the main thread.
                    // The listener is removed only when a last known fix exists, so otherwise the
                    // caller receives later fixes through it.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BETWEEN_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, mLocationListener);

                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (location != null) {
                            locationManager.removeUpdates(mLocationListener);
                            return location;
                        }
                    }
                }

                // GPS is tried only when the network attempt gave no fix. If both last known
                // locations are null, the method returns null and the listener stays registered
                // with every provider it was added to, so removing it is left to the caller.
                if (LocationUtils.isGpsEnabled() && location == null) {
                    locationManager
                            .requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                    MIN_TIME_BETWEEN_UPDATES,
                                    MIN_DISTANCE_CHANGE_FOR_UPDATES, mLocationListener);

                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                        if (location != null) {
                            locationManager.removeUpdates(mLocationListener);
                            return location;
                        }
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return location ;
    }

    /**
     * 更新收集的定位信息
     * @param lat
     * @param lon
     */
    public static void updateLocation(double lat, double lon) {
        // 缓存经纬度
        UserShared.with().updateLat(String.valueOf(lat));
        UserShared.with().updateLon(String.valueOf(lon));

        // 解析
        String provice = LocationUtils.getProvince(lat, lon);
        String city = LocationUtils.getLocality(lat, lon);
        // 检查是否已经更新过地理位置了
        if(!StringUtils.isEmpty(UserShared.with().getUpdateCity())) {
            // Latitude and longitude are cached on every call, but the server is told only while
            // no city is stored. Once a non-empty city has been saved, later calls stop here.
            return;
        }

        // The city is stored before the request is sent and the observer ignores the outcome, so
        // later calls do not resend while that city stays stored. Longitude is passed before
        // latitude.
        UserShared.with().updateCity(city);
        // 后台
        App.getService().update_position(String.valueOf(lon), String.valueOf(lat), provice, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> baseResp) {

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
     * Both epoch-millisecond values become calendar dates in the default time zone. So 23:59 and
     * 00:01 of the next local day give false even though they are two minutes apart, while 00:01
     * and 23:59 of the same day give true.
     */
    public static boolean isSameDay(long time0, long time1) {
        LocalDate day0 = new LocalDate(time0);
        LocalDate day1 = new LocalDate(time1);
        return day0.equals(day1);
    }

    // 开通权限
    public static void opPermissionUtils(Context context, String msg) {
        // Confirming opens this app's detail page in system settings, built from its package name;
        // cancelling does nothing. The activity is started from context as given, without
        // FLAG_ACTIVITY_NEW_TASK, so context should be an Activity.
        AppStringUtil.showConfirm(context, msg, "去开通", "取消", false, new AppStringUtil.ConfirmCallback() {
            @Override
            public void doit() {
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                context.startActivity(intent);
            }

            @Override
            public void doClose() {

            }
        });
    }
}
