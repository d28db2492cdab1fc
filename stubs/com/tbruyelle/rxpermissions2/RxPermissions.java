// Stand-in for the RxPermissions library (not served by any registry): request(...) emits true once when every
// permission is (or becomes) granted, false otherwise. Missing permissions are asked for through a headless
// fragment, whose onRequestPermissionsResult completes the Observable.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                Context context = fragment.getContext();
                if (context == null) {
                    emitter.onError(new IllegalStateException("RxPermissions host is not attached"));
                    return;
                }
                if (isGranted(context, permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                FragmentManager fm = fragment.getChildFragmentManager();
                RxPermissionsFragment headless = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
                if (headless == null) {
                    headless = new RxPermissionsFragment();
                    // Unlike the library, which has its fragment added at once, this commit may
                    // not have run yet when request is called, so RxPermissionsFragment keeps the
                    // permissions until its onCreate.
                    fm.beginTransaction().add(headless, TAG).commitAllowingStateLoss();
                }
                headless.request(permissions, emitter);
            }
        });
    }

    static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
