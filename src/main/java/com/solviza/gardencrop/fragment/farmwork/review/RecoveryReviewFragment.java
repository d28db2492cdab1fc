/*
 * Shows a read-only review of three values passed in through fragment arguments. launch stores
 * them in a bundle, and AfterViews copies them into three TextViews after view binding, with no
 * headings set in code.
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
public class RecoveryReviewFragment extends BaseFragment {
    @ViewById(R.id.tv_select_protection)
    TextView tv_select_protection;
    @ViewById(R.id.tv_protection_use_mode)
    TextView tv_protection_use_mode;
    @ViewById(R.id.tv_third)
    TextView tv_third;
    private String firstValue;
    private String secondValue;
    private String thirdValue;

    public static RecoveryReviewFragment launch(String firstValue, String secondValue, String thirdValue) {
        RecoveryReviewFragment fragment = new RecoveryReviewFragment_();
        Bundle bundle = new Bundle();
        bundle.putString("firstValue", firstValue);
        bundle.putString("secondValue", secondValue);
        bundle.putString("thirdValue", thirdValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_review_recovery;
    }

    @Override
    protected void onLoaded() {

    }

    @AfterViews
    public void AfterViews() {
        // A missing bundle leaves all three TextViews as the layout defines them, and a missing
        // key yields a null value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            firstValue = bundle.getString("firstValue");
            secondValue = bundle.getString("secondValue");
            thirdValue = bundle.getString("thirdValue");
            tv_select_protection.setText(firstValue);
            tv_protection_use_mode.setText(secondValue);
            tv_third.setText(thirdValue);
        }
    }
}
