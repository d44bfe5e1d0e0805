/*
 * Sends the two merchant payment calls. Each method turns its parameter object into POST form
 * fields, attaches the session cookie saved from an earlier reply, and queues the request on the
 * shared queue. Replies are parsed as TradeResultParam JSON by StringResponseListener, which then
 * calls observer.update with the parsed result, or with null when the reply cannot be parsed.
 */
package com.evvezo.goldenCity.controller;

import android.util.Log;

import com.evvezo.goldenCity.application.GoldApplication;
import com.evvezo.goldenCity.httpservice.RequesterBase;
import com.evvezo.goldenCity.httpservice.StringHttpRequest;
import com.evvezo.goldenCity.httpservice.httpListener.StringResponseListener;
import com.evvezo.goldenCity.httpservice.httpmodel.TradeResultParam;
import com.evvezo.goldenCity.model.ChargeParam;
import com.evvezo.goldenCity.model.UserPayParam;
import com.evvezo.goldenCity.utils.StringUtils;

import java.util.Observer;

public class TradeController extends HttpController {
    public static void saveChargeOrder(ChargeParam chargeModel, Observer observer) {

        StringHttpRequest request = new StringHttpRequest(
                POST,
                RequesterBase.API_Save_Charge,
                new StringResponseListener(new TradeResultParam(), observer),
                stringErrorListener,
                chargeModel
        );
        // With no cookie stored yet, the request goes out with no extra headers; a cookie exists
        // only after some earlier reply carried Set-Cookie, such as the login reply.
        if (!StringUtils.isBlank(GoldApplication.cookie)) {
            request.setSendCookie(GoldApplication.cookie);
        }
        getQueue().add(request);
    }

    public static void saveUserPayOrder(UserPayParam userPayModel, Observer observer) {
        Log.e("GoldCity", "use_gold is " + userPayModel.getUse_gold());
        StringHttpRequest request = new StringHttpRequest(
                POST,
                RequesterBase.API_Save_UserPay,
                new StringResponseListener(new TradeResultParam(), observer),
                stringErrorListener,
                userPayModel
        );
        if (!StringUtils.isBlank(GoldApplication.cookie)) {
            request.setSendCookie(GoldApplication.cookie);
        }
        getQueue().add(request);
    }
}
