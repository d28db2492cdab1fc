/*
 * A popup that slides down from the top and lists Farm items in a RecyclerView through
 * ChooseWorkLandAdapter. Callers fill it with notity and get the tapped farm through
 * ChooseFarmListener. A tap dismisses the popup before the listener is called.
 */
package com.solviza.gardencrop.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.ChooseWorkLandAdapter;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.interfac.ChooseFarmListener;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.gardencrop.widget.PopTwoListView.SlideFromTopPopup;

import java.util.ArrayList;
import java.util.List;

public class FarmPop extends SlideFromTopPopup {

    private RecyclerView rv;
    private ChooseWorkLandAdapter chooseWorkLandAdapter;
    private List<Farm> farms;
    private Context ctx;

    private ChooseFarmListener chooseFarmListener;

    public void setChooseFarmListener(ChooseFarmListener chooseFarmListener) {

        this.chooseFarmListener = chooseFarmListener;
    }

    public FarmPop(Context ctx) {
        super(ctx);
        // ctx must be stored before init, because the RecyclerView setup in init uses it.
        this.ctx = ctx;
        init();
    }


    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_choose_farm);
    }

    private void init() {
        farms = new ArrayList<>();
        rv = (RecyclerView) findViewById(R.id.rv_choose_farm);
        // The adapter starts with an empty list until notity supplies data.
        chooseWorkLandAdapter = new ChooseWorkLandAdapter(farms);
        RecyclerViewHelper.initRecyclerViewV(ctx, rv, false, chooseWorkLandAdapter);
        rv.setAdapter(chooseWorkLandAdapter);
        chooseWorkLandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                if (chooseFarmListener != null)
                    chooseFarmListener.chooseFarm((Farm)chooseWorkLandAdapter.getData().get(position));
            }
        });
    }

    public void notity(List<Farm> farms){
        // setNewData swaps the adapter's whole list for the given one and refreshes the view,
        // rather than appending.
        chooseWorkLandAdapter.setNewData(farms);
    }
}
