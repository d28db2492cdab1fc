/*
 * Turns a button into a resend countdown. While the timer runs, the button is disabled, greyed and
 * shows the remaining seconds; when it finishes, the original label, enabled state and white text
 * come back.
 */
package com.solviza.gardencrop.util;

import android.os.CountDownTimer;
import android.widget.Button;

import com.solviza.base.manager.BaseApplication;
import com.solviza.gardencrop.R;

public class CodeCountDownTimerUtil extends CountDownTimer {

    private Button bt;
    private int type;
    public CodeCountDownTimerUtil(Button _bt) {
        // The timer runs for 60000 ms with 1000 ms ticks, so the label counts down about one
        // second per tick.
        super(60000, 1000);
        bt= _bt;
    }
    public CodeCountDownTimerUtil(Button _bt,int _type) {
        super(60000, 1000);
        bt= _bt;
        type= _type;
    }

    public CodeCountDownTimerUtil(Button bt, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.bt= bt;
    }

    @Override
    public void onTick(long millisUntilFinished) {

            bt.setEnabled(false);
            // Integer division drops the fraction: 59500 ms left shows "59s".
            bt.setText(millisUntilFinished / 1000 + "s");
            bt.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.gray_999));

    }

    @Override
    public void onFinish() {
        bt.setText("获取验证码");
        bt.setEnabled(true);
        bt.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.white));
    }
}
