package com.evvezo.goldenCity.pay.ali;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.evvezo.goldenCity.model.PayParam;

import java.util.Observer;

/**
 * Pays an order through Alipay; run it off the main thread. The observer gets true only when
 * Alipay answers resultStatus 9000. The order is not signed: the project holds no merchant key.
 */
public class PayRunnable implements Runnable {
    private Activity activity;
    private PayParam param;
    private Observer observer;

    public PayRunnable(Activity activity, PayParam param, Observer observer) {
        this.activity = activity;
        this.param = param;
        this.observer = observer;
    }

    @Override
    public void run() {
        String orderInfo = "out_trade_no=\"" + param.getOutTradeNo() + "\"&subject=\"" + param.getSubject()
                + "\"&body=\"" + param.getBody() + "\"&total_fee=\"" + param.getTotal_fee()
                + "\"&notify_url=\"" + param.getNotify_url() + "\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"";
        String result = new PayTask(activity).pay(orderInfo, true);
        Log.e("GoldCity", "pay result is " + result);
        observer.update(null, result != null && result.contains("resultStatus={9000}"));
    }
}
