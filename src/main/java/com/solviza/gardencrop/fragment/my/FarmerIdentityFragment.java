/*
 * Collects a farm's name and type. Typing in the name field searches farms on the server and
 * offers the matching names as autocomplete suggestions. Picking a suggestion fills in that farm's
 * id and type; the type can also be set by hand from a single-choice dialog. getFarmName,
 * getFarmId and getFarmType expose the result. Any edit that leaves non-blank text clears farmId,
 * so it holds a value only right after a suggestion is picked. farms and the adapter are replaced
 * together on each search reply, so suggestion positions line up with farms.
 */
package com.solviza.gardencrop.fragment.my;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.dialog.CommonItemPop;
import com.solviza.gardencrop.dialog.SimpleSingleChoiceDialog;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class FarmerIdentityFragment extends BaseFragment {

    @Bind(R.id.tv_farm_info)
    AutoCompleteTextView etFarmInfo;
    @Bind(R.id.tv_farm_type)
    TextView tvFarmType;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.ll_farm)
    LinearLayout llFarm;
    /**
     * The type is stored as a string index into farmTypes, set by the dialog or by a picked farm;
     * it is null until one of them runs.
     */
    private String farmType;
    /**
     * Labels indexed by farm type: a label's position in this array is the stored type value.
     */
    private String[] farmTypes = {"示范园", "客户农场"};
    private String farmId;
    List<Farm> farms = new ArrayList<>();
    private CommonItemPop farmerPop;
    /**
     * Only the first search reply opens the drop-down explicitly; later replies just swap in a new
     * adapter.
     */
    private boolean isfirstinput = true;

    public String getFarmType() {
        return farmType;
    }

    public String getFarmName() {
        return ViewUtil.getEditTextString(etFarmInfo);
    }

    public String getFarmId() {
        return farmId;
    }

    @Override
    public int getViewId() {
        return R.layout.fg_farmer_identity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        onLoaded();
        return view;
    }

    @Override
    protected void onLoaded() {


        super.onLoaded();
        etFarmInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString().trim();
                // Blank or whitespace-only text neither clears farmId nor searches; any other
                // change sends one request.
                if (name.length() > 0) {
                    farmId = "";// 当编辑文字后 被搜索的农场id为空
                    searchFarm(name);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etFarmInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position beyond farms means the shown suggestions are out of step with the
                // list, so the click is ignored.
                if (farms == null || !(farms.size() > position)) {
                    return;
                }
                String picked = String.valueOf(parent.getItemAtPosition(position));
                // Names can repeat, so the pick is matched by occurrence. The code counts
                // same-named rows above the clicked one, then takes the same-named farm at that
                // count, because same-- only runs when the name matches. For example, with rows
                // [X, Y, X] and position 2, same is 1, so the first X farm is skipped and the
                // second one is taken.
                int same = 0;
                for (int i = 0; i < position; i++) {
                    if (picked.equals(String.valueOf(parent.getItemAtPosition(i)))) {
                        same++;
                    }
                }
                Farm farm = null;
                for (Farm f : farms) {
                    if (f != null && picked.equals(f.getName()) && same-- == 0) {
                        farm = f;
                        break;
                    }
                }
                if (farm != null) {
                    // setText fires onTextChanged, which clears farmId and starts a new search, so
                    // farmId and farmType must be assigned after this call.
                    etFarmInfo.setText(farm.getName());
                    farmId = farm.getId();
                    farmType = farm.getFarmType() + "";
                    // The farm's numeric type is used directly as the index into farmTypes.
                    tvFarmType.setText(farmTypes[Integer.parseInt(farmType)]);
                }
            }
        });

    }


    @OnClick({R.id.ll_farm_type, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_farm_type:
                showFarmTypeChoiceDialog();

                break;
        }
    }


    private void showFarmTypeChoiceDialog() {

        SimpleSingleChoiceDialog dialog = new SimpleSingleChoiceDialog(getContext(), "选择农场类型", farmTypes);
        dialog.initDialog();
        dialog.setOnItemClickListener(new SimpleSingleChoiceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(DialogInterface dialog, int which) {
                // which is the dialog row index, stored as a string in the same form a picked
                // farm's type uses.
                farmType = which + "";
                tvFarmType.setText(farmTypes[which]);

            }
        });

    }

    private void searchFarm(String name) {
        OkGoRequest.get().searchFarm(name, new CommonCallback() {
            @Override
            public void onSucess(String data) {
                dealFarmData(data);
            }
        });
    }

    private void dealFarmData(String data) {
        // The list is cleared before parsing. If a reply has no farms, the old adapter stays while
        // farms is empty, and the size check in onItemClick ignores clicks on those stale rows.
        farms.clear();
        List<Farm> farms_new = JSON.parseArray(data, Farm.class);
        if (farms_new.size() > 0) {
            farms.addAll(farms_new);
            List<String> farmNames = new ArrayList<>();
            for (Farm farm : farms) {
                farmNames.add(farm.getName());
            }
            // Each reply gets a fresh adapter whose names follow the order of farms, which the
            // occurrence matching in onItemClick relies on.
            ArrayAdapter<String> aAdapter = new ArrayAdapter<>(getContext(), R.layout.route_inputs, farmNames);
            etFarmInfo.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
            if (isfirstinput) {
                isfirstinput = false;
                etFarmInfo.showDropDown();
            }

        }

    }


}
