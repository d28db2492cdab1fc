/*
 * Edit form for one pesticide or fertilizer entry: its category, its name, the active ingredient
 * and its content, the amount and two units. The intent supplies the entry's tag, firstId, type,
 * and an existing category and item when an entry is being edited. The category and name fields
 * open picker screens, which report back through SelectAgrcCateEvent and SelectAgrcNameEvent.
 * queryClick checks the form, writes its values into agricul and posts an AddFertilizerEvent with
 * the original tag, so the list screen adds a new child or refreshes an existing one.
 */
package com.solviza.gardencrop.fragment.farmwork.fertilizer.edit;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.activity.farmwork.EditItemFertilizerActivity_;
import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.bean.AgriculCate;
import com.solviza.gardencrop.event.AddFertilizerEvent;
import com.solviza.gardencrop.event.SelectAgrcCateEvent;
import com.solviza.gardencrop.event.SelectAgrcNameEvent;
import com.solviza.gardencrop.manager.IntentManager;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment
public class EditItemFertilizerFragment extends BaseFragment {
    private Agricul agricul;
    private AgriculCate agriculCate;

    @ViewById(R.id.niceSpinner)
    NiceSpinner niceSpinner;
    @ViewById(R.id.spinner_effect_unit)
    NiceSpinner spinner_effect_unit;
    /**
     * Unit arrays are loaded from resources by type. The spinner indexes read in queryClick look
     * up the matching value in dataset and effectSet, so these lists must stay the ones attached
     * to the spinners.
     */
    private String[] unitList, effectUnitList;
    private List<String> dataset, effectSet;
    @ViewById(R.id.tv_name_title)
    TextView tv_name_title;
    @ViewById(R.id.tv_cate_title)
    TextView tv_cate_title;
    @ViewById(R.id.et_active_principle_content)
    EditText et_active_principle_content;
    @ViewById(R.id.et_active_principle)
    EditText et_active_principle;

    /**
     * Taken from the intent and returned unchanged in AddFertilizerEvent; when it is empty, the
     * list screen creates a new child.
     */
    private String fragTag;
    private String agrfirstId;
    private int type;//0 农药  1 肥料
    /**
     * Id of the selected category. It blocks the name picker until a category is set and is used
     * to detect a category change.
     */
    private String agrId;
    @ViewById(R.id.et_use_amount)
    EditText et_use_amount;
    private String useAmount;
    @ViewById(R.id.tv_fertilizer_cate)
    TextView fertilizerCateTv;
    @ViewById(R.id.tv_fertilizer)
    TextView fertilizerTv;
    private Resources resource;

