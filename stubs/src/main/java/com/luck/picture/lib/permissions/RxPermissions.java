// Stands in for com.luck.picture.lib.permissions.RxPermissions of PictureSelector 2.x (the served v2.7.3-rc10 no longer has it).
package com.luck.picture.lib.permissions;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions and emits once: true when all of them are granted, false
 * otherwise. Already granted permissions answer at once without asking.
 */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (PermissionUtils.isGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            emitter.onNext(true);
                            emitter.onComplete();
                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> denied) {
                            emitter.onNext(false);
                            emitter.onComplete();
                        }
                    })
                    .request();
        });
    }

    public boolean isGranted(String permission) {
        return PermissionUtils.isGranted(permission);
    }
}
