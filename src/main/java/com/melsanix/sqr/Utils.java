/*
 * Static helpers that keep no state between calls: boolean and int values in the default shared
 * preferences, a crash report appended to a file on external storage, a full-screen dialog that
 * can finish the calling activity, and a check for an active connected network. Each preference
 * helper fetches the default preferences again and commits at once, so a read straight after a
 * write sees the new value.
 */
package com.melsanix.sqr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

public class Utils {

	/**
	 * The Boolean is unboxed by putBoolean, so passing null throws NullPointerException before
	 * anything is written.
	 */
	public static void setSharedPreference(Context context, String key,
			Boolean value) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor prefsEditor = prefs.edit();

		prefsEditor.putBoolean(key, value);
		prefsEditor.commit();
	}

	/**
	 * Builds a text report of the current time, the throwable, the thread, each stack frame, and
	 * the frames of the direct cause if there is one. It then appends the report to a file at the
	 * root of external storage. Only one level of cause is written; causes nested deeper are not
	 * included.
	 */
	public static void writeExceptionToFile(Thread thread, Throwable exception) {

		DateFormat dateTimeInstance = DateFormat.getDateTimeInstance();
		String current_time = dateTimeInstance.format(new Date());
		StringBuffer _exception = new StringBuffer();

		StackTraceElement[] arr = exception.getStackTrace();
		Throwable cause = null;

		String thread_information = thread.toString();
		_exception.append("Time :" + current_time + "\n");
		_exception.append(exception.toString() + "\n" + thread_information);

		_exception.append("\n\n");
		for (int i = 0; i < arr.length; i++)
			_exception.append("    " + arr[i].toString() + "\n");
		_exception.append("\n");

		_exception.append("--------- Reason ---------" + "\n");

		cause = exception.getCause();
		if (cause != null) {
			_exception.append(cause.toString() + "\n\n");
			arr = cause.getStackTrace();
			for (int i = 0; i < arr.length; i++)
				_exception.append("    " + arr[i].toString() + "\n");
		}

		_exception.append("--------------End-----------------" + "\n\n");

		try {
			File _file = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/" + Constants.EXCEPTION_FILE_NAME);

			if (!_file.exists()) {
				_file.createNewFile();
			}

			// The true flag opens the file in append mode, so each report is added after the
			// earlier ones rather than replacing them.
			FileOutputStream _stream = new FileOutputStream(_file, true);
			_stream.write(_exception.toString().getBytes());
			_stream.close();
		} catch (IOException ioe) {
		}
	}

	/**
	 * Returns false for a key that was never set.
	 */
	public static boolean getSharedPreference(Context context, String key) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		return prefs.getBoolean(key, false);
	}

	public static void setPageNumber(Context context, String key, int value) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor prefsEditor = prefs.edit();
		prefsEditor.putInt(key, value);
		prefsEditor.commit();

	}

	/**
	 * Defaults to 1, not 0, when no value is stored under key.
	 */
	public static int getPageNumber(Context context, String key) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		return prefs.getInt(key, 1);

	}

	/**
	 * Shows a full-screen dialog on a transparent background. Yes dismisses it and finishes
	 * context, and no only dismisses it. Because the yes listener casts context to Activity, a
	 * context that is not an Activity throws ClassCastException on that click.
	 */
	public static void showCloseDialog(final Context context) {

		final Dialog closeDialog = new Dialog(context);
		closeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		closeDialog.setContentView(R.layout.dialog_close_app);
		closeDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		closeDialog.setCancelable(true);
		closeDialog.setCanceledOnTouchOutside(true);
		closeDialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		 // The font is loaded from the assets again on every call.
		 Typeface	typeface=Typeface.createFromAsset(context.getAssets(), "fonts/BLKCHCRY.TTF"); 
		
		 
		TextView tvDialogTitle = closeDialog
				.findViewById(R.id.tvCloseApp);
		tvDialogTitle.setTypeface(typeface);

		final EditText etDialogTitle = closeDialog
				.findViewById(R.id.etDialogTitle);
		etDialogTitle.setTypeface(typeface);

		Button btnYes = closeDialog.findViewById(R.id.btnYes);
		btnYes.setTypeface(typeface);
		Button btnNo = closeDialog.findViewById(R.id.btnNo);
		btnNo.setTypeface(typeface);

		btnYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!etDialogTitle.getText().toString().equals("")) {

				}
				// Dismissed before finish so the dialog's window is not left attached when the
				// activity closes.
				closeDialog.dismiss();
				((Activity) context).finish();
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeDialog.dismiss();
			}
		});

		closeDialog.show();

	}

	/**
	 * Returns true only when an active network exists and its state is CONNECTED. No network, any
	 * other state, or an exception during the lookup all give false.
	 */
	public static boolean isConnected(Context context) {
		// online
		boolean isConnected = false;
		try {
			ConnectivityManager conMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
			if (activeNetwork != null
					&& activeNetwork.getState() == NetworkInfo.State.CONNECTED)
				isConnected = true;
		} catch (Exception e) {
			isConnected = false;
			e.printStackTrace();
		}
		return isConnected;
	}

}
