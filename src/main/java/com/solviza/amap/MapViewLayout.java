/*
 * Map view group that lets a user choose one location and reports it as an AMap Tip. A location
 * can come from a single device fix, a map tap, coordinates given to transferLatlng, or a search
 * tip given to itemTouchPoi; each places the one selection marker, and all except the tip path
 * also start a reverse-geocode whose address becomes selectTip and a one-item list sent to the
 * PoiSearchListener. Text search sends its raw tips to the same listener. searchLatlonPoint ties
 * each geocode request to its answer. init must run after mapView is bound and before the marker,
 * camera or geocode methods.
 */
package com.solviza.amap;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.common.utils.ToastUtil;
import com.ixvimex.basis.base.ViewBase;
import com.ixvimex.basis.weight.DialogProgress;
import com.ixvimex.commonutils.KlogUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class MapViewLayout extends ViewBase implements LocationSource, AMapLocationListener, Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {


    /**
     * Null until init first runs; that null check makes map setup happen only once.
     */
    private AMap aMap;
    @ViewById
    MapView mapView;
    private Tip selectTip;
    /**
     * Reused one-element list for tap and fix results.
     */
    private List<Tip> touchTips;
    private UiSettings uiSettings;
    /**
     * Location-layer callback from the map; set by activate, cleared by deactivate, and
     * onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    /**
     * The single selection marker; removeMarker destroys it before a new one is placed.
     */
    private Marker marker;
    private AMapLocationClientOption mLocationOption;
    private PoiSearchListener poiSearchListener;
    private MyLocationStyle myLocationStyle;
    private Marker locationMarker;
    /**
     * Also overwritten by itemTouchPoi with the tip's point, which may be null.
     */
    private LatLonPoint searchLatlonPoint;
    private GeocodeSearch geocoderSearch;
    @Bean
    DialogProgress dialog;

    private Context ctx;
    /**
     * 用户在手动选择图标的时候 定位开关是关闭的
     */
    private boolean isNoLocation;

    public MapViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
    }

    public MapViewLayout(Context context) {
        super(context);
        ctx = context;
    }

    @Override
    public int getViewId() {
        return R.layout.view_map;
    }

    /**
     * 先调用此方法进行地图初始化
     */
    @Override
    public void init() {
        // Runs on every init call, with an empty bundle, so the map starts without saved state.
        mapView.onCreate(Bundle.EMPTY);
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            myLocationStyle = new MyLocationStyle();
            setUpMap();
        }
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap places the marker and looks up its address but leaves the camera where it
                // is.
                addPositionMarker(latLng);
                geoAddress(latLng);
            }
        });
        // Recreated on each init; geoAddress depends on it, so init must come before any tap or
        // fix handling.
        geocoderSearch = new GeocodeSearch(ctx);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Needs aMap, uiSettings and myLocationStyle already set, as init does; registering this
     * object as the location source means the map calls activate and deactivate on it.
     */
    private void setUpMap() {
        uiSettings.setZoomControlsEnabled(false);
        // 设置定位监听
        aMap.setLocationSource(this);
        // 是否显示定位按钮
        uiSettings.setMyLocationButtonEnabled(true);
        // 是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE));
    }


    /**
     * 在地图上添加marker
     */
    public void addMarker(LatLng latlng) {
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.purple_pin));
        // Anchor 0.5/0.5 centres the icon on latlng.
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        options.zIndex(20);
        // The reference is what removeMarker drops; calling addMarker directly leaves any earlier
        // marker on the map.
        marker = aMap.addMarker(options);
    }


    /**
     * 清除原有的定位图标
     */
    public void removeMarker() {
        if (marker != null) {
            marker.destroy();
            marker = null;
        }
    }

    /**
     * 选择正确位置
     */
    public void addPositionMarker(LatLng latlng) {
        // Remove first so at most one marker placed by this class remains.
        removeMarker();
        addMarker(latlng);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A client is built only when none exists, so repeated activation does not start a second
        // request.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(ctx);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            // One fix per client: another fix needs deactivate and then activate.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            // Destroyed and nulled so the next activate builds a fresh client.
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 移动镜头到指定坐标
     */
    public void moveCamera(double lat, double lng) {
        moveCamera(new LatLng(lat, lng));
    }

    /**
     * 移动镜头到指定坐标
     */
    public void moveCamera(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // isNoLocation is only ever set to true in this class, so once transferLatlng runs, every
        // later fix is ignored for this view's lifetime.
        if (isNoLocation || mListener == null || amapLocation == null)
            return;
        // Error code 0 is treated as success; any other code is only logged.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            LatLng curLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            // The camera follows the fix, then the marker and the address lookup use the same
            // point.
            moveCamera(curLatlng);
            addPositionMarker(curLatlng);
            geoAddress(curLatlng);

        } else {
            String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
            KlogUtil.e("AmapErr--->" + errText);
        }
    }

    /**
     * 将文本转化为Latlng
     */
    public void transferLatlng(String lat, String lng) {
        isNoLocation = true;
        // Double.valueOf throws for non-numeric text or null, after isNoLocation is already set
        // but before the camera or marker change.
        LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        moveCamera(latLng);
        addPositionMarker(latLng);
        geoAddress(latLng);
    }

    /**
     * 根据输入文字搜索listview
     */
    public void inputtipsQuery(String newText) {
        // Empty text sends no request; a null string would throw here.
        if (newText.length() > 0) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, "");
            Inputtips inputTips = new Inputtips(getContext(), inputquery);
            inputquery.setCityLimit(true);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // On success the raw tips go to the listener; a null list or a missing listener drops them
        // silently.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            if (list != null && poiSearchListener != null)
                poiSearchListener.updateListview(list);
        } else {
            // Failures show the numeric result code in a long toast.
            ToastUtil.showLong(ctx, "erroCode " + rCode);
        }
    }

    /**
     * 使用inputtip界面时 点击定位
     *
     * @param result 或是geocodeTip
     */
    public void itemTouchPoi(Tip result) {
        // The tip is stored even without a point; in that case the camera and marker stay where
        // they were.
        selectTip = result;
        searchLatlonPoint = result.getPoint();
        if (searchLatlonPoint != null) {
            LatLng searchLatlng = new LatLng(searchLatlonPoint.getLatitude(), searchLatlonPoint.getLongitude());
            moveCamera(searchLatlng);
            addPositionMarker(searchLatlng);
        }
    }

    /**
     * 触碰地图时定位
     */
    public void geoAddress(LatLng latLng) {
        dialog.show();
        // Kept in a field because onlyTouchUpdateList reads it when the result arrives; a result
        // whose query point no longer matches it (newer request or itemTouchPoi) is dropped.
        searchLatlonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Dismissed first so the progress dialog shown by geoAddress closes on success, failure
        // and dropped results alike.
        dialog.dismiss();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Every part of this chain must be non-null and the query point must equal the current
            // one; otherwise nothing is updated and no message is shown.
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null
                    && result.getRegeocodeQuery() != null
                    && result.getRegeocodeQuery().getPoint() != null
                    && result.getRegeocodeQuery().getPoint().equals(searchLatlonPoint)) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                onlyTouchUpdateList(regeocodeAddress);
            }
        } else {
            // Non-success codes appear as a short toast.
            ToastUtil.showShort(ctx, "error code is " + rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    public Tip getSelectTip() {
        return selectTip;
    }

    /**
     * 触碰地图使listview更新
     *
     * @param regeocodeAddress
     */
    private void onlyTouchUpdateList(RegeocodeAddress regeocodeAddress) {
        // Builds a tip from the geocoded address and the request point, replacing any tip chosen
        // from search.
        Tip tip = new Tip();
        tip.setName(regeocodeAddress.getFormatAddress());
        tip.setPostion(searchLatlonPoint);
        tip.setAdcode(regeocodeAddress.getAdCode());
        selectTip = tip;
        if (touchTips == null) {
            touchTips = new ArrayList<>();
        }
        // Cleared before adding, so the listener always receives exactly one item from this path.
        touchTips.clear();
        touchTips.add(tip);
        if (poiSearchListener != null)
            poiSearchListener.updateListview(touchTips);
    }

    /**
     * Receives both search results and the single tap or fix tip, so implementers see lists of
     * either kind.
     */
    public interface PoiSearchListener {
        public void updateListview(List<Tip> list);
    }

    public void setPoiSearchListener(PoiSearchListener poiSearchListener) {
        this.poiSearchListener = poiSearchListener;
    }
}
