/*
 * Shows the read-only detail of one executed plan step, identified by the id in the host intent.
 * After injection it asks WorkDetailService for the detail and receives it through doWorkDetail.
 * That callback fills the text views, the standard and photo views, and a child fragment chosen by
 * the activity's first-level id. A RefreshWorkLogEvent on the bus fetches the same id again, so
 * changes made elsewhere are redrawn here, and editClick opens the editor for this id.
 */
package com.solviza.gardencrop.fragment.farmwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvimex.basis.base.FragmentBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.WorkDetail;
import com.solviza.gardencrop.event.RefreshWorkLogEvent;
import com.solviza.gardencrop.fragment.farmwork.review.CropProtectionReviewFragment;
import com.solviza.gardencrop.fragment.farmwork.review.RecoveryReviewFragment;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.WorkDetailService;
import com.solviza.gardencrop.util.FragmentsUtils;
import com.solviza.gardencrop.view.PhotoMediaListView_;
import com.solviza.gardencrop.view.WorkStandardView_;
import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class ReviewFarmWorkFragment extends FragmentBase implements WorkDetailService.WorkDetailListener {
    /**
     * Injected by AndroidAnnotations before AfterInject runs, so it can be used there.
     */
    @Bean
    public WorkDetailService workDetailService;
    @ViewById(R.id.view_work_standard)
    WorkStandardView_ view_work_standard;
    @ViewById(R.id.view_photo)
    PhotoMediaListView_ photoMediaListView;
    @ViewById(R.id.ll_contain)
    LinearLayout ll_contain;
    @ViewById(R.id.tv_land_name)
    TextView landNameTv;
    @ViewById(R.id.tv_phenological)
    TextView phenologicalTv;
    @ViewById(R.id.tv_activityTime)
    TextView tv_activityTime;
    @ViewById(R.id.tv_execName)
    TextView tv_execName;
    @ViewById(R.id.tv_activityName)
    TextView tv_activityName;
    @ViewById(R.id.tv_executeCondition)
    TextView tv_executeCondition;

    /**
     * Set only when the host has an intent. Otherwise it stays null, and both refreshWorkLogEvent
     * and editClick pass null.
     */
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_review_farm_work;
    }

    @Override
    protected void onLoaded() {

    }

    @AfterInject
    public void AfterInject() {
        // Without an intent no listener is set and nothing is requested, so the views keep their
        // layout defaults.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            workDetailService.setWorkDetailListener(this);
            // The request starts before the views are bound. dealData writes to the views, so it
            // relies on the answer arriving after AfterViews.
            workDetailService.getPlantSchemeExec(id);
        }
    }

    private void dealData(WorkDetail workDetail) {
        landNameTv.setText(workDetail.getLandName());
        phenologicalTv.setText(workDetail.getPhenologicalPeriodDetailedName());
        tv_activityTime.setText(workDetail.getActivityTime());
        tv_execName.setText(workDetail.getExecName());
        tv_activityName.setText(workDetail.getActivityName());
        tv_executeCondition.setText(workDetail.getExecuteCondition());
        view_work_standard.setContent(workDetail.getOperationStandard());
        view_work_standard.setLineVisible(false);
        photoMediaListView.setRemark(true, workDetail.getRemarks());
        List<MediaBean> operateDisplays = workDetail.getOperateDisplays();
        // Each media list is applied only when present; a null list leaves the view's current
        // content in place.
        if (operateDisplays != null) {
            view_work_standard.setData(operateDisplays);
        }
        List<MediaBean> displays = workDetail.getDisplays();
        if (displays != null) {
            photoMediaListView.setData(displays);
        }
        int type = workDetail.getActivityFirstId();
        // Clears the container's views before a new child is added, so a refresh does not show two
        // side by side.
        ll_contain.removeAllViews();
        // Types 2 and 4 show the agricultural name and the method. Type 5 shows amount plus unit,
        // and harvest with "h" appended: amount 3, unit kg and harvest 2 give "3kg" and "2h". Type
        // 6 uses the recovery layout. Any other value adds nothing.
        switch (type) {
            case 2:
                addFragment(2, workDetail.getAgriculturalName(), workDetail.getOperationMethodName());
                break;
            case 4:
                addFragment(4, workDetail.getAgriculturalName(), workDetail.getOperationMethodName());
                break;
            case 5:
                addFragment(5, workDetail.getApplicationAmount() + workDetail.getUnit(), workDetail.getHarvest() + "h");
                break;
            case 6:
                FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, RecoveryReviewFragment.launch(workDetail.getApplicationAmount(), workDetail.getSugarDegree(), workDetail.getOperationMethodName()), "");
                break;
        }
    }

    private void addFragment(int type, String firstValue, String secondValue) {
        // The child goes into ll_contain through the child fragment manager, with an empty tag.
        FragmentsUtils.addFragment(getChildFragmentManager(), R.id.ll_contain, CropProtectionReviewFragment.launch(type, firstValue, secondValue), "");
    }

    public void editClick() {
        // Opens the editor for the same id that was loaded here.
        IntentManager.goEditFarmWorkView(1, id, getContext());
    }

    @AfterViews
    public void afterView() {
        photoMediaListView.setTitle("现场图片");
    }

    @Override
    public void doWorkDetail(WorkDetail workDetail) {
        dealData(workDetail);
    }

    @Subscribe
    public void refreshWorkLogEvent(RefreshWorkLogEvent event) {
        // Reloads the same id; the answer again arrives through doWorkDetail and redraws every
        // field.
        workDetailService.getPlantSchemeExec(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