    @Override
    public int getViewId() {
        return R.layout.fragment_select_fertilizer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定EventBus
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {
        if (getIntent() != null) {
            fragTag = getIntent().getStringExtra("fragTag");
            agrfirstId = getIntent().getStringExtra("firstId");
            type = getIntent().getIntExtra("type", 0);
            agriculCate = (AgriculCate) getIntent().getSerializableExtra("agriculCate");
            agricul = (Agricul) getIntent().getSerializableExtra("agricul");
            resource = getResources();
            // Type 0 loads pesticide units and labels; any other type loads fertilizer units and
            // labels.
            if (type == 0) {
                unitList = resource.getStringArray(R.array.pesticide_amount_unit);
                tv_cate_title.setText("农药种类");
                tv_name_title.setText("农药名称");
                //对Activity设置标题
                ((EditItemFertilizerActivity_) getActivity()).setTitle("请选择农药");
            } else {
                unitList = resource.getStringArray(R.array.fertilizer_amount_unit);
                tv_cate_title.setText("肥料种类");
                tv_name_title.setText("肥料名称");
                //对Activity设置标题
                ((EditItemFertilizerActivity_) getActivity()).setTitle("请选择肥料");
            }
            dataset = new LinkedList<>(Arrays.asList(unitList));
            niceSpinner.attachDataSource(dataset);

            effectUnitList = resource.getStringArray(R.array.effect_unit);
            effectSet = new LinkedList<>(Arrays.asList(effectUnitList));
            spinner_effect_unit.attachDataSource(effectSet);
            // An entry being edited has its fields and spinner positions filled in from the passed
            // category and item.
            if (agriculCate != null) {
                agrId = agriculCate.getId();
                fertilizerCateTv.setText(agriculCate.getName());
            }
            if (agricul != null) {
                fertilizerTv.setText(agricul.getName());
                et_active_principle.setText(agricul.getEffecConstituent());
                et_active_principle_content.setText(agricul.getEffectConsContent());
                et_use_amount.setText(agricul.getAmount());
                niceSpinner.setSelectedIndex(selectIndex(dataset,agricul.getApplicationUnit()));
                spinner_effect_unit.setSelectedIndex(selectIndex(effectSet,agricul.getEffecUnit()));
            }
        }
    }

    /**
     * Falls back to index 0 when the value is absent. For example, with ["kg","g"], "g" returns 1,
     * while "ml" or null returns 0.
     */
    private int selectIndex(List<String> list, String str) {
        if (list.contains(str)) {
            return list.indexOf(str);
        } else {
            return 0;
        }
    }


    @Click({R.id.tv_fertilizer_cate, R.id.tv_fertilizer})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_fertilizer_cate:
                // The category picker is scoped by the intent's firstId, while the name picker
                // below is scoped by the chosen category id.
                IntentManager.goSelectFertilizerNextView(agrfirstId, getContext());
                break;
            case R.id.tv_fertilizer:
                if (Strings.isNullOrEmpty(agrId)) {
                    toast("请先选择种类");
                } else {
                    IntentManager.goSelectFertilizerNameView(agrId, getContext());
                }
                break;
        }
    }

    /**
     * Checks run in order, category, then name, then amount, and only the first failure is shown.
     * An amount of only spaces trims to empty and is rejected. On success the same agricul object
     * is changed in place before it is posted.
     */
    public void queryClick() {
        useAmount = et_use_amount.getText().toString().trim();
        if (agriculCate==null){
            toast("请先选择种类");
        }else if (agricul==null){
            toast("请先选择名称");
        }   else if (Strings.isNullOrEmpty(useAmount)) {
            toast("施用量不能为空");
        } else {
            //数据重新设置到Agricul中
            agricul.setEffecUnit(effectSet.get(spinner_effect_unit.getSelectedIndex()));
            agricul.setApplicationUnit(dataset.get(niceSpinner.getSelectedIndex()));
            agricul.setEffecConstituent(et_active_principle.getText().toString().trim());
            agricul.setEffectConsContent(et_active_principle_content.getText().toString().trim());
            agricul.setAmount(useAmount);
            //重新设置数据传给AddFertilizerFragment
            EventBus.getDefault().post(new AddFertilizerEvent(agricul, agriculCate, fragTag));
            getActivity().finish();
        }
    }

    /**
     * Only a change of id clears the name. Moving from category "a" to "b" clears agricul, while
     * picking "a" again keeps it. On a first pick, agrId is null, so any non-null id counts as a
     * change.
     */
    @Subscribe
    public void selectAgrcEvent(SelectAgrcCateEvent event) {
        agriculCate = event.getAgriculCate();
        // Choosing a different category clears agricul and the name field.
        if (!Objects.equal(agrId, agriculCate.getId())) {
            agricul = null;
            fertilizerTv.setText("");
        }
        // agrId is updated only after the comparison, so that comparison sees the old id against
        // the new one.
        agrId = agriculCate.getId();
        fertilizerCateTv.setText(agriculCate.getName());
    }

    @Subscribe
    public void selectAgrcNameEvent(SelectAgrcNameEvent event) {
        // A null item still overwrites agricul but leaves the text fields as they were. A picked
        // name fills only the ingredient fields, not the amount or the units.
        agricul = event.getAgricul();
        if (agricul!=null){
            fertilizerTv.setText(agricul.getName());

            et_active_principle.setText(agricul.getEffecConstituent());
            et_active_principle_content.setText(agricul.getEffectConsContent());
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onCreateView.
        super.onDestroyView();
        //关闭EventBus
        EventBus.getDefault().unregister(this);
    }
}
