package com.evvezo.goldenCity;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Makes Alipay answer paid, for the tests that name it.
 */
@Implements(PayTask.class)
public class PaidPayTask {
    public static String orderInfo;

    @Implementation
    protected String pay(String orderInfo, boolean isShowPayLoading) {
        PaidPayTask.orderInfo = orderInfo;
        return "resultStatus={9000};memo={};result={}";
    }
}
