package com.evvezo.goldenCity.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信客户端回调的Activity
 *
 */

public class WXEntryActivity extends WXCallbackActivity {

}
