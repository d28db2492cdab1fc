// Stand-in for the AMap search SDK: input tips answered from the shipped place list,
// delivered asynchronously on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                List<Tip> tips = new ArrayList<>();
                String city = query.getCityLimit() ? query.getCity() : null;
                // Places are matched by substring against the fixed place list, not by the online
                // POI search.
                for (Places.Place p : Places.search(query.getKeyword(), city)) {
                    Tip tip = new Tip();
                    tip.setName(p.city + p.district);
                    tip.setAddress(p.address());
                    tip.setDistrict(p.province + p.city + p.district);
                    tip.setAdcode(p.adcode);
                    tip.setPostion(new LatLonPoint(p.lat, p.lon));
                    tips.add(tip);
                }
                // This always reports success, even for an empty list.
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
