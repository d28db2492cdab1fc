// Stand-in for the RxPermissions library (not served by any registry): the headless fragment that asks for the
// permissions and hands the answer to the waiting emitters.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {

    private final SparseArray<ObservableEmitter<Boolean>> waiting = new SparseArray<>();
    private final SparseArray<String[]> pending = new SparseArray<>();
    private int nextCode = 1;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    /** Asks now when attached, otherwise as soon as onCreate runs. */
    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        int code = nextCode;
        // Each request gets its own code, cycling 1 to 200 and back to 1 (200 % 200 + 1 = 1), and
        // answers find their emitter by code; the library's fragment asks with one fixed code and
        // matches answers by permission name.
        nextCode = nextCode % 200 + 1;
        waiting.put(code, emitter);
        if (isAdded()) {
            requestPermissions(permissions, code);
        } else {
            pending.put(code, permissions);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < pending.size(); i++) {
            requestPermissions(pending.valueAt(i), pending.keyAt(i));
        }
        pending.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ObservableEmitter<Boolean> emitter = waiting.get(requestCode);
        if (emitter == null) {
            return;
        }
        waiting.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
