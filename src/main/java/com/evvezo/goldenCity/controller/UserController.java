/*
 * Sends the login and share-record calls the same way. The parameter object becomes POST form
 * fields, the stored session cookie is added if one exists, and the request joins the shared
 * queue. The reply reaches observer.update as a parsed result object, or as null when the JSON
 * cannot be parsed.
 */
package com.evvezo.goldenCity.controller;

import android.util.Log;

import com.evvezo.goldenCity.application.GoldApplication;
import com.evvezo.goldenCity.httpservice.RequesterBase;
import com.evvezo.goldenCity.httpservice.StringHttpRequest;
import com.evvezo.goldenCity.httpservice.httpListener.StringResponseListener;
import com.evvezo.goldenCity.httpservice.httpmodel.UserDetailResultParam;
import com.evvezo.goldenCity.httpservice.httpmodelImpl.ResultParamImpl;
import com.evvezo.goldenCity.model.LoginParam;
import com.evvezo.goldenCity.model.ShareParam;
import com.evvezo.goldenCity.utils.StringUtils;

import java.util.Observer;

public class UserController extends HttpController {


    public static void loginToMain(LoginParam loginModel, Observer observer) {
        Log.e("LoginAct","22222222222222222222222222222222");
        // Login's reply is parsed into UserDetailResultParam. If that reply carries Set-Cookie,
        // StringHttpRequest stores the cookie in GoldApplication.cookie, so requests built after
        // it send the session.
        StringHttpRequest request = new StringHttpRequest(
                POST,
                RequesterBase.API_Login,
                new StringResponseListener(new UserDetailResultParam(), observer),
                stringErrorListener,
                loginModel
        );
        if (!StringUtils.isBlank(GoldApplication.cookie)) {
            request.setSendCookie(GoldApplication.cookie);
        }
        getQueue().add(request);
    }

    /**
     * Posts a share that was done, built as loginToMain is.
     */
    public static void saveShare(ShareParam shareModel, Observer observer) {
        // The reply is parsed as the base ResultParamImpl, so observers get only the fields that
        // type holds.
        StringHttpRequest request = new StringHttpRequest(
                POST,
                RequesterBase.API_Save_Share,
                new StringResponseListener(new ResultParamImpl(), observer),
                stringErrorListener,
                shareModel
        );
        if (!StringUtils.isBlank(GoldApplication.cookie)) {
            request.setSendCookie(GoldApplication.cookie);
        }
        getQueue().add(request);
    }

}
