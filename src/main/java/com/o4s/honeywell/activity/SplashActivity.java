package com.o4s.honeywell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.o4s.commons.AppPreferences;
import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.model.NotificationMessageEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry screen that waits one second and then opens the intro, the main screen or the sign in
 * screen.
 */
public class SplashActivity extends BaseActivity {

    /**
     * The delay is in milliseconds, so 1000 gives one second.
     */
    private static final int SPLASH_TIME_OUT = 1000;
    private Context context;
    private AppPreferences pref;

    /**
     * Posts any notification extras as a sticky event, then starts the splash timer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final Bundle bundle = getIntent().getExtras();
        String deepLink;
        String notificationId;
        // Any launch extras at all cause the sticky event to be posted, even when both values are
        // null. A sticky event stays in the bus until it is removed, so a screen that subscribes
        // later still receives it.
        if (bundle != null) {
            deepLink = bundle.getString("deeplink");
            notificationId = bundle.getString("notificationId");
            // The event holds the id first and the deep link second.
            EventBus.getDefault().postSticky(new NotificationMessageEvent(notificationId, deepLink));
        }

        context = this;
        // Uses a field named pref, so calls in this class use this instance and not any field of
        // the same name inherited from BaseActivity.
        pref = new AppPreferences(context);

        // The auth mode per country is stored first; fetchConfig goes on to initSplash once it is.
        fetchConfig();
    }

    /**
     * Initializes the splash screen and handles navigation based on user authentication state.
     * This method uses a {@link Handler} to delay the navigation to the next screen by a specified time.
     */
    private void initSplash() {
        // Handler to delay the navigation to the next screen
        new Handler().postDelayed(() -> {
            // Check if it's the user's first time using the app
            if (!pref.getBoolean(Constants.IS_FIRST, false)) {
                // If it's the first time, navigate to the custom intro activity
                goToNextActivity(CustomIntroActivity.class);
            } else if (pref.getBoolean(Constants.IS_LOGIN, false)) {
                // If the user is already logged in, navigate to the main activity
                goToNextActivity(MainActivity.class);
            } else {
                // If the user is not logged in, navigate to the sign-in activity
                final Intent loginPageIntent = new Intent(context, SignInUpActivity.class);
                // SignInUpActivity reads this extra without a null check, so this launch must
                // always set it.
                loginPageIntent.putExtra("set_label", "SignIn");
                startActivity(loginPageIntent);
                // Also clears any activities under this one in the task, so back does not return
                // to the splash screen.
                finishAffinity();  // Finish the SplashActivity so it won't be visible in the back stack
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Fetches the application configuration from a remote server.
     * This method makes an asynchronous network request to retrieve the configuration,
     * processes the response, and saves relevant settings to the preferences.
     */
    private void fetchConfig() {
        // Initiating a network call to fetch the config
        Call<ResponseBody> call = requestAPI.fetchConfig("honeywell");

        // Enqueueing the network call to run asynchronously
        call.enqueue(new Callback<ResponseBody>() {
            /**
             * Called when the network call returns a response.
             * This method handles the response by extracting the configuration data
             * and then starts the splash navigation after processing the response.
             *
             * @param call     the original call object
             * @param response the HTTP response object containing the data
             */
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The success check is repeated on the next line; if the body is null, nothing
                // happens and no toast is shown.
                if (response.isSuccessful()) {
                    // Handle the successful response case (HTTP status code 2xx)
                    if (response.body() != null && response.isSuccessful()) {
                        // Parsing requires the full data.config.auth.mode path; if any level is
                        // missing, JSONException is thrown and its message is shown as a toast.
                        try {
                            // Parse the JSON response to extract the mode data
                            JSONObject jsonObject = new JSONObject(response.body().string())
                                    .getJSONObject("data")
                                    .getJSONObject("config")
                                    .getJSONObject("auth")
                                    .getJSONObject("mode");
                            // Save the extracted mode data to the preferences
                            pref.putString("mode", jsonObject.toString());

                            // After handling the response, proceed to the next activity
                            initSplash();
                        } catch (Exception e) {
                            // Handle any exceptions during parsing or processing
                            showToast(e.getMessage(), false);
                        }
                    }
                } else {
                    // Handle non-successful response (HTTP status code 4xx/5xx)
                    showToast(response.message(), false);
                }
            }

            /**
             * Called when the network call fails.
             * This method shows an error message if the network call encounters an issue.
             *
             * @param call    the original call object
             * @param t       the throwable that caused the failure
             */
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Handle network call failures (e.g., no internet, server unavailable)
                showToast(t.getMessage(), false);
            }
        });
    }

    /**
     * Navigates to the next activity based on the provided class.
     * This method uses an `Intent` to start the next activity and then finishes the current task's activities.
     *
     * @param nextActivity the activity to start next
     */
    private void goToNextActivity(Class<?> nextActivity) {
        // Create an Intent to start the next activity
        final Intent intent = new Intent(context, nextActivity);

        // Start the next activity
        startActivity(intent);

        // Finish all activities to prevent returning to this SplashActivity
        finishAffinity();
    }
}
