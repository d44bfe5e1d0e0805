/*
 * Holds the WeChat app ID and the pay package value; WXPayEntryActivity reads this app ID.
 */
package com.evvezo.goldenCity.wx;

public class Constants {

	// 微信AppID
	public static String WXAPP_ID = "YOUR_WX_APP_ID";
	public static String packageValue = "Sign=WXPay";

}
