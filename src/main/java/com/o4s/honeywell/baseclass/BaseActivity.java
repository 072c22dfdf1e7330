/*
 * Gives every subclass preferences, a logger named after the concrete class, the shared Gson
 * helper, the REST client and one reusable toast. These are built in onCreate, so a subclass can
 * use them only after calling super.onCreate. It also offers a single progress dialog, keyboard
 * hiding and the device id. Notification setup uses two preference keys: firebaseInstanceResult
 * stores the messaging token, and checkIfSubscriptionNeeded sends whatever token is stored at that
 * moment and sets IS_SUBSCRIBED once the server accepts it.
 */
package com.o4s.honeywell.baseclass;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.o4s.commons.AppPreferences;
import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.common.GsonUtils;
import com.o4s.honeywell.common.LogUtils;
import com.o4s.honeywell.model.subscription.SubscribeBody;
import com.o4s.honeywell.model.subscription.SubscribeResponse;
import com.o4s.honeywell.retrofit.ApiClient;
import com.o4s.honeywell.retrofit.RequestAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's activities: preferences, the REST client, logging and the shared dialogs,
 * all ready before the subclass's onCreate code runs.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate has run.
     */
    public AppPreferences pref;
    public RequestAPI requestAPI;
    public LogUtils log;
    public GsonUtils gsonUtils;

    /**
     * One toast for the whole activity, so a new message replaces the one on screen instead of
     * queuing behind it.
     */
    private Toast toast;
    /**
     * Holds the dialog from the latest showDialog call; dismissDialog acts on that one.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new AppPreferences(this);
        // getClass gives the runtime subclass, so log lines carry the concrete screen's name.
        log = new LogUtils(getClass());
        gsonUtils = GsonUtils.getInstance();
        requestAPI = ApiClient.getClient(this).create(RequestAPI.class);
        // Created with empty text; showToast sets the text and duration each time.
        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
    }

    public void showToast(final String text, final boolean isShort) {
        // Posted to the UI thread so the method can be called from network callbacks.
        runOnUiThread(() -> {
            toast.setText(text);
            toast.setDuration(isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
            toast.show();
        });
    }

    public void showDialog(Context context) {
        // No parent is given, because the dialog supplies its own window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        // A transparent window background leaves only the inflated progress layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back and outside taps do not close it; only dismissDialog does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissDialog() {
        // Does nothing when no dialog was ever shown or the last one is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (focus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public String getDeviceID() {
        // The ANDROID_ID setting, used as the device id in scan and subscription requests.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The channel that the app's notifications are posted on (Android 8 and later).
     */
    public void createNotificationChannel() {
        // Earlier Android versions have no channels, so nothing is done there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id),
                    getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            // Registering an id that already exists does not add a second channel, so repeated
            // calls do no harm.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * Subscribes this device to the app's notification topics once; the flag is kept until logout.
     */
    public void checkIfSubscriptionNeeded() {
        // Once the flag is stored, no request is made again until something clears it.
        if (pref.getBoolean(Constants.IS_SUBSCRIBED, false)) {
            return;
        }
        SubscribeBody body = new SubscribeBody();
        body.setDeviceId(getDeviceID());
        body.setSubscribe(true);
        body.setRegistrationToken(pref.getString(Constants.FIREBASE_MESSAGING_TOKEN));
        // The request is sent asynchronously; the flag is written only in the callback.
        requestAPI.changeSubscription(body).enqueue(new Callback<SubscribeResponse>() {
            @Override
            public void onResponse(Call<SubscribeResponse> call, Response<SubscribeResponse> response) {
                if (response.isSuccessful()) {
                    // Only an HTTP success sets the flag. An error status or a failure leaves it
                    // unset, so the next call tries again.
                    pref.putBoolean(Constants.IS_SUBSCRIBED, true);
                }
            }

            @Override
            public void onFailure(Call<SubscribeResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Stores this install's messaging registration token, which the subscription calls send.
     */
    public void firebaseInstanceResult() {
        // The token arrives asynchronously, so a subscription request sent before this completes
        // carries the previously stored value.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // A failed task leaves any earlier token in place.
                pref.putString(Constants.FIREBASE_MESSAGING_TOKEN, task.getResult());
            }
        });
    }
}
