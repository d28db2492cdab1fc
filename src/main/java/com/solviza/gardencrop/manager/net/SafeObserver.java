/*
 * Adapts an RxJava Observer to a NetListener. onNext picks the outcome by response type: a
 * BaseRspObj succeeds only when its status is exactly "200", a VersionRsp always succeeds, and a
 * value of any other type triggers neither callback. Any stream error is logged and reported as
 * error. The last status seen is kept in a field.
 */
package com.solviza.gardencrop.manager.net;

import com.ixvimex.commonutils.KlogUtil;
import com.google.common.base.Strings;
import com.solviza.gardencrop.bean.BaseRspObj;
import com.solviza.gardencrop.bean.VersionRsp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SafeObserver<T>  implements Observer<T> {


    private String status;
    private NetListener<T> netListener;

    public SafeObserver(NetListener<T> netListener){
        this.netListener = netListener;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        KlogUtil.v(t.toString());

        if(null == t){
            netListener.error();
        }else{
            if(t instanceof BaseRspObj){
                status = ((BaseRspObj) t).getStatus();
                // Null or empty status goes to error before the comparison, so equals is never
                // called on null. Example: "200" calls success, "500" calls error.
                if(Strings.isNullOrEmpty(status)){
                    netListener.error();
                    return;
                }
                if(status.equals("200")){
                    netListener.success(t);
                }else{
                    netListener.error();
                }
            }
            else if(t instanceof VersionRsp){
                netListener.success(t);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        KlogUtil.e(e.getMessage());
        netListener.error();
    }

    @Override
    public void onComplete() {

    }
}
