/*
 * Builds the "my" tab screen from layout fg_my. Once loaded, it shows or hides the service-center
 * and farmer-check rows depending on whether the user is a mapper, and it asks the embedded top
 * child fragment to load its data. Taps on any row go through the single click method. That method
 * checks the user's role through UserManager and either opens a screen through IntentManager or,
 * for a visitor, shows a toast. The view fields and click wiring are filled in by MyFragment_, so
 * the fields are valid only while the view exists.
 */
package com.solviza.gardencrop.fragment.tab;

import android.view.View;
import android.widget.LinearLayout;

import com.ixvimex.basis.base.FragmentBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.activity.my.FarmerCheckListActivity;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.fragment.my.MyTopFragmnet;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.util.WebUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class MyFragment extends FragmentBase {

    /**
     * Child fragment looked up in onLoaded; it stays null until then.
     */
    private MyTopFragmnet myTopFragmnet;

    /**
     * Shown only for mappers; see switchView.
     */
    @ViewById(R.id.ll_serve_center)
    LinearLayout llServeCenter;
    @ViewById(R.id.ll_farmer_check)
    LinearLayout llFarmerCheck;

    /**
     * Layout id this fragment supplies for its content.
     */
    @Override
    public int getViewId() {
        return R.layout.fg_my;
    }

    /**
     * One handler for all nine rows, dispatching on the tapped view's id. Visitors are blocked
     * from every row except person, recommend-app and setting, which open for any user.
     */
    @Click({R.id.ll_person, R.id.ll_serve_center, R.id.ll_msg_center, R.id.ll_private_letter, R.id.ll_farm_report, R.id.ll_recommend_app, R.id.ll_feed_back, R.id.ll_setting, R.id.ll_farmer_check})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_serve_center:
                if (UserManager.get().isVisitor(getContext())) {
                    toast("您的信息正在审核");
                } else {
                    // The stored service-center id is appended to the detail page URL through
                    // WebUtil.addId.
                    String centraId = UserManager.get().getServiceCentraId(getContext());
                    IntentManager.goBaseWeb(getContext(), WebUrlValue.SERVE_CENTER_DETAIL + WebUtil.addId(centraId));
                }
                break;
            case R.id.ll_person:
                // Mappers go to the mapper identity screen and everyone else to farmer info; both
                // calls pass an empty string.
                if (UserManager.get().isMapper(getContext())) {
                    IntentManager.goMapperIdentity(getContext(), "");
                } else {
                    IntentManager.goFarmerInfo(getContext(), "");
                }
                break;
            case R.id.ll_msg_center:
                if (UserManager.get().isVisitor(getContext())) {
                    toast("您的信息正在审核");
                } else {
                    IntentManager.goMsgCenterView(getContext());
                }
                break;
            case R.id.ll_private_letter:
                if (UserManager.get().isVisitor(getContext())) {
                    toast("您的信息正在审核");
                } else {
                    IntentManager.goPrivateLetterView(getContext());
                }
                break;
            case R.id.ll_farmer_check:
                if (UserManager.get().isVisitor(getContext())) {
                    toast("您的信息正在审核");
                } else {
                    IntentManager.go(getContext(), FarmerCheckListActivity.class);
                }
                break;
            case R.id.ll_farm_report:
                if (UserManager.get().isVisitor(getContext())) {
                    toast("您的信息正在审核");
                } else {
                    IntentManager.goFarmReportView(getContext());
                }
                break;
            // No visitor check here, so visitors can share the app.
            case R.id.ll_recommend_app:
                IntentManager.goShareAppView(getContext());
                break;
            case R.id.ll_feed_back:
                if (UserManager.get().isVisitor(getContext())) {
                    toast("您的信息正在审核");
                } else {
                    IntentManager.goFeedBackView(getContext());
                }
                break;
            // Settings also open for visitors.
            case R.id.ll_setting:
                IntentManager.goSettingView(getContext());
                break;
        }
    }

    /**
     * switchView runs first because it needs the bound row views. The child fragment must then
     * exist in the child manager under R.id.MyTopFragmnet, because findFragmentById returns null
     * when it is absent and initData would then throw.
     */
    @Override
    protected void onLoaded() {
        super.onLoaded();
        switchView();
        myTopFragmnet = (MyTopFragmnet) getChildFragmentManager().findFragmentById(R.id.MyTopFragmnet);
        myTopFragmnet.initData();
    }

    /**
     * Both rows follow the same rule, visible for mappers and gone otherwise; the second line only
     * writes the condition inverted.
     */
    private void switchView() {
        llServeCenter.setVisibility(UserManager.get().isMapper(getContext()) ? View.VISIBLE : View.GONE);
        llFarmerCheck.setVisibility(!UserManager.get().isMapper(getContext()) ? View.GONE : View.VISIBLE);
    }
}
