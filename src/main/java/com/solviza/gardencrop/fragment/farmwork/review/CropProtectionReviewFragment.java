/*
 * Shows a read-only review of two chosen values passed in through fragment arguments, with
 * headings picked by a numeric type. launch packs the type and both values into the arguments
 * bundle, and AfterViews reads them back once the views are bound, sets the headings for the type
 * and fills in the two values.
 */
package com.solviza.gardencrop.fragment.farmwork.review;

import android.os.Bundle;
import android.widget.TextView;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class CropProtectionReviewFragment extends BaseFragment {
    @ViewById(R.id.tv_first_title)
    TextView tv_first_title;
    @ViewById(R.id.tv_select_protection)
    TextView tv_select_protection;
    @ViewById(R.id.tv_second_title)
    TextView tv_second_title;
    @ViewById(R.id.tv_protection_use_mode)
    TextView tv_protection_use_mode;
    private int type;//第一个筛选框的类型
    private String firstValue;
    private String secondValue;

    /**
     * Creates the generated CropProtectionReviewFragment_ subclass so that the view-binding
     * annotations take effect; the bundle keys must match the keys AfterViews reads.
     */
    public static CropProtectionReviewFragment launch(int type, String firstValue, String secondValue) {
        CropProtectionReviewFragment fragment = new CropProtectionReviewFragment_();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("firstValue", firstValue);
        bundle.putString("secondValue", secondValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_review_crop_protection;
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {
        // Without arguments nothing is set, so every TextView keeps the text from the layout.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            firstValue = bundle.getString("firstValue");
            secondValue = bundle.getString("secondValue");
            // Type 2 gives pesticide and application-method headings, 4 gives fertilizer and
            // application method, and 5 gives irrigation amount and irrigation duration; any other
            // type keeps the layout headings but still shows both values.
            switch (type) {
                case 2:
                    tv_first_title.setText("农药");
                    tv_second_title.setText("施用方式");
                    break;
                case 4:
                    tv_first_title.setText("肥料");
                    tv_second_title.setText("施用方式");
                    break;
                case 5:
                    tv_first_title.setText("灌溉量");
                    tv_second_title.setText("灌溉时长");
                    break;
            }
            tv_select_protection.setText(firstValue);
            tv_protection_use_mode.setText(secondValue);
        }
    }
}
