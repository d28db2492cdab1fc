/*
 * Styles a Button in code with a fixed background resource, white centred text, no padding and no
 * forced upper case. It sets the send label from resources only when the layout gave no text.
 */
package com.solviza.gardencrop.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.solviza.gardencrop.R;

/**
 * Flat rounded button (the chat's send button); labelled "发送" when the layout gives no text.
 */
public class PaperButton extends Button {

    public PaperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.base_paper_button_bg);
        setTextColor(getResources().getColor(R.color.white));
        setGravity(Gravity.CENTER);
        setPadding(0, 0, 0, 0);
        setAllCaps(false);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.base_send);
        }
    }
}
