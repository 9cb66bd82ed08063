/*
 * Fetches a status-and-version JSON document off the UI thread, then on the UI thread saves menu
 * flags and an install-version match to AppPreference and decides whether the app may go on.
 * doInBackground only fills the response field. onPostExecute parses it, compares the running app
 * version with the server's current_version and reports through the static StatusListener: true to
 * continue, false when a priority update is needed, in which case alertDialogActive shows a dialog
 * whose buttons both finish the activity. A missing response or a parse failure reports true. The
 * listener is static, so each new instance replaces the one an earlier instance will call.
 */
package com.sollemex.commonclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.TextView;

import com.sollemex.okhttpNextworking.ApiCall;
import com.sollemex.thaipray.R;
import com.sollemex.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallDataCheckServer extends AsyncTask<String, Void, String> {
	/**
	 * Written in doInBackground and read in onPostExecute. AsyncTask runs these in that order, so
	 * the UI thread sees the finished value.
	 */
	private String response = null;

	JSONObject jsonObject;

	String message = "";
	String link = "";
	/**
	 * Stays "" unless a Version entry is parsed. Parsing "" as a double at the version check then
	 * throws, and the generic catch reports true.
	 */
	String version_install_app = "";
	double current_version = 0;
	boolean active = false;
	boolean priority = false;
	boolean booData = false;
	boolean booActive = false;
	
	Activity activity;
	/**
	 * Static and recreated by each constructor, so it always wraps the most recently passed
	 * activity.
	 */
	private static AppPreference appPreferents;

	public static StatusListener mStatusListener;

	/**
	 * true means the caller may proceed; false is sent only when a priority update dialog is about
	 * to be shown.
	 */
	public interface StatusListener {
		void onSuccess(Boolean status);
	}

	public CallDataCheckServer(Activity act, StatusListener listener) {
		this.activity = act;
		mStatusListener = listener;
		appPreferents = new AppPreference(activity);
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			// Five is passed as the timeout; on any failure response stays null and onPostExecute
			// reports true.
			response = ApiCall.GET_TimeOut("https://prayer-app.example/mobileweb/worship/serverweb/services/data_return_json.php?request=status_and_version&OS=Android", 5);
		} catch (Exception e) {
			e.printStackTrace();
			// Consts.Log has an empty body, so this writes nothing.
			Consts.Log("TimerOut 5 ");
		}
		// The result travels through the response field, so the result argument of onPostExecute
		// is always null.
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		try {
			if (response != null) {
				jsonObject = new JSONObject(response);
				// Only an exact "True" after trimming reads the Version array; any other status
				// keeps the default field values.
				if (jsonObject.getString("Status").trim().equals("True")) {
					JSONArray arr = jsonObject.getJSONArray("Version");
					// Each entry overwrites the same fields, so with several entries the last one
					// decides the version check, while preferences are saved once per entry.
					for (int i = 0; i < arr.length(); i++) {
						JSONObject jsonObj = arr.getJSONObject(i);
						message = jsonObj.getString("message_alert_update_version").trim();
						current_version = jsonObj.getDouble("current_version");
						priority = jsonObj.getBoolean("priority");
						version_install_app = jsonObj.getString("version_install_app").trim();
						link = jsonObj.getString("link").trim();
						jsonObj.getString("platform").trim();

						appPreferents.saveMenuNews(jsonObj.getString("menu_news_active").trim());
						appPreferents.saveMenuFable(jsonObj.getString("menu_fable_active").trim());
						appPreferents.saveModificationdate_buddhist_day(jsonObj.getString("modificationdate_buddhist_day").trim());
						appPreferents.saveStatusMenu_new_year(jsonObj.getBoolean("pray_year"));
					}
				}
				
				// The app version string must parse as a double, e.g. "1.5" gives 1.5. A value
				// such as "1.5.2" throws NumberFormatException, and the generic catch reports
				// true.
				double check_AppVersion = Double.parseDouble(Utils.getAppVersion(activity));
				// Exact numeric equality, so server "1.50" and app "1.5" both become 1.5 and count
				// as a match.
				if (Double.parseDouble(version_install_app) == check_AppVersion) { 
					appPreferents.saveCheckAppInstall(true);
				} else {
					appPreferents.saveCheckAppInstall(false);
				}
				
				// Example: app 1.4 and server 1.5 with priority true send false and show the
				// dialog; with priority false they send true. App 1.5 or higher always sends true.
				if (check_AppVersion >= current_version) {
					if (mStatusListener != null) {
						mStatusListener.onSuccess(true);
					}
				} else {
					if (priority) {
						if (mStatusListener != null) {
							mStatusListener.onSuccess(false);
						}
						// The listener hears false before the dialog appears, so the caller can
						// stop its own flow while the user decides.
						alertDialogActive(message, link);
					} else {
						if (mStatusListener != null) {
							mStatusListener.onSuccess(true);
						}
					}
				}
			} else {
				if (mStatusListener != null) {
					mStatusListener.onSuccess(true);
				}
			}
		} catch (JSONException e) {
			Log.e("JSONException", "check version is catch : " + e);
			e.printStackTrace();

			if (mStatusListener != null) {
				mStatusListener.onSuccess(true);
			}
		} catch (Exception e) {
			Log.e("Exception", "check version is catch : " + e);
			e.printStackTrace();

			if (mStatusListener != null) {
				mStatusListener.onSuccess(true);
			}
		}
		super.onPostExecute(result);
	}

	/**
	 * The dialog cannot be dismissed by back or by touching outside it. Both buttons end with
	 * activity.finish(), so the user cannot stay on the outdated screen.
	 */
	public void alertDialogActive(String message, String link) {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AppTheme));
			alertDialogBuilder.setMessage(message);
			alertDialogBuilder.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					try {
						// When the store app is installed, the intent targets its URL handler
						// class directly with a market: URI. Otherwise, or when that class can't
						// be started, the web store page for this package is opened instead.
						if (Utils.appInstalledOrNot(activity, "com.android.vending")) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
							intent.setClassName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
							activity.startActivity(intent);
						} else {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
						}
					} catch (ActivityNotFoundException anfe) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
						anfe.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Runs after every launch attempt, including one that failed inside the catch
					// blocks.
					activity.finish();
				}
			});
			alertDialogBuilder.setNeutralButton("ยกเลิก", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// close dialog
					activity.finish();
				}
			});
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.create();
			// show() returns the dialog. Its message TextView only exists after the dialog is
			// shown, which is why the lookup and restyling follow it.
			AlertDialog alertDialog = alertDialogBuilder.show();
			TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
			messageText.setGravity(Gravity.CENTER);
			messageText.setMinHeight(120);
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
