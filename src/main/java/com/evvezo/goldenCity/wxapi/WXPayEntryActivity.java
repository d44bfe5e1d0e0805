/*
 * Shows the result of a payment returned by the payment SDK and reports it to the app. onCreate,
 * or onNewIntent when the activity is reused, passes the intent to the SDK API, which calls back
 * onResp. onResp shows a message for the error code, sends success or failure to AppActivity, and
 * schedules the handler to close the screen two seconds later.
 */
package com.evvezo.goldenCity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evvezo.goldenCity.AppActivity;
import com.evvezo.goldenCity.R;
import com.evvezo.goldenCity.utils.PayResultUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    
    private IWXAPI api;
    private TextView wxResultTxt;

    private TextView wxBtSure ;
	/**
	 * Ignores the message's content, so any message sent here finishes the activity.
	 */
	private Handler exitHandler  = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			WXPayEntryActivity.this.finish();
		}
	};

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		initView();
        
    	api = WXAPIFactory.createWXAPI(this, com.evvezo.goldenCity.wx.Constants.WXAPP_ID);

        api.handleIntent(getIntent(), this);
    }

	public void initView(){
		wxResultTxt = (TextView)findViewById(R.id.wx_result_txt);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updates the stored intent so that later getIntent calls return this one rather than the
		// launching intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.e(TAG, "onPayFinish, errCode = " + resp.errCode);
		String payStr =getResultMessage(resp.errCode);
		wxResultTxt.setText(payStr);
		// Closes the screen after 2000 ms, leaving the message visible until then.
		exitHandler.sendEmptyMessageDelayed(0,2000);
		// Only code 0 counts as success, so a cancel (-2) or an unknown code is reported as
		// failure.
		if(resp.errCode==0){
			AppActivity.callbackPayResult(PayResultUtils.PAY_SUCCESS);
		}else{
			AppActivity.callbackPayResult(PayResultUtils.PAY_FAIL);
		}
	}

	//支付结果
	public String getResultMessage(int resultCode){
		// Codes 0, -1 and -2 give success, failure and cancelled; any other code gives an
		// unknown-error message.
		switch (resultCode) {
            case 0:
				return  "支付成功";
            case -1:
            	return "支付失败";
            case -2:
				return "取消支付";
            default:
				return "未知错误";
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes a first Back press so the result screen stays until the timed close; repeated
		// key events go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
