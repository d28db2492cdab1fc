/*
 * Lets the user pick a company and then one of that company's service centres from popup lists,
 * and keeps the chosen ids for the host to read through getCompanyId and getServiceCentraId.
 * Tapping the company row calls showCompanyPop. While the list is empty, that call fetches the
 * companies with their nested centres, stores them, preselects the first company's id and reopens
 * the popup. Picking a company records its index in position_company and clears any centre already
 * chosen. The centre popup lists that company's centres and won't open until a company id is set.
 */
package com.solviza.gardencrop.fragment.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Company;
import com.solviza.gardencrop.bean.ServeCenter;
import com.solviza.gardencrop.dialog.CommonItemPop;
import com.solviza.gardencrop.service.OkGoRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 公司 大区选择 控件
 *
 */
public class CompanyAndCenterChooseFragment extends BaseFragment {
    @Bind(R.id.ll_company)
    LinearLayout llCompany;
    @Bind(R.id.ll_serve_center)
    LinearLayout llServeCenter;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_serve_center)
    TextView tvServeCenter;

    /**
     * Filled only by a non-empty server reply; while it is empty, a tap on the company row
     * requests data instead of opening a popup.
     */
    List<Company> companies = new ArrayList<>();
    /**
     * Index into companies of the last picked company; it stays 0 until a pick, which matches the
     * first company whose id is preselected after loading.
     */
    private int position_company;
    private String companyId = "";
    /**
     * An empty string means no centre is chosen; clearServeCenter resets it to this value.
     */
    private String serviceCentraId = "";

    /**
     * Makes both rows ignore focus and taps, so neither popup can be opened from the UI
     * afterwards.
     */
    public void setNoAbleTouch() {
        llCompany.setFocusable(false);
        llCompany.setClickable(false);

        llServeCenter.setFocusable(false);
        llServeCenter.setClickable(false);

    }

    @Override
    public int getViewId() {
        return R.layout.fg_company_center_choose;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getServiceCentraId() {
        return serviceCentraId;
    }

    /**
     * Changes only the displayed label; companyId and serviceCentraId keep their values, so the
     * getters can differ from what is shown.
     */
    public void setCompanyName(String name) {
        tvCompany.setText(name);
    }


    public void setServeCenterName(String name) {
        tvServeCenter.setText(name);
    }


    @OnClick({R.id.ll_company, R.id.ll_serve_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                showCompanyPop();

                break;
            case R.id.ll_serve_center:
                showServeCenterPop();
                break;
        }
    }

    public void getServeCenterWithCompany() {
        OkGoRequest.get().getServeCenterWithCompany(new DialogCallback(getContext()) {
            @Override
            public void onSucess(String data) {
                List<Company> datas = JSON.parseArray(data, Company.class);

                // A null or empty list leaves companies empty, so the next tap on the company row
                // sends the request again.
                if (datas != null && !datas.isEmpty()) {
                    CompanyAndCenterChooseFragment.this.companies = datas;
                    // Preselecting the first id lets showServeCenterPop work with position_company
                    // at 0 even if the popup is dismissed without a pick.
                    CompanyAndCenterChooseFragment.this.companyId = CompanyAndCenterChooseFragment.this.companies.get(0).getCompanyId();
                    showCompanyPop();
                }
            }
        });
    }

    public void showCompanyPop() {
        // With no data yet, this requests it; the success callback calls this method again, so the
        // popup appears once loading ends.
        if (companies.size() <= 0) {
            getServeCenterWithCompany();

        } else {
            List<String> names = new ArrayList<>();
            // Popup rows keep the order of companies, so the clicked position indexes companies
            // directly.
            for (int i = 0; i < companies.size(); i++) {
                names.add(companies.get(i).companyName);
            }

            CommonItemPop commonItemPop = new CommonItemPop(getContext(), names);

            commonItemPop.setOnListener(new CommonItemPop.Listener() {
                @Override
                public void clickItem(int position, String title) {
                    position_company = position;
                    companyId = companies.get(position).companyId;
                    tvCompany.setText(title);
                    // A centre id belongs to the previous company, so switching company drops it.
                    clearServeCenter();

                }
            });
            commonItemPop.showPopupWindow(llCompany);

        }
    }

    public void clearServeCenter() {
        serviceCentraId = "";
        tvServeCenter.setText("");
    }


    public void showServeCenterPop() {
        if (TextUtils.isEmpty(companyId)) {
            toast("请先选择公司");
            return;
        }
        List<String> names = new ArrayList<>();
        // For example, with companies [A, B] and B picked, position_company is 1 and B's
        // serviceCentraMinVos supplies the rows.
        List<ServeCenter> serveCenters = companies.get(position_company).serviceCentraMinVos;
        for (int i = 0; i < serveCenters.size(); i++) {
            names.add(serveCenters.get(i).serviceCentraName);
        }
        CommonItemPop commonItemPop = new CommonItemPop(getContext(), names);
        commonItemPop.setOnListener(new CommonItemPop.Listener() {
            @Override
            public void clickItem(int position, String title) {
                // position indexes the same centre list the names were built from, for the company
                // still at position_company.
                serviceCentraId = companies.get(position_company).serviceCentraMinVos.get(position).serviceCentraId;
                tvServeCenter.setText(title);
            }
        });
        commonItemPop.showPopupWindow(llServeCenter);


    }

}
