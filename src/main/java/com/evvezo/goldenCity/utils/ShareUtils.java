/*
 * Shares a text, a link, a fixed title and the bundled logo image straight to one platform chosen
 * by type. The outcome goes to the given listener.
 */
package com.evvezo.goldenCity.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.evvezo.goldenCity.R;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtils {

	public static void share(final Activity act, final int type, final String content, final String share_url, final UMShareListener shareListener) {
		    // The logo is decoded before the type check, so an unsupported type still loads it but
		    // shares nothing.
		    final UMImage img = new UMImage(act, BitmapFactory.decodeResource(act.getResources(),R.drawable.share_logo));
		
		    // Type 0 is a WeChat chat. The three branches set the same content and differ in
		    // platform, and any type other than 0, 1 or 2 does nothing.
		    if(type == 0){
		    	ShareAction share = new ShareAction(act).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(img).withText(content).withTitle("一款可以抢钱的APP！").withTargetUrl(share_url);
		    	//不显示对话框，直接分享
		    	Config.dialogSwitch = false;
		        // Config is a static setting, so the dialog stays off for later shares until
		        // something resets it.
		        Config.dialog = null;
		    	share.share();
		    }
		    if(type == 1){//微信朋友圈
				ShareAction share = new ShareAction(act).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withText(content).withMedia(img).withTitle("一款可以抢钱的APP！").withTargetUrl(share_url);
				Config.dialogSwitch = false;
				Config.dialog = null;
				share.share();
		    }
		    if(type == 2){
			    ShareAction share =new ShareAction(act).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(img).withText(content).withTitle("一款可以抢钱的APP！").withTargetUrl(share_url);
			    Config.dialogSwitch = false;
		        Config.dialog = null;
		    	share.share();
		    }
	}
}
