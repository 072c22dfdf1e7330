/*
 * Static helpers for an Android app: network checks, keyboard hiding, date formatting, dialog
 * building and display, parsing a user record from JSON, package lookups, and navigation to a
 * store page or a forced-upgrade screen. The class has no fields, so each call works only from its
 * arguments. showDialog and dismissDialog work as a pair: keep the dialog that showDialog returns
 * and pass it to dismissDialog later. The update button of showOptionalUpgradePopup goes through
 * redirectToPlayStore.
 */
package com.o4s.honeywell.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.ForceUpgradeActivity;
import com.o4s.honeywell.listener.AlertDialogClickListener;
import com.o4s.honeywell.model.RegisterUserResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class Utility {


    // Function to check for network
    public static boolean checkConnection(Context context) {
        final NetworkInfo activeNetwork = getNetworkInfo(context);
        // With no active network the info is null, so the method returns false instead of
        // throwing.
        return (activeNetwork != null) && activeNetwork.isConnected();
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result may be null when there is no default network, so any other caller must check
        // for null.
        return cm.getActiveNetworkInfo();
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // getCurrentFocus returns null when no view has focus, and the NullPointerException
            // that follows is caught below, so the call then does nothing.
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception e) {
            // no focused view, nothing to hide
        }
    }

    public static String getDate(long timeStamp) {
        String dateFormat = "dd/MM/yyyy";
        // With no zone or locale given, the device defaults apply, so one timestamp can fall on
        // different days on devices in different time zones.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        return simpleDateFormat.format(new Date(timeStamp));
    }

    public static AlertDialog customDialog(Context context, View dialogView) {

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        // A transparent window background lets the custom view draw its own shape in place of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        return alertDialog;
    }

    public static RegisterUserResponse.User getUserResponse(String userResString) {
        Gson g = new Gson();
        // Gson returns null for null or empty input and throws JsonSyntaxException for malformed
        // JSON.
        return g.fromJson(userResString, RegisterUserResponse.User.class);
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getFormattedDate(long timeStamp) {
        // The trailing space in the first pattern stays in the result, so the output reads like
        // "Wednesday, 10 Nov, 2021  at 3:56:33 PM", with two spaces before "at".
        String latestRecordDate = new SimpleDateFormat("EEEE, d MMM, yyyy ").format(new Date(timeStamp));
        String latestRecordTime = new SimpleDateFormat("h:mm:ss a").format(new Date(timeStamp));

        return latestRecordDate+" at "+latestRecordTime;
    }

    public static String getFormattedDateForScanHistory(long timeStamp) {
        return new SimpleDateFormat("d MMM, yyyy ", Locale.getDefault()).format(new Date(timeStamp));
    }


    /**
     * Inflates the progress layout into a new dialog that cannot be cancelled, shows it, and
     * returns it so the caller can close it later.
     */
    @SuppressLint("InflateParams")
    public static androidx.appcompat.app.AlertDialog showDialog(Context context, androidx.appcompat.app.AlertDialog dialog) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The parent is null because the view is added to a dialog that does not exist yet, so
        // layout params from a root view are not applied.
        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_progress, null);
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setView(dialogView)
                .create();

        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setCancelable(false);
        alertDialog.show();

        return alertDialog;

    }

    public static void dismissDialog(androidx.appcompat.app.AlertDialog alertDialog) {
        // These checks allow repeated calls, and calls with a dialog that was never shown.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    public static boolean appInstalledOrNot(String packageName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean app_installed;
        try {
            // Only whether the lookup succeeds matters here, because NameNotFoundException means
            // the package is not installed.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static Date getFormattedDateFromUTC(long timeStamp) {
        Date currentTime = new Date(timeStamp);
        DateFormat df = DateFormat.getDateInstance();
        df.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        // The date is formatted in the +5:30 zone only for console output, and the Date comes back
        // unchanged.
        String gmtTime = df.format(currentTime);
        System.out.println(gmtTime);
        return currentTime;
    }

    // Input looks like "Wed Nov 10 2021 15:56:33 GMT+0530" -> EEE MMM dd HH:mm:ss Z yyyy; returns whole days between the two dates
    public static long dateCheckForWeekElapsed(String dateTimeForFirstPurchased, Date currentTime) throws ParseException {
        DateFormat formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.getDefault());
        // A string that does not match the pattern throws ParseException to the caller, and day
        // and month names must be in the language of the default locale.
        Date dateOfFirstPurchased = formatter.parse(dateTimeForFirstPurchased);
        // Math.abs makes the order of the two dates irrelevant, and the integer division
        // truncates, so 13 days and 23 hours gives 13.
        long difference = Math.abs(currentTime.getTime() - dateOfFirstPurchased.getTime());
        return difference / 86400000L;
    }

    public static void showLogoutDialog(Activity context, AlertDialogClickListener btnClickListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.logout_question));
        builder.setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton(context.getResources().getString(R.string.confirm), (dialog, which) -> {
            // AlertDialog closes itself when a button is tapped, so this handler only notifies the
            // listener.
            btnClickListener.onPositiveButtonClick();
        });
        builder.setCancelable(false);
        builder.show();
    }

    public static void showOptionalUpgradePopup(Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View upgradeAlertView = activity.getLayoutInflater().inflate(R.layout.dialog_optional_update, null);

        Button btnNotNow = upgradeAlertView.findViewById(R.id.btn_later);
        Button btnUpgradeNow = upgradeAlertView.findViewById(R.id.btn_update);

        builder.setView(upgradeAlertView);
        builder.setCancelable(false);
        // show() builds the dialog and displays it in one step, and the returned instance is what
        // the button handlers below dismiss.
        androidx.appcompat.app.AlertDialog alertDialog = builder.show();

        btnNotNow.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        btnUpgradeNow.setOnClickListener(v -> {
            alertDialog.dismiss();
            //redirect to the google play store
            redirectToPlayStore(activity);
        });
    }

    public static void redirectToPlayStore(Context activity) {
        try {
            // If no app can handle the URL, the exception is caught and a toast is shown instead
            // of crashing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.playstore_url))));
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public static void launchForceUpgradeScreen(Activity activity) {
        Intent intent = new Intent(activity, ForceUpgradeActivity.class);
        // Together these flags clear the existing back stack, so pressing back cannot return to
        // earlier screens, and finish() also ends the calling activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
