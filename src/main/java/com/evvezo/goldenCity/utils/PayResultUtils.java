/*
 * Holds codes for pay results and pay methods, plus a check of the API level supported by the
 * installed WeChat.
 */
package com.evvezo.goldenCity.utils;

import com.evvezo.goldenCity.application.GoldApplication;

public class PayResultUtils {
	/**
	 * 支付结果
	 */
	public static int PAY_SUCCESS = 0;
	public static int PAY_FAIL =1;

	/**
	 * 支付方式
	 */
	public static int PAY_TYPE_ALI = 1;
	public static int PAY_TYPE_WX = 2;
	
	/**
	 * 判断微信是否支持支付
	 */
	public static boolean isPaySupportedToWx(){
		// Payment is reported as supported only at or above this API level.
		if (GoldApplication.getWxapi().getWXAppSupportAPI() >= 0x22000001) {
			return true;
		} else {
			return false;
		}
	}
}
