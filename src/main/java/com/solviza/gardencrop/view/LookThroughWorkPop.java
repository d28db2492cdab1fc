/*
 * Popup offering pass, no-pass and close for a piece of work, and reporting the choice through
 * LookThroughListener. Pass reports an empty reason with "0" right away. No-pass opens a
 * VerifyNoPassPop, whose NoPassReasonClick callback forwards the typed reason with "1". That
 * second popup is created once in initView and reused on every no-pass click.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.interfac.LookThroughListener;

public class LookThroughWorkPop extends ScalePopup implements View.OnClickListener,VerifyNoPassPop.NoPassReasonListener{
    private ImageView img_dis;
    private TextView tv_no_pass;
    private TextView tv_pass;
    private Context ctx;
    private VerifyNoPassPop verifyNoPassPop;
    private LookThroughListener lookThroughListener;
    public LookThroughWorkPop(Context context,LookThroughListener lookThroughListener) {
        super(context);
        this.lookThroughListener=lookThroughListener;
        ctx=context;
        // Runs after super so that findViewById can reach the popup view returned by
        // onCreatePopupView.
        initView();
    }

    private void initView() {
        img_dis=(ImageView)findViewById(R.id.img_dis);
        tv_no_pass=(TextView)findViewById(R.id.tv_no_pass);
        tv_pass=(TextView)findViewById(R.id.tv_pass);
        tv_pass.setOnClickListener(this);
        tv_no_pass.setOnClickListener(this);
        img_dis.setOnClickListener(this);
        verifyNoPassPop=new VerifyNoPassPop(ctx,this);
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_look_through_work_alert, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_dis:
                dismiss();
                break;
            case R.id.tv_no_pass:
                // Shows the reason popup before closing this one; the result arrives later through
                // NoPassReasonClick, not here.
                verifyNoPassPop.showPopupWindow();
                dismiss();
                break;
            case R.id.tv_pass:
                dismiss();
                // With no listener, a pass click only closes the popup.
                if(lookThroughListener!=null){
                    lookThroughListener.LookThroughClick("","0");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void NoPassReasonClick(String reason) {
        if(lookThroughListener!=null){
            lookThroughListener.LookThroughClick(reason,"1");
        }
    }
}
