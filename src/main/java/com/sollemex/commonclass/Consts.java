/*
 * Holds process-wide static state that screens use to pass values to each other (selected ids,
 * titles, file names, web URL, flags), plus fixed font sizes and two helpers. Values set by one
 * screen are read by another and return to their defaults only when the process restarts. getUUID
 * gives a stable id derived from the device's ANDROID_ID, and getRandomString builds strings of
 * decimal digits.
 */
package com.sollemex.commonclass;

import android.content.Context;
import android.provider.Settings;

import java.util.Random;
import java.util.UUID;

public class Consts {

	public static Boolean booAds = false;
	public static Boolean booCheckS = false;

	// Font Size Set
	public static final int Frontsize_Title 	= 32;
	public static final int Frontsize_TitleRead 	= 24;
	public static final int Frontsize_Traslate 	= 26;
	public static final int Frontsize_Share = 24;
	
	public static final int PercentBanner = 35;

	// List Book
	public static String strID = "";
	public static String strTitle = "";
	public static String strTypeNotic = "";
	
	public static String strId_proverb = "";
	
	public static String strfolder = "";
	public static String strLink_vdo = "";
	public static String current_version = "";
	public static String strFileName_html = "";
	public static String strDataNameTxT = "";
	public static String urlWebView = "";

	public static int chkListView = 0;

	/**
	 * The body is empty, so every call through this method produces no output.
	 */
	public static void Log(String text) {
	}

	public static String banner_status = "";
	public static String popup_status = "";

	/**
	 * UUID.nameUUIDFromBytes makes an MD5-based name UUID, so the same ANDROID_ID always yields
	 * the same string. A null id throws inside the try, and the method then returns "".
	 */
	public static String getUUID(Context mContext) {

		String uuid = "";
		try {
			UUID deviceUuid = null;
			final String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

			deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
			uuid = deviceUuid.toString();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return uuid;
	}

	private static final String ALLOWED_CHARACTERS = "0123456789";

	/**
	 * Each character is one of the ten digits, drawn uniformly, so a size of 4 gives something
	 * like "0472". A size of 0 returns "".
	 */
	public static String getRandomString(int sizeOfRandomString) {
		Random random = new Random();
		StringBuilder sb = new StringBuilder(sizeOfRandomString);
		for (int i = 0; i < sizeOfRandomString; ++i)
			sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
		return sb.toString();
	}
}
