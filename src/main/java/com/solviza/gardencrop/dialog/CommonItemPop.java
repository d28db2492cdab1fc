/*
 * Shows a list of strings in a popup that slides down from the top, and reports which row was
 * tapped. The constructor stores the context and the list, then init finds the RecyclerView in the
 * popup layout, wraps the same list in an adapter and wires up row clicks. A tap closes the popup
 * first. Then, if a Listener was set through setOnListener, it passes on the row position and the
 * string at that position in the list.
 */
package com.solviza.gardencrop.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.adapter.CommonItemPopAdapter;
import com.solviza.gardencrop.util.RecyclerViewHelper;
import com.solviza.gardencrop.widget.PopTwoListView.SlideFromTopPopup;

import java.util.List;

public class CommonItemPop extends SlideFromTopPopup {

    private CommonItemPopAdapter commonItemPopAdapter;
    private RecyclerView rv;
    private Context ctx;
    private List<String> datas;
    private Listener listener;

    public interface Listener {
        void clickItem(int index, String content);
    }


    public CommonItemPop(Context context, List<String> datas) {
        super(context);
        this.ctx = context;
        this.datas=datas;
        // init runs only after ctx and datas are assigned, because both the adapter and the click
        // handler read datas.
        init();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.common_item_pop);
        return view;
    }

    private void init() {
        rv = (RecyclerView) findViewById(R.id.rv_common);
        commonItemPopAdapter=new CommonItemPopAdapter(datas);
        RecyclerViewHelper.initRecyclerViewV(ctx, rv, false, commonItemPopAdapter);
        rv.setAdapter(commonItemPopAdapter);
        commonItemPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed before the listener runs. The position indexes datas
                // directly, which lines up with the adapter because the adapter was built from
                // that same list.
                dismiss();
                if(listener!=null)
                    listener.clickItem(position,datas.get(position));
            }
        });
    }


    public void setData(List<String> datas) {

    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one, and passing null stops
     * the click reports.
     */
    public void setOnListener(Listener listener){
        this.listener=listener;
    }

}
