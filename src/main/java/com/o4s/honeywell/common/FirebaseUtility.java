/*
 * Fetches Firebase Remote Config asynchronously and reads a JSON update policy from it. It
 * compares that policy with the hard-coded build number 54. If 54 is below minSupportedVersion, it
 * replaces the task with ForceUpgradeActivity. If 54 is only below latestVersion, it shows a
 * dismissible update dialog at most once every 7 days, tracked through a stored Date.toString()
 * timestamp.
 */
package com.o4s.honeywell.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.o4s.commons.AppPreferences;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.ForceUpgradeActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUtility {
    /**
     * The listener fires only when the fetch completes. An unsuccessful task is ignored, so no
     * upgrade check happens.
     */
    public static void extractValuesFromRemoteConfig(Activity activity, FirebaseRemoteConfig firebaseRemoteConfig, AppPreferences preferenceHelper) {
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // This flag is only logged; the stored values are read whether or not
                        // anything new was activated.
                        Boolean updated = task.getResult();
                        Log.d("FirebaseUtility", "Configuration updated: " + updated);
                        final String androidUpdateString = firebaseRemoteConfig.getString(Constants.ANDROID_APP_UPDATE_INFO);
                        try {
                            // An empty or non-JSON config value throws JSONException here, which
                            // is printed and skips the check.
                            final JSONObject androidUpdateJSONObject = new JSONObject(androidUpdateString);
                            // optInt yields 0 for a missing key. Because 54 < 0 is false, a
                            // missing key never triggers a prompt.
                            checkForVersionUpgrade(preferenceHelper, activity, androidUpdateJSONObject.optInt("latestVersion"), androidUpdateJSONObject.optInt("minSupportedVersion"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private static void checkForVersionUpgrade(AppPreferences preferenceHelper, Activity activity, int latestVersion, int minSupportedVersion) {
        // Example: minSupportedVersion 55 forces the upgrade. With latestVersion 60 and
        // minSupportedVersion 50, the optional branch runs instead.
        if (54 < minSupportedVersion) {
            launchForceUpgradeScreen(activity);
        } else if (54 < latestVersion && 54 >= minSupportedVersion) {
            String lastCheckDate = preferenceHelper.getString(Constants.FORCE_UPDATE_LAST_CHECK_DATE);
            // With no stored date, this is the first prompt: record now and show the dialog
            // immediately.
            if (!TextUtils.isEmpty(lastCheckDate)) {
                Date currentDate = Calendar.getInstance().getTime();
                try {
                    final long daysElapsed = dateCheckForWeekElapsed(lastCheckDate, currentDate);
                    if (daysElapsed >= 7) {
                        showOptionalUpgradePopup(activity);
                        // The stamp is renewed only when the dialog is shown, so the 7 days count
                        // from the last display. Example: 8 days elapsed shows it and restamps; 6
                        // days does nothing.
                        preferenceHelper.putString(Constants.FORCE_UPDATE_LAST_CHECK_DATE, currentDate.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                preferenceHelper.putString(Constants.FORCE_UPDATE_LAST_CHECK_DATE, Calendar.getInstance().getTime().toString());
                showOptionalUpgradePopup(activity);
            }

        }
    }

    private static void launchForceUpgradeScreen(Activity activity) {
        final Intent intent = new Intent(activity, ForceUpgradeActivity.class);
        // CLEAR_TASK together with NEW_TASK drops the existing back stack, so the user cannot
        // navigate back past the upgrade screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private static void showOptionalUpgradePopup(Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View alertLayout = activity.getLayoutInflater().inflate(R.layout.dialog_optional_update, null);
        final Button btnLater = alertLayout.findViewById(R.id.btn_later);
        final Button btnUpdate = alertLayout.findViewById(R.id.btn_update);

        builder.setView(alertLayout);
        // Not cancelable, so only the two buttons below can close the dialog.
        builder.setCancelable(false);
        // show() returns the dialog instance that both click listeners dismiss.
        final AlertDialog dialog = builder.show();

        btnLater.setOnClickListener(view -> dialog.dismiss());

        btnUpdate.setOnClickListener(view -> {
            dialog.dismiss();
            Utility.redirectToPlayStore(activity);
        });
    }

    // Parses a date stored via Date.toString(), which is always in English
    private static long dateCheckForWeekElapsed(String then, Date now) throws ParseException {
        SimpleDateFormat pattern = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        Date thenDate = pattern.parse(then);
        // abs makes a stored date in the future count as elapsed time too.
        long diffInMillis = Math.abs(now.getTime() - thenDate.getTime());
        // Integer division truncates, so 6 days 23 hours gives 6, which is still under the 7-day
        // threshold.
        long diffDays = diffInMillis / (24 * 60 * 60 * 1000);
        return diffDays;
    }
}
