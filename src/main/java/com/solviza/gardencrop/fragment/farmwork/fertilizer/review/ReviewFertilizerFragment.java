/*
 * Shows one chosen pesticide or fertilizer entry (category, name, active ingredient, content and
 * usage amount) and lets the user delete or edit it. launch packs the category, the item, a tag,
 * the work id and the type into the arguments. AfterViews unpacks them, sets the labels by type
 * and fills the fields through refeshData. fragTag names this entry for the delete event and the
 * edit screen. getData hands back the pair last stored, so a parent can collect it for saving.
 */
package com.solviza.gardencrop.fragment.farmwork.fertilizer.review;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldevio.OnClickListener;
import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.bean.AgriculCate;
import com.solviza.gardencrop.bean.AgriculParam;
import com.solviza.gardencrop.event.DeleteFertilizerEvent;
import com.solviza.gardencrop.manager.AlertDialogManager;
import com.solviza.gardencrop.manager.IntentManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class ReviewFertilizerFragment extends BaseFragment {

    @ViewById(R.id.tv_code)
    TextView tv_code;

    private AgriculCate agriculCate;

    private Agricul agricul;
    private String fragTag;
    private int type;
    private String agrfirstId;

    @ViewById(R.id.tv_fertilizer_cate)
    TextView tv_fertilizer_cate;

    @ViewById(R.id.tv_fertilizer)
    TextView tv_fertilizer;

    @ViewById(R.id.tv_active_principle)
    TextView tv_active_principle;

    @ViewById(R.id.tv_active_principle_content)
    TextView tv_active_principle_content;

    @ViewById(R.id.tv_use_amount)
    TextView tv_use_amount;

    @ViewById
    TextView tv_cate_title;

    @ViewById
    TextView tv_name_title;

    private String voId;

    /**
     * The work id is stored under the key "workId", which AfterViews reads back. Type 0 selects
     * the pesticide labels and any other value selects the fertilizer labels.
     */
    public static ReviewFertilizerFragment launch(AgriculCate agriculCate, Agricul agricul, String fragTag, String agrfirstId, int type) {
        ReviewFertilizerFragment fragment = new ReviewFertilizerFragment_();
        Bundle args = new Bundle();
        args.putSerializable("agriculCate", agriculCate);
        args.putSerializable("agricul", agricul);
        args.putString("fragTag", fragTag);
        args.putString("workId", agrfirstId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_review_fertilizer;
    }


    @Override
    protected void onLoaded() {

    }

    /**
     * Runs after the views are bound, so the TextViews are usable here. With no arguments nothing
     * is filled, and the stored objects and tag stay null.
     */
    @AfterViews
    public void AfterViews() {
        if (getArguments() != null) {
            agriculCate = (AgriculCate) getArguments().getSerializable("agriculCate");
            agricul = (Agricul) getArguments().getSerializable("agricul");
            fragTag = getArguments().getString("fragTag");
            type = getArguments().getInt("type");
            agrfirstId = getArguments().getString("workId");
            tv_code.setText((type==0)?"农药" : "肥料");
            tv_cate_title.setText(type== 0? "农药种类" :"肥料种类");
            tv_name_title.setText(type== 0 ? "农药名称" : "肥料名称") ;
            refeshData(agriculCate, agricul);
        }


    }

    //数据用来传递到提交保存结果集
    public AgriculParam getData() {
        // Returns whatever refeshData last stored, so after a refresh the saved pair matches what
        // is displayed.
        AgriculParam agriculParam = new AgriculParam();
        agriculParam.setAgricul(this.agricul);
        agriculParam.setAgriculCate(this.agriculCate);
        return agriculParam;
    }

    @Click({R.id.btn_delete, R.id.btn_edit})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.btn_delete:
                // The callback given to the alert only posts DeleteFertilizerEvent carrying
                // fragTag; this fragment itself changes no data and removes no views.
                AlertDialogManager.showAlert(getActivity(), new OnClickListener() {
                    @Override
                    public void onClick() {
                        EventBus.getDefault().post(new DeleteFertilizerEvent(fragTag));
                    }
                });
                break;

            case R.id.btn_edit:
                // Hands the current category, item, type, work id and tag to the selection screen,
                // so it starts from what is shown here.
                IntentManager.goSelectFertilizerView(fragTag, type, agrfirstId, agriculCate, agricul, getContext());
                break;
        }
    }

    /**
     * Replaces both stored objects before writing the views, so getData reflects the new pair.
     * Both arguments must be non-null. Content and amount are each joined directly to their unit,
     * so content "40" with unit "%" shows as "40%".
     */
    public void refeshData(AgriculCate agriculCate, Agricul agricul) {
        this.agriculCate = agriculCate;
        this.agricul = agricul;
        tv_fertilizer_cate.setText(agriculCate.getName());
        tv_fertilizer.setText(agricul.getName());
        tv_active_principle.setText(agricul.getEffecConstituent());
        tv_active_principle_content.setText(agricul.getEffectConsContent() + agricul.getEffecUnit());
        tv_use_amount.setText(agricul.getAmount() + agricul.getApplicationUnit());
    }

}
