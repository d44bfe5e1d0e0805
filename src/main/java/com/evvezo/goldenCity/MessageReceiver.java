/*
 * Handles callbacks from the XG push SDK. Shown notifications are stored through
 * NotificationService and then announced with a broadcast. A clicked notification whose custom
 * JSON holds activity_url opens that page in WebWindowActivity. Registration, unregistration and
 * tag results, and text messages, are logged and passed to show, whose body is empty.
 */
package com.evvezo.goldenCity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.evvezo.goldenCity.common.NotificationService;
import com.evvezo.goldenCity.po.XGNotification;
import com.evvezo.goldenCity.view.WebWindowActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
	public static final String LogTag = "GoldCity";

	/**
	 * Sent after each shown notification is saved, so listeners for this action can refresh.
	 */
	private Intent intent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
		if (context == null || notifiShowedRlt == null) {
			return;
		}
		XGNotification notific = new XGNotification();
		notific.setMsg_id(notifiShowedRlt.getMsgId());
		notific.setTitle(notifiShowedRlt.getTitle());
		notific.setContent(notifiShowedRlt.getContent());
		// The save comes before the broadcast, so a receiver that reloads finds the new entry.
		NotificationService.getInstance(context).save(notific);
		context.sendBroadcast(intent);
	}

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		// 0: 通知被点击
		if (message.getActionType() == 0L) {
			// 通知在通知栏被点击啦。。。。。
			// APP自己处理点击的相关动作
			text = "通知被打开 :" + message;

			Toast.makeText(context, "广播接收到通知被点击:" + message.toString(), Toast.LENGTH_SHORT).show();
			String customContent = message.getCustomContent();
			// The custom content is parsed as JSON; an activity_url key opens that URL, and parse
			// errors are only printed.
			if (customContent != null && customContent.length() != 0) {
				Log.e("GoldCity", "custom is " + customContent);
				try {
					JSONObject obj = new JSONObject(customContent);
					if (!obj.isNull("activity_url")) {
						String value = obj.getString("activity_url");
						Log.e("GoldCity", "get custom value:" + value);
						Intent intent = new Intent(context, WebWindowActivity.class);
						intent.putExtra("web_url", value);
						// NEW_TASK is needed because the start comes from a receiver context, not
						// an activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			Log.d(LogTag, text);
		} else if (message.getActionType() == 2L) {
			// 2: 通知被清除
			// APP自己处理通知被清除后的相关动作
			text = "通知被清除 :" + message;
		}
		Log.e("GoldCity", text);

	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		String text = "";
		// Error code 0 means success; any other value is shown after the failure text.
		if (errorCode == 0) {
			text = "反注册成功";
		} else {
			text = "反注册失败" + errorCode;
		}
		Log.d(LogTag, text);
		show(context, text);

	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
		}
		Log.d(LogTag, text);
		show(context, text);

	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}
		Log.d(LogTag, text);
		show(context, text);

	}

	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		// On success the text shows the result object; on failure the error code is appended.
		if (errorCode == 0) {
			text = message + "注册成功";
			message.getToken();
		} else {
			text = message + "注册失败，错误码：" + errorCode;
		}
		Log.d(LogTag, text);
		show(context, text);

	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		// Every text message is logged and passed to show; a "key" entry in its custom JSON is
		// only logged.
		String text = "收到消息:" + message.toString();
		// 获取自定义key-value
		String customContent = message.getCustomContent();
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);
				if (!obj.isNull("key")) {
					String value = obj.getString("key");
					Log.d(LogTag, "get custom value:" + value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d(LogTag, text);
		show(context, text);
	}

	// 通知返回成功/失败的时候调用
	private void show(Context context, String text) {

	}

}
