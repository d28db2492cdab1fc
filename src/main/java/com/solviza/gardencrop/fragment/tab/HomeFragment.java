/*
 * Builds the home tab: a pull-to-refresh screen with a weather header, a module grid, workbench
 * reminder panels and a warnings-and-advice panel. Each refresh asks for location permission and,
 * once it is granted and a location is found, fills the header with the city, a place message and
 * the weather. The same refresh also loads workbench reminders and the notice summary, and checks
 * for an app update. Every request's onAfter, and any permission or location failure, calls
 * refreshComplete. EventBus registration happens in onCreateView and is undone in onDestroy. Push
 * events rerun the whole refresh, while work-log events reload only the reminders.
 */
package com.solviza.gardencrop.fragment.tab;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.ixvimex.basis.base.FragmentBase;
import com.ixvimex.commonutils.KlogUtil;
import com.solviza.amap.location.LocationCallBackListener;
import com.solviza.amap.location.LocationHelper;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.activity.weather.WeatherDetailActivity;
import com.solviza.gardencrop.bean.CashNotice;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.HomePlace;
import com.solviza.gardencrop.bean.Notice;
import com.solviza.gardencrop.bean.Remind;
import com.solviza.gardencrop.bean.WeatherVo;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.event.JpushEvent;
import com.solviza.gardencrop.event.RefreshWorkLogEvent;
import com.solviza.gardencrop.fragment.home.ServiceWarnFragment_;
import com.solviza.gardencrop.fragment.home.WarnAdviceOneFragment_;
import com.solviza.gardencrop.fragment.home.WarnAdviceThrFragment_;
import com.solviza.gardencrop.fragment.home.WarnAdviceTwoHFragment_;
import com.solviza.gardencrop.fragment.home.WarnAdviceTwoVFragment_;
import com.solviza.gardencrop.fragment.home.WorkVerifyFragment_;
import com.solviza.gardencrop.fragment.home.WorkWarnFragment_;
import com.solviza.gardencrop.interfac.ModuleListener;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.service.CheckVersionService;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.FragmentsUtils;
import com.solviza.gardencrop.util.WebUtil;
import com.solviza.gardencrop.view.home.ModuleView_;
import com.solviza.gardencrop.view.home.WeatherHeadView_;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class HomeFragment extends FragmentBase implements ModuleListener {

    /**
     * Injected by AndroidAnnotations; its updateApp runs at the start of every refresh.
     */
    @Bean
    CheckVersionService checkVersionService;
    @ViewById(R.id.refreshLayout)
    SmoothRefreshLayout smoothRefreshLayout;
    @ViewById(R.id.view_weather)
    WeatherHeadView_ weatherHeadView;
    @ViewById(R.id.view_module)
    ModuleView_ moduleView;
    @ViewById(R.id.ll_contain)
    LinearLayout containLl;
    @ViewById(R.id.ll_warn_contain)
    LinearLayout warnContainLl;

    /**
     * Created only for visitor or mapper users, so it stays null for everyone else and must be
     * null-checked before use.
     */
    private ServiceWarnFragment_ serviceWarnFragment;
    private WorkWarnFragment_ workWarnFragment;
    /**
     * Like serviceWarnFragment, this exists only for visitors or mappers.
     */
    private WorkVerifyFragment_ workVerifyFragment;
    private RxPermissions rxPermissions;
    /**
     * These ids are read once in AfterViews and reused by every request and web link until the
     * view is rebuilt.
     */
    private String serviceCentraId;
    private String farmId, userId;
    /**
     * Holds the warning panel chosen from the last notice response; it is null when all three
     * lists came back empty.
     */
    private Fragment fragment;
    //预警与建议
    private List<CashNotice> weatherWarns, pestWarns, expertAdvices;
    /**
     * Each flag is true only when its list is non-null and has at least one item.
     */
    private boolean weatherBl, pestBl, expertBl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard is needed because onCreateView can run again for the same fragment instance,
        // and EventBus rejects a second registration of one subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fg_home;
    }

    @Override
    protected void onLoaded() {
    }

    /**
     * The permission helper and the three ids must be set before autoRefresh below, because the
     * refresh listener reads them.
     */
    @AfterViews
    public void AfterViews() {
        rxPermissions = new RxPermissions(this);
        serviceCentraId = UserManager.get().getServiceCentraId(getContext());
        farmId = UserManager.get().getFarmId(getContext());
        userId = UserManager.get().getUserId(getContext());

        smoothRefreshLayout.setHeaderView(new ClassicHeader<>(getContext()));
        // A refresh starts several independent requests, and each one may end the refresh
        // indicator when it finishes.
        smoothRefreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                addLocationPermisstion();
                getWorkbenchRemind();
                selectCashNoitceMessageList();
                checkVersionService.updateApp();
            }

            @Override
            public void onRefreshComplete(boolean isSuccessful) {
                // The module guide opens 200 ms after the refresh ends; the null check covers a
                // view that is gone by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (moduleView != null)
                            moduleView.openGuide(HomeFragment.this);
                    }
                }, 200);
            }
        });
        // Starts the first load through the listener above, so the screen fills without a manual
        // pull.
        smoothRefreshLayout.autoRefresh();

        moduleView.setModuleListener(this);
        // The role check decides which reminder panels exist: a visitor or mapper gets all three,
        // and anyone else gets only the work-warn panel.
        if (UserManager.get().isVisitor(getContext()) || UserManager.get().isMapper(getContext()))
            serviceWarnFragment = (ServiceWarnFragment_) addFragmentByTag("ServiceWarnFragment", ServiceWarnFragment_.launch());
        workWarnFragment = (WorkWarnFragment_) addFragmentByTag("WorkWarnFragment", WorkWarnFragment_.launch());
        if (UserManager.get().isVisitor(getContext()) || UserManager.get().isMapper(getContext()))
            workVerifyFragment = (WorkVerifyFragment_) addFragmentByTag("WorkVerifyFragment", WorkVerifyFragment_.launch());
        //头部天气
        weatherHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentManager.go(getContext(), WeatherDetailActivity.class);
            }
        });
    }

    /**
     * When a location is found, the city goes into the header, and the place message and weather
     * are requested. A failed location only ends the refresh.
     */
    private void location() {
        LocationHelper.get(getContext()).startLocation(new LocationCallBackListener() {
            @Override
            public void onLocationSuccess(AMapLocation loc) {
                weatherHeadView.setPlaceName(loc.getCity());
                getHomePagePlaceMsg();
                // Appending an empty string turns each double into text, and longitude is passed
                // before latitude.
                getWeather(loc.getLongitude() + "", loc.getLatitude() + "");
            }

            @Override
            public void onLocationFail() {
                refreshComplete();
            }
        });
    }

    /**
     * RxPermissions emits true only if both coarse and fine location were granted. A denial logs
     * an error and ends the refresh without requesting weather.
     */
    private void addLocationPermisstion() {
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            location();
                        } else {
                            KlogUtil.e("获取定位权限失败");
                            refreshComplete();
                        }
                    }
                });
    }

    /**
     * Adds the fragment into ll_contain under the tag and returns the result from FragmentsUtils,
     * which callers cast back to the concrete type.
     */
    private Fragment addFragmentByTag(String tag, @NonNull Fragment newFragment) {
        return FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, newFragment, tag);
    }

    /**
     * Only the share button is bound; it opens the add-farm-location screen with two empty
     * arguments.
     */
    @Click(R.id.btn_share)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                IntentManager.goAddFarmLocationView("", "", getContext());
                break;
        }
    }


    /**
     * 消息汇总（天气预警、病虫预警、专家建议）、
     */
    private void selectCashNoitceMessageList() {
        // Visitors return before any request is sent, so for them the refresh is ended by the
        // other calls.
        if (UserManager.get().isVisitor(getContext()))
            return;
        OkGoRequest.get().selectCashNoitceMessageList(userId, farmId, serviceCentraId, new CommonCallback() {
            @Override
            public void onSucess(String jsonData) {
                Notice notice = JSON.parseObject(jsonData, Notice.class);
                if (notice != null) {
                    //天气预警
                    weatherWarns = notice.getWeatherWarns();
                    //病虫预警
                    pestWarns = notice.getPestWarns();
                    //专家建议
                    expertAdvices = notice.getExpertAdvices();
                    // For example, two weather warnings, a null pest list and an empty expert list
                    // give weatherBl true and the other two false. That selects the single-list
                    // panel with "cashwarning" and the weather list.
                    weatherBl = !(weatherWarns == null || weatherWarns.isEmpty());
                    pestBl = !(pestWarns == null || pestWarns.isEmpty());
                    expertBl = !(expertAdvices == null || expertAdvices.isEmpty());
                    // The seven non-empty combinations are mutually exclusive, so exactly one of
                    // the branches below assigns fragment.
                    if (!weatherBl && !pestBl && !expertBl) {
                        fragment = null;
                    } else {
                        if (weatherBl && !pestBl && !expertBl)
                            fragment = WarnAdviceOneFragment_.launch("cashwarning", weatherWarns);
                        if (!weatherBl && pestBl && !expertBl)
                            fragment = WarnAdviceOneFragment_.launch("cashillnesspest", pestWarns);
                        if (!weatherBl && !pestBl && expertBl)
                            fragment = WarnAdviceOneFragment_.launch("expertadvice", expertAdvices);
                        if (weatherBl && pestBl && !expertBl)
                            fragment = WarnAdviceTwoHFragment_.launch(weatherWarns, pestWarns);
                        if (weatherBl && !pestBl && expertBl)
                            fragment = WarnAdviceTwoVFragment_.launch("cashwarning", weatherWarns, expertAdvices);
                        if (!weatherBl && pestBl && expertBl)
                            fragment = WarnAdviceTwoVFragment_.launch("cashillnesspest", pestWarns, expertAdvices);
                        if (weatherBl && pestBl && expertBl)
                            fragment = WarnAdviceThrFragment_.launch(weatherWarns, pestWarns, expertAdvices);
                    }
                    // The container is cleared before the new panel is added under the fixed tag,
                    // so a panel from an earlier refresh does not stay behind. If notice parsed to
                    // null, this block is skipped and the old panel remains.
                    warnContainLl.removeAllViews();
                    if (fragment != null)
                        FragmentsUtils.addFragment(getChildFragmentManager(),
                                R.id.ll_warn_contain, fragment, "WarnAdviceFragment");
                }
            }

            // Ends the refresh whether or not the response produced a usable notice.
            @Override
            public void onAfter(String jsonData, Exception e) {
                super.onAfter(jsonData, e);
                refreshComplete();
            }
        });
    }

    /**
     * The null check covers callbacks that arrive after the view has been torn down.
     */
    private void refreshComplete() {
        if (smoothRefreshLayout != null)
            smoothRefreshLayout.refreshComplete();
    }

    /**
     * Mappers open the farm archive. Other users open a web page chosen by farm type: "0" gives
     * the demo garden and "1" gives the farm detail, each with the farm id and serviceCentraId
     * appended. Any other value does nothing.
     */
    @Override
    public void farmArchivesClick() {
        if (UserManager.get().isMapper(getContext())) {
            IntentManager.goFarmArchive(getContext());
        } else {
            String farmType = UserManager.get().getFarmType(getContext());
            if (farmType.equals("0")) {
                IntentManager.goBaseWeb(getContext(), WebUrlValue.DEMO_GARDEN + WebUtil.addId(farmId + "") + "&serviceCentraId=" + serviceCentraId);
            }
            if (farmType.equals("1")) {
                IntentManager.goBaseWeb(getContext(), WebUrlValue.FARM_DETAIL + WebUtil.addId(farmId + "") + "&serviceCentraId=" + serviceCentraId);
            }
        }
    }

    /**
     * Mappers get the general service plan. Farmers get the farmer version with their stored Farm,
     * which may be null.
     */
    @Override
    public void servicePlanClick() {
        if (UserManager.get().isMapper(getContext())) {
            IntentManager.goServePlan(getContext());
        } else {
            Farm farm = UserManager.get().getFarm(getContext());
            if (farm == null)
                IntentManager.goServePlanForFarmer(getContext(), null);
            else IntentManager.goServePlanForFarmer(getContext(), farm);
        }
    }

    @Override
    public void growthLogClick() {
        IntentManager.goGrowLogView(getContext());
    }

    /**
     * Mappers get no action here; other users open the weather station list for their farm.
     */
    @Override
    public void phycialControlClick() {
        if (!UserManager.get().isMapper(getContext()))
            IntentManager.goWeatherStationList(getContext(), farmId);
    }

    @Override
    public void agriculturalRecordsClick() {
        IntentManager.goFarmWorkRecordsView("", "", getContext());
    }

    /**
     * A push event reruns the full refresh, which includes location, weather, reminders, notices
     * and the update check.
     */
    @Subscribe
    public void JpushEvent(JpushEvent jpushEvent) {
        if (smoothRefreshLayout != null)
            smoothRefreshLayout.autoRefresh();
    }

    /**
     * After a work-log change, only the reminder panels are reloaded and the rest of the screen
     * stays as it is.
     */
    @Subscribe
    public void RefreshWorkLogEvent(RefreshWorkLogEvent refreshWorkLogEvent) {
        getWorkbenchRemind();
    }

    /**
     * 工作台提醒
     */
    private void getWorkbenchRemind() {
        // Visitors skip this request, just as they skip the notice summary.
        if (UserManager.get().isVisitor(getContext()))
            return;
        OkGoRequest.get().getWorkbenchRemind(farmId, serviceCentraId, new CommonCallback() {
            @Override
            public void onSucess(String jsonData) {
                // Each part of the reminder goes to its own panel. The null checks matter because
                // two of the panels exist only for visitors and mappers.
                Remind remind = JSON.parseObject(jsonData, Remind.class);
                if (remind != null) {
                    if (serviceWarnFragment != null)
                        serviceWarnFragment.setData(remind.getServiceRemind());
                    if (workWarnFragment != null)
                        workWarnFragment.setData(remind.getFarmingRemind());
                    if (workVerifyFragment != null)
                        workVerifyFragment.setData(remind.getFarmingCheck());
                }
            }

            @Override
            public void onAfter(String jsonData, Exception e) {
                super.onAfter(jsonData, e);
                refreshComplete();
            }
        });
    }

    /**
     * 获取天气
     */
    private void getWeather(String lon, String lat) {
        // The parsed weather is passed to the header even when parsing returns null.
        OkGoRequest.get().getWeather(lon, lat, new CommonCallback() {
            @Override
            public void onSucess(String jsonData) {
                WeatherVo weatherVo = JSON.parseObject(jsonData, WeatherVo.class);
                weatherHeadView.setWeather(weatherVo);
            }

            @Override
            public void onAfter(String jsonData, Exception e) {
                super.onAfter(jsonData, e);
                refreshComplete();
            }
        });
    }

    /**
     * 地址转换名字
     */
    private void getHomePagePlaceMsg() {
        // This request takes no arguments and runs only after a location is found, right after the
        // header receives the city.
        OkGoRequest.get().getHomePagePlaceMsg(new CommonCallback() {
            @Override
            public void onSucess(String jsonData) {
                HomePlace homePlace = JSON.parseObject(jsonData, HomePlace.class);
                if (homePlace != null)
                    weatherHeadView.setMapperName(homePlace);
            }

            @Override
            public void onAfter(String jsonData, Exception e) {
                super.onAfter(jsonData, e);
                refreshComplete();
            }
        });
    }

    /**
     * Unregisters from EventBus so pushes stop reaching a destroyed fragment, and releases the
     * location helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocationHelper.get(getContext()).destroyLocation();
    }
}
