// Stand-in for the share SDK's WeChat callback (the share service is not here): reads WeChat's
// reply (extra errCode), tells the share's callback and finishes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.ShareAction;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareAction.answer(getIntent().getIntExtra("errCode", -1));
        finish();
    }
}
