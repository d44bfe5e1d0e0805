/*
 * Holds the Umeng app key and channel ID as constants.
 */
package com.evvezo.goldenCity.utils;

public class Keychain {
	public static final String UM_APPKEY = "YOUR_UMENG_APPKEY";
	public static final String UM_CHANNELID = "GoldCity";


}
