/*
 * Shows a no-network screen that reads the activity class carried in the intent's "class" extra.
 * Its refresh button closes this screen and relaunches that class with the same extras, while the
 * back control only closes it.
 */
package com.solviza.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solviza.base.R;
import com.solviza.base.bean.ClassBean;

/**
 * Description:无网络提示
 **/
public class NoNetActivity extends Activity {

    private TextView tv_title;
    private Class name;
    private Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_net_no);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("无网络");
         // The extra must be a ClassBean; when it is null, name stays null and refresh only closes
         // this screen.
         ClassBean classBean= (ClassBean) getIntent().getExtras().getSerializable("class");
        if(classBean!=null){
            name=classBean.name;
            bundle=getIntent().getExtras();
        }
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if(NoNetActivity.this.name!=null){
                    Intent intent=new Intent(NoNetActivity.this,NoNetActivity.this.name);
                    // The whole extras bundle is forwarded, including the "class" entry, so the
                    // target gets exactly what this screen was started with.
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }
}
