/*
 * Keeps process-wide state in statics that onCreate fills: it stores the instance and builds the
 * WeChat API, so getContext and getWxapi return null until the framework has called onCreate.
 */
package com.evvezo.goldenCity.application;

import android.app.Application;
import android.content.Context;

import com.evvezo.goldenCity.wx.Constants;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Holds the session cookie, the application context and the app's one WeChat API.
 */
public class GoldApplication extends Application {
    /**
     * uploadImgs sends it as the Cookie header when it is not blank; the tests reset it to null
     * before each case.
     */
    public static String cookie;
    private static GoldApplication instance;
    private static IWXAPI wxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        wxapi = WXAPIFactory.createWXAPI(this, Constants.WXAPP_ID);
    }

    public static Context getContext() {
        return instance;
    }

    public static IWXAPI getWxapi() {
        return wxapi;
    }
}
