// Stand-in for the push SDK's receiver (the push service is not here): turns the push service's
// broadcast, its fields as extras, into the matching callback.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    /** Results of the app's calls and of notifications; the extra "type" tells which. */
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent));
            return;
        }
        int errCode = intent.getIntExtra("errCode", 0);
        String type = String.valueOf(intent.getStringExtra("type"));
        switch (type) {
            case "register":
                onRegisterResult(context, errCode, new XGPushRegisterResult(intent));
                break;
            case "unregister":
                onUnregisterResult(context, errCode);
                break;
            case "set_tag":
                onSetTagResult(context, errCode, intent.getStringExtra("tag"));
                break;
            case "delete_tag":
                onDeleteTagResult(context, errCode, intent.getStringExtra("tag"));
                break;
            case "showed":
                onNotifactionShowedResult(context, new XGPushShowedResult(intent));
                break;
            case "clicked":
                onNotifactionClickedResult(context, new XGPushClickedResult(intent));
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
