/*
 * Injectable bean holding the root context; toast shows a long toast and does nothing while no
 * context is set.
 */
package com.ixvimex.basis.base;

import android.content.Context;
import android.widget.Toast;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ServiceBase {
    @RootContext
    protected Context context;
    public void toast(String s){
        if(context!=null){
            Toast.makeText(context,""+s,Toast.LENGTH_LONG).show();
        }
    }
}
