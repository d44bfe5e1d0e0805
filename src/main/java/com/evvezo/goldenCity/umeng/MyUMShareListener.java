/*
 * Receives the outcome of a social share and relays it. Each callback shows a toast and reports a
 * code to AppActivity.callbackShareResult: 1 for success, 0 for error or cancel. Only a successful
 * share also sends the current AppActivity.user_id to the server through UserController.saveShare.
 */
package com.evvezo.goldenCity.umeng;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.evvezo.goldenCity.AppActivity;
import com.evvezo.goldenCity.controller.UserController;
import com.evvezo.goldenCity.model.ShareParam;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Observable;
import java.util.Observer;

public class MyUMShareListener implements UMShareListener {
    /**
     * Context the toasts are shown in, held for the listener's lifetime.
     */
    private Context ctx;
    public MyUMShareListener(Context ctx){
        this.ctx = ctx;
    }
    @Override
    public void onResult(SHARE_MEDIA platform) {
        Log.e("GoldCity","分享成功了！！！！！！！！！！");
       Toast.makeText(ctx,"分享成功啦",Toast.LENGTH_SHORT).show();
        //回调
        AppActivity.callbackShareResult(1);
        //保存分享结果 给服务器端
        ShareParam param = new ShareParam();
        param.setUser_id(AppActivity.user_id);
        // The observer ignores the server reply, so the share result already reported does not
        // depend on it.
        UserController.saveShare(param, new Observer() {
            @Override
            public void update(Observable observable, Object data) {

            }
        });
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(ctx,"分享失败啦",Toast.LENGTH_SHORT).show();
        //回调
        AppActivity.callbackShareResult(0);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(ctx,"分享取消了",Toast.LENGTH_SHORT).show();
        //回调
        AppActivity.callbackShareResult(0);

    }
}
