// Stand-in for the share SDK's Weibo callback (the share service is not here): reads Weibo's
// reply (extra errCode), tells the share's callback and finishes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.ShareAction;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareAction.answer(getIntent().getIntExtra("errCode", -1));
        finish();
    }
}
