/*
 * Title bar view inflated from layout_titlebar. Its init caches the bar, the back area with its
 * icon and text, the title, the right button and the right icon. Most setters null-check these
 * cached views before changing text, images or visibility, and the getters return them for direct
 * use. The int overloads of showBackView and showRightButton resolve a string resource and
 * delegate to the String versions.
 */
package com.solviza.base.view.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviza.base.R;
import com.solviza.base.view.ViewBase;

public class CommonTitleBar extends ViewBase {
	private View LayoutTitleBar;
	private Button bt_right;
	private ImageView
			iv_back
	,iv_right
	;
	private LinearLayout ll_back;
	private TextView tv_back;
	private TextView tv_title;

	public CommonTitleBar(Context context) {
		super(context);
	}

	public CommonTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getViewId() {
		return R.layout.layout_titlebar;
	}

	@Override
	public void init() {
		// Runs from ViewBase's constructor right after inflation, so these lookups find the newly
		// inflated children.
		LayoutTitleBar = findViewById(R.id.layout_titlebar);
		ll_back = findViewById(R.id.ll_back);
		iv_back = findViewById(R.id.iv_back);
		tv_back = findViewById(R.id.tv_back);
		tv_title = findViewById(R.id.tv_title);
		bt_right = findViewById(R.id.bt_right);
		iv_right = findViewById(R.id.iv_right);
	}

	public void hideTitleBar(){
		if(LayoutTitleBar != null){
			// GONE frees the bar's space in the layout instead of only turning it invisible.
			LayoutTitleBar.setVisibility(GONE);
		}
	}

	public void showTitleBar(){
		if(LayoutTitleBar != null){
			LayoutTitleBar.setVisibility(VISIBLE);
		}
	}

	/**
	 * 设置标题栏背景
	 * @param drawable
	 */
	public void setTitleBarBackground(int drawable){
		if(LayoutTitleBar != null){
			// drawable is a resource id and replaces any background already set on the bar.
			LayoutTitleBar.setBackgroundResource(drawable);
		}
	}

	public void setTitle(String title){
		if(tv_title != null){
			tv_title.setText(title);
		}
	}

	public void setTitle(int title){
		if(tv_title != null){
			tv_title.setText(title);
		}
	}

	public void setTitleColor(int textColor){
		if(tv_title != null){
			tv_title.setTextColor(textColor);
		}
	}

	/**
	 * 获取标题TextView
	 * @return
	 */
	public TextView getTitleTv(){
		return tv_title;
	}

	/**
	 * 设置返回图片并显示
	 * @param drawable
	 */
	public void setBackImage(int drawable){
		showBackImage(true,drawable);
	}

	/**
	 * Hiding uses INVISIBLE, so the icon keeps its space, and the drawable is ignored when show is
	 * false.
	 */
	public void showBackImage(boolean show,int drawable){
		if(iv_back != null){
			if(show){
				iv_back.setVisibility(VISIBLE);
				iv_back.setImageResource(drawable);
			}else{
				iv_back.setVisibility(INVISIBLE);
			}
		}
	}

	/**
	 * 获取返回的imgImageView
	 * @return
	 */
	public ImageView getBackImage(){
		return iv_back;
	}

	/**
	 * 获取返回的View
	 * @return
	 */
	public View getBackView(){
		return ll_back;
	}

	public void showBackView(boolean show){
		// A null text leaves tv_back's visibility and text as they were.
		showBackView(show,null);
	}

	/**
	 *
	 * @param show
	 * @param text
	 */
	public void showBackView(boolean show,int text){
		// text is a string resource id, and an unknown id makes getString throw
		// Resources.NotFoundException.
		showBackView(show,getContext().getResources().getString(text));
	}

	/**
	 * Hiding sets the whole ll_back INVISIBLE. Showing sets ll_back and iv_back, and tv_back when
	 * text is non-empty, to VISIBLE.
	 */
	public void showBackView(boolean show,String backtext){
		// Only iv_back is checked for null here; ll_back and tv_back are used whenever iv_back was
		// found.
		if(iv_back != null){
			if(show){
				ll_back.setVisibility(VISIBLE);
				iv_back.setVisibility(VISIBLE);

				// Empty text leaves tv_back unchanged, so a label set earlier stays visible.
				if(!TextUtils.isEmpty(backtext)){
					tv_back.setVisibility(VISIBLE);
					tv_back.setText(backtext);
				}
			}else{
				ll_back.setVisibility(INVISIBLE);
			}
		}
	}

	/**
	 * 获取BUtton对象用作其他用途
	 * @return button
	 */
	public Button getRightButton(){
		return bt_right;
	}


	public void showRightButton(boolean show){
		// A null text keeps the button's current label.
		showRightButton(show,null);
	}

	/**
	 * 是否显示右边按钮
	 * @param show
	 * @param text
	 */
	public void showRightButton(boolean show,int text){
		showRightButton(show,getContext().getResources().getString(text));
	}

	/**
	 * 是否显示右边按钮
	 * @param show
	 * @param text
	 */
	public void showRightButton(boolean show,String text){
		// A non-empty text is set in both branches, so hiding the button with text still changes
		// its label; hiding uses INVISIBLE and keeps its space.
		if(bt_right != null){
			if(show){
				bt_right.setVisibility(VISIBLE);
				if(!TextUtils.isEmpty(text)){
					bt_right.setText(text);
				}
			}else{
				bt_right.setVisibility(INVISIBLE);
				if(!TextUtils.isEmpty(text)){
					bt_right.setText(text);
				}
			}
		}
	}

	public void showRightImage(boolean show){
		// Hides with GONE, while showBackImage and showRightButton hide with INVISIBLE.
		iv_right.setVisibility(show ? VISIBLE : GONE);
	}

	/**
	 * 设置右边图标并显示出来
	 * @param id
	 */
	public void setRightImage(int id){
		iv_right.setVisibility(VISIBLE);
		iv_right.setImageResource(id);
	}

	/**
	 * With show true this works like setRightImage; with show false the id is ignored and the icon
	 * is removed with GONE.
	 */
	public void showRightImage(boolean show,int id){
		if(iv_right != null){
			if(show){
				iv_right.setVisibility(VISIBLE);
				iv_right.setImageResource(id);
			}else{
				iv_right.setVisibility(GONE);
			}
		}
	}

	public ImageView getRightImage(){
		return iv_right;
	}

	public void setOnBackClick(OnClickListener listener){
		// The listener goes on the ll_back container rather than on iv_back itself.
		ll_back.setOnClickListener(listener);
	}

	public void setOnRightButtonClick(OnClickListener listener){
		bt_right.setOnClickListener(listener);
	}

	public void setOnRightImageClick(OnClickListener listener){
		iv_right.setOnClickListener(listener);
	}
}
