/*
 * Gives subclasses a screen made of a shared title bar, a content frame, a full-screen loading
 * view, an empty-data view and a bottom add button, all found in one base layout. onCreate
 * installs that layout first and then calls setView and setData in that order. Because of this
 * order, a subclass calling setContentView inside setView fills the content frame instead of
 * replacing the whole screen. Clicks on the back, right text, right image and add buttons go to
 * overridable hooks, and the title helpers forward to the title bar. ButterKnife binds each time
 * view content is set and unbinds in onDestroy.
 */
package com.solviza.base.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviza.base.R;
import com.solviza.base.view.titlebar.CommonTitleBar;

//带有title的 activity
public abstract class BaseTitleActivity extends BaseActivity {

    protected CommonTitleBar TitleBar;
    private FrameLayout mContentLayout;
    private RelativeLayout view_loading;
    private LinearLayout view_no_data;
    private TextView tv_no_data;
    private Button addBtn;  //底部的新增

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews must run before setView, because the setContentView overrides below write
        // into mContentLayout, which is only looked up in setupViews.
        setupViews();
        setView();
        setData();
    }

    private void setupViews() {
        // Calls the superclass method directly, since the override in this class would clear
        // mContentLayout, which is still null at this point.
        super.setContentView(R.layout.act_base_title);
        TitleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        mContentLayout = (FrameLayout) findViewById(R.id.layout_content);
        view_loading = (RelativeLayout) findViewById(R.id.view_loading);
        view_no_data = (LinearLayout) findViewById(R.id.view_no_data);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        addBtn = (Button) findViewById(R.id.btn_add);

        // Each hook receives the view returned by the title bar's getter, not the listener's v
        // argument.
        TitleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {    //返回按钮的点击
                onBackClick(TitleBar.getBackView());
            }
        });
        TitleBar.setOnRightButtonClick(new View.OnClickListener() {  //右上角的文本按钮点击事件
            @Override
            public void onClick(View v) {
                onRightButtonClick(TitleBar.getRightButton());
            }
        });
        TitleBar.setOnRightImageClick(new View.OnClickListener() {  //右上角的图片按钮点击事件
            @Override
            public void onClick(View v) {
                onRightImageClick(TitleBar.getRightImage());
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddBtnClick(v);
            }
        });
    }

    /**
     * Empty by default; subclasses override it to handle the bottom add button.
     */
    protected void onAddBtnClick(View v) {

    }

    //显示底部的新增 按钮
    protected void showAddBtn(boolean show,String str,@DrawableRes int resid){
        // Text and background are applied on every call, including when the button is being
        // hidden.
        addBtn.setVisibility(show? View.VISIBLE:View.GONE);
        addBtn.setText(str);
        addBtn.setBackgroundResource(resid);
    }

    protected abstract void setView();//初始化界面,只调用一次

    /**
     * Runs once in onCreate, right after setView; empty unless overridden.
     */
    protected void setData() {      //初始化数据

    }

    public void setContentView(int layoutResID) {  //setContentView 函数
        // Clearing first makes repeated calls replace content rather than stack it. Binding runs
        // after inflation so ButterKnife can find the new views, and onContentChanged then
        // notifies the activity.
        mContentLayout.removeAllViews();
        View.inflate(this, layoutResID, mContentLayout);
        addAnnotation();
        onContentChanged();
    }

    public void setContentView(View view) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view);
        addAnnotation();
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view, params);
        addAnnotation();
        onContentChanged();
    }

    public void setContentFragment(Fragment fragment) {
        mContentLayout.removeAllViews();
        // Only this method records the fragment for getOrginFragment; addContentFragment leaves it
        // unchanged, and neither fragment method runs ButterKnife binding.
        orginFragment=fragment;
        replaceFragment(R.id.layout_content, fragment);
        onContentChanged();
    }

    private Fragment orginFragment;
    public Fragment getOrginFragment(){
        return orginFragment;
    }
    public void addContentFragment(Fragment fragment){
        // Clears plain views from the frame before adding the fragment into it.
        mContentLayout.removeAllViews();
        addFragment(R.id.layout_content, fragment);
        onContentChanged();
    }

    //设置内容区域的背景色
    public void setBackgroundColor(int color) {
        mContentLayout.setBackgroundColor(color);
    }

    /**
     * Binds this activity's ButterKnife fields; subclasses may override it to change binding.
     */
    protected void addAnnotation() {
        ButterKnife.bind(this);
    }


    //事件处理
    protected void onBackClick(View backview) {
        // Default back action closes the screen; override to intercept it.
        finish();
    }

    protected void onRightButtonClick(View forwardView) {

    }

    protected void onRightImageClick(View v) {

    }

    public void showLoadingFull(boolean show) {  //显示或隐藏 整个界面的 loading 界面
        // Does nothing when the layout has no loading view.
        if (view_loading != null) {
            view_loading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void showNoData(boolean show){   //展示空页面
        // Empty message, so the label keeps whatever text it already had.
        showNoData(show,"");
    }
    protected void showNoData(boolean show,String msg){   //展示空页面
        if(view_no_data!=null){
            view_no_data.setVisibility(show?View.VISIBLE:View.GONE);
            // The label changes only for a non-empty message; nothing happens at all if the layout
            // has no empty-data view.
            if(!TextUtils.isEmpty(msg)){
                tv_no_data.setText(msg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made by addAnnotation.
        ButterKnife.unbind(this);
    }

    protected void hideTitleBar() {
        if (TitleBar != null) {
            TitleBar.setVisibility(View.GONE);
        }
    }
    protected void showTitleBar() {
        if (TitleBar != null) {
            TitleBar.setVisibility(View.VISIBLE);
        }
    }

    protected void setTitleBarBackground(int colorId) {
        if (TitleBar != null) {
            TitleBar.setTitleBarBackground(colorId);
        }
    }

    //--------------关于返回键 的方法--------------------------------------------------------------
    protected void showBackView(boolean show) {  //设置 返回键的 显示隐藏
        // Passes null as the back text.
        showBackView(show, null);
    }

    protected void showBackView(boolean show, int text) {
        // Resolves the string resource id through context before delegating.
        showBackView(show, context.getString(text));
    }

    protected void showBackView(boolean show, String backtext) {
        TitleBar.showBackView(show, backtext);
    }
    protected void showBackImage(boolean show, int id) {
        TitleBar.showBackView(show, id);
    }

    //--------------关于右侧按钮的 方法--------------------------------------------------------------
    protected Button getRightButton(){
        return TitleBar.getRightButton();
    }

    protected void showRightButton(boolean show, int text) {
        showRightButton(show, context.getString(text));
    }

    protected void showRightButton(boolean show, String text) {
        TitleBar.showRightButton(show, text);
    }

    //--------------关于右侧 ImageBtn 的方法-----------------------------------------------------------
    protected void showRightImage(boolean show, int id) {
        TitleBar.showRightImage(show, id);
    }

    protected ImageView getRightImage() {
        return TitleBar.getRightImage();
    }

    //--------------------title 方法------------------------------------------------------------------
    @Override
    public void setTitle(int titleId) {
        // Overrides the Activity title so the text appears in the custom title bar.
        TitleBar.setTitle(titleId);
    }

    public void setTitle(String title) {
        TitleBar.setTitle(title);
    }

    @Override
    public void setTitleColor(int textColor) {
        TitleBar.setTitleColor(textColor);
    }

    protected TextView getTitleTv() {
        return TitleBar.getTitleTv();
    }
}
