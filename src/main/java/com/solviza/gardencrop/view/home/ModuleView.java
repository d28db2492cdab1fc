/*
 * Home-screen set of module entries that turns taps into callbacks on a ModuleListener. After its
 * child views are bound, AfterViews reads the user's mapper role once and shows either the
 * growth-log entry or the physical-control entry, never both. Every tap goes through click first,
 * which blocks visitors with a toast and otherwise dispatches by view id in ModuleViewClick. A
 * hosting fragment can call openGuide to show a first-time guide anchored on the farm-archives
 * entry.
 */
package com.solviza.gardencrop.view.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.common.utils.ToastUtil;
import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.interfac.ModuleListener;
import com.solviza.gardencrop.manager.NewbieGuideManager;
import com.solviza.gardencrop.manager.UserManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ModuleView extends ViewBase {

    /**
     * Optional. While it is null, taps from non-visitors do nothing.
     */
    private ModuleListener moduleListener;
    @ViewById(R.id.ll_farm_archives)
    LinearLayout ll_farm_archives;
    @ViewById(R.id.ll_growth_log)
    LinearLayout ll_growth_log;
    @ViewById(R.id.ll_physical_control)
    LinearLayout ll_physical_control;
    /**
     * Starts as true but is overwritten in AfterViews, so before that it does not reflect the
     * user's role.
     */
    private boolean isMapper = true;
    private Context ctx;

    public ModuleView(Context context) {
        super(context);
        ctx = context;
    }

    public ModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
    }

    public void setModuleListener(ModuleListener moduleListener) {
        this.moduleListener = moduleListener;
    }

    @Override
    public int getViewId() {
        return R.layout.view_module;
    }

    @Override
    public void init() {
    }

    @AfterViews
    public void AfterViews() {
        isMapper = UserManager.get().isMapper(ctx);
        // The two entries are mutually exclusive: a mapper sees growth log and anyone else sees
        // physical control.
        ll_growth_log.setVisibility(isMapper ? VISIBLE : GONE);
        ll_physical_control.setVisibility(isMapper ? GONE : VISIBLE);
    }


    @Click({R.id.ll_farm_archives, R.id.ll_service_plan, R.id.ll_growth_log
            , R.id.ll_agricultural_records, R.id.ll_physical_control})
    public void click(View v) {
        // The visitor check runs before the id switch, so visitors get the same rejection toast
        // for every entry, including farm archives.
        if (UserManager.get().isVisitor(getContext())) {
            ToastUtil.showShort(getContext(), R.string.visit_reject);
        } else {
            ModuleViewClick(v);
        }
    }

    private void ModuleViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_farm_archives:
                if (moduleListener != null) {
                    moduleListener.farmArchivesClick();
                }
                break;
            case R.id.ll_service_plan:
                if (moduleListener != null) {
                    moduleListener.servicePlanClick();
                }
                break;
            case R.id.ll_growth_log:
                if (moduleListener != null) {
                    moduleListener.growthLogClick();
                }
                break;
            case R.id.ll_physical_control:
                if (moduleListener != null) {
                    moduleListener.phycialControlClick();
                }
                break;
            case R.id.ll_agricultural_records:
                if (moduleListener != null) {
                    moduleListener.agriculturalRecordsClick();
                }
                break;
            // Any id other than the five handled ones has no effect.
            default:
                break;
        }
    }

    public void openGuide(Fragment fragment) {
        if (UserManager.get().isMapperIdentitySucessFirst(ctx)) {
            // The flag is cleared before the guide opens, so the guide is shown once each time the
            // flag reads true.
            UserManager.get().setMapperIdentitySucessFirst(ctx, false);

            NewbieGuideManager.openGuide(fragment, ll_farm_archives);
        }
    }
}
