package com.evvezo.goldenCity.httpservice.httpListener;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.evvezo.goldenCity.application.GoldApplication;
import com.evvezo.goldenCity.httpservice.httpmodelImpl.ResultParamImpl;
import com.evvezo.goldenCity.httpservice.httputils.GsonUtils;
import com.evvezo.goldenCity.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.Observer;

/**
 * Turns a JSON reply into a result object, tells the caller's Observer, and shows a Toast for
 * failures. The type parsed into is typeOfT, which the short constructor takes from the runtime
 * class of the model passed in; that instance is then replaced by the parsed one. Observers
 * receive update(null, result), with result null when parsing fails.
 */
public class StringResponseListener implements Response.Listener<String> {
    private ResultParamImpl resultModel;
    private Observer observer;
    private Observer afterObs;
    private boolean isAutoLogin;
    private Type typeOfT;
    private static String unErrorString = "发生未知错误";

    /**
     * Null means parsing failed, so a fixed message is shown instead of the result's error text.
     */
    protected static void reportError(ResultParamImpl rr){
        if (rr != null)
            reportError(rr.getErrorsStr());
        else
            reportError("Json 数据转换错误！");
    }

    protected static void reportError(String err){
        Toast.makeText(GoldApplication.getContext(),err,Toast.LENGTH_LONG).show();
    }
    public StringResponseListener(ResultParamImpl resultModel, Observer observer, Observer afterObs, boolean isAutoLogin, Type typeOfT) {
        this.resultModel = resultModel;
        this.afterObs = afterObs;
        this.observer = observer;
        this.isAutoLogin = isAutoLogin;
        this.typeOfT = typeOfT;
    }

    public StringResponseListener(ResultParamImpl resultModel, Observer observer, boolean isAutoLogin, Type typeOfT) {
        this.resultModel = resultModel;
        this.observer = observer;
        this.isAutoLogin = isAutoLogin;
        this.typeOfT = typeOfT;
    }

    /**
     * Leaves afterObs null and auto-login off, so a reply flagged as not logged in goes to the
     * Toast-only branch.
     */
    public StringResponseListener(ResultParamImpl resultModel, Observer observer) {
        this.resultModel = resultModel;
        this.observer = observer;
        this.typeOfT = resultModel.getClass();
        this.isAutoLogin = false;
    }

    @Override
    public void onResponse(String s) {
        Log.e("TAG","response is :" + s);
        resultModel = (ResultParamImpl) GsonUtils.asEntity(s, typeOfT);
        if (resultModel == null){
            Log.e("TAG","自动注入失败！！！！！！！！！！！！");
            reportError(resultModel);
            observer.update(null, null);
        }else {
            if (resultModel.isStatus()) {
                Log.e("TAG","注入成功且返回内容正确！！！！！！！！！！！！");
                observer.update(null, resultModel);
            }else if (resultModel.isUnLoginStatus() && isAutoLogin && afterObs != null){
                // TODO 自动登录处理，登录成功后执行afterObs.
            }else if (!resultModel.isStatus() && !resultModel.isUnLoginStatus() && !StringUtils.isBlank(resultModel.getMessage())){
                // Reached for a failed status that is not a not-logged-in one and that has a
                // message. The server's message is shown, and the observer still gets the result,
                // so it must check isStatus itself.
                Log.e("TAG","天知道这发生了什么1111111111111111111111");
                reportError(resultModel.getMessage());
                observer.update(null, resultModel);
            }else {
                // A not-logged-in reply with auto-login off only shows the message. The observer
                // is not called, so a waiting caller gets no update.
                if (resultModel.isUnLoginStatus() && !isAutoLogin){
                    reportError(resultModel.getMessage());
                }else {
                    Log.e("TAG","天知道这发生了什么");
                    // Reached for a failed status with a blank message, or for a not-logged-in
                    // reply when auto-login is on but afterObs is null. The observer gets the
                    // result, then a generic Toast follows.
                    observer.update(null, resultModel);
                    reportError(unErrorString);
                    // 这里系统发生了未知错误
                }
            }
        }
    }
}
