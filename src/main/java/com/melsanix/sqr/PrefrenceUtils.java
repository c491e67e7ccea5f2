/*
 * Wraps the app's default shared preferences to hold two strings, under keys "AD" and "F". Each
 * setter commits synchronously. The getters fall back to an empty string and to "FIRST" when
 * nothing is stored.
 */
package com.melsanix.sqr;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefrenceUtils {

	Context context;
	SharedPreferences sharedPreferences;

	public PrefrenceUtils(Context context) {
		this.context = context;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	// Set Data
	public void setAd(String st) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("AD", st);
		editor.commit();
	}

	// Get Data
	public String getAd() {
		return sharedPreferences.getString("AD", "");
	}
	
	public void setFIRST(String st) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("F", st);
		editor.commit();
	}

	// Get Data
	public String getFIRST() {
		// Returns "FIRST" until setFIRST has stored some value under "F".
		return sharedPreferences.getString("F", "FIRST");
	}

}
