package com.evvezo.goldenCity.umeng;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信客户端回调的Activity
 *
 */
public class WXEntryActivity extends WXCallbackActivity {

}
