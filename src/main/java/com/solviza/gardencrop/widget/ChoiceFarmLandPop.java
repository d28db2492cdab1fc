/*
 * A popup that slides down from the top and shows a two-level list of KeyValueBean items in a
 * PopTwoListView. The owner registers a SelectFarmLandListener, then calls setData with the parent
 * items and one child list per parent. setData preselects the first parent and its first child.
 * Each parent/child pair the user picks is passed on to the listener.
 */
package com.solviza.gardencrop.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.interfac.SelectFarmLandListener;
import com.solviza.gardencrop.widget.PopTwoListView.KeyValueBean;
import com.solviza.gardencrop.widget.PopTwoListView.PopTwoListView;
import com.solviza.gardencrop.widget.PopTwoListView.SlideFromTopPopup;

import java.util.List;

public class ChoiceFarmLandPop extends SlideFromTopPopup {
    private PopTwoListView popTwoListView;
    private KeyValueBean firstChildBean;
    private SelectFarmLandListener selectFarmLandListener;

    public void setSelectFarmLandListener(SelectFarmLandListener selectFarmLandListener) {
        this.selectFarmLandListener = selectFarmLandListener;
    }

    public ChoiceFarmLandPop(Context context) {
        super(context);
        init();
    }

    @Override
    public View onCreatePopupView() {
        // The layout is inflated with a null parent, so layout params on its root view are not
        // applied from a parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.select_farm_land_pop, null);
    }

    private void init() {
        popTwoListView = (PopTwoListView) findViewById(R.id.view_popu_two);

    }

    /**
     * 处理筛选的数据
     * @param mParentLists 一级
     * @param mChildrenListLists 二级
     */
    public void setData(List<KeyValueBean> mParentLists, List<List<KeyValueBean>> mChildrenListLists){
        // If either list is null or empty, nothing changes: the earlier default selection and
        // callback stay in place.
        if(mParentLists!=null&&!mParentLists.isEmpty()
                &&mChildrenListLists!=null &&!mChildrenListLists.isEmpty()){
            // Only the first parent's children decide the default. For example, parents [A,B] with
            // children [[a1,a2],[b1]] preselect A and a1.
            List<KeyValueBean> keys = mChildrenListLists.get(0);
            // Cleared first, so an empty first child list gives no child value.
            firstChildBean = null;
            if(keys!=null&&!keys.isEmpty()){
                firstChildBean = keys.get(0);
            }
            // An empty or null first child list gives "" as the default child value.
            popTwoListView.setDefaultSelectByValue(mParentLists.get(0).getValue(), firstChildBean == null? "" : firstChildBean.getValue());
            popTwoListView.setCallBackAndData(mParentLists, mChildrenListLists, new PopTwoListView.OnSelectListener() {
                @Override
                public void getValue(KeyValueBean parent, KeyValueBean child) {
                    // The listener is read at selection time, so it can be set before or after
                    // setData. With no listener set, selections are dropped.
                    if(selectFarmLandListener!=null)
                        selectFarmLandListener.getValue(parent,child );
                }
            });
        }
    }
}
