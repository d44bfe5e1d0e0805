// Stand-in for Alipay's PayTask (billing service, not here): it always answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={no payment service here};result={}";
    }
}
