/*
 * Shows the current search criteria with a clear button. Tapping clear empties the text and then
 * notifies the ClearListener. init looks up both text views and hooks up the button, so
 * setSearchText depends on init having run.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;

public class SearchCriteriaView extends ViewBase implements View.OnClickListener{
    private ClearListener clearListener;
    private TextView tv_search_criteria;
    private TextView tv_clear;
    /**
     * This constructor leaves clearListener null, so clearing only empties the text.
     */
    public SearchCriteriaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchCriteriaView(Context context,ClearListener clearListener) {
        super(context);
        this.clearListener=clearListener;
    }

    @Override
    public int getViewId() {
        return R.layout.view_search_criteria;
    }

    @Override
    public void init() {
        tv_search_criteria=(TextView)findViewById(R.id.tv_search_criteria);
        tv_clear=(TextView)findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setSearchText("");
        if(clearListener!=null){
            clearListener.clearClick();
        }
    }
    public void setSearchText(String str){
        tv_search_criteria.setText(str);
    }

    public interface ClearListener{
        void clearClick();
    }
}
