package com.evvezo.goldenCity.umeng;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博客户端回调的Activity
 *
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
