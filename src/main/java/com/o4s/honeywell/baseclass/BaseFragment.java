/*
 * Shared base for the sign-in screens and other fragments. onCreate builds the helpers that
 * subclasses use: Firebase auth, Gson, preferences, a logger, the Retrofit API, one reusable toast
 * and a GPS tracker. callSendOtpAPI posts a phone number and, on success, opens
 * OtpVerificationFragment with that number and country code. callSignInAPI posts a
 * CreateUserRequest, stores the returned tokens in preferences, and then opens MainActivity or
 * moves to SignUpFragment through register, depending on profile completeness and the requested
 * type. Each network call shows the progress dialog first and dismisses it in both callbacks.
 * Errors are shown through showAlertDialog or a toast.
 */
package com.o4s.honeywell.baseclass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.auth.FirebaseAuth;
import com.o4s.commons.AppPreferences;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.common.GPSTracker;
import com.o4s.honeywell.common.GsonUtils;
import com.o4s.honeywell.common.LogUtils;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.fragment.signinup.OtpVerificationFragment;
import com.o4s.honeywell.fragment.signinup.SignUpFragment;
import com.o4s.honeywell.model.CreateUserRequest;
import com.o4s.honeywell.model.RegisterUserResponse;
import com.o4s.honeywell.model.SendOtpRequest;
import com.o4s.honeywell.model.scangrouped.ScanGroupedByResponse;
import com.o4s.honeywell.retrofit.ApiClient;
import com.o4s.honeywell.retrofit.RequestAPI;
import com.o4s.commons.uiutils.DTextView;

import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseFragment extends Fragment {

    static {
        // Lets AppCompat inflate vector drawables referenced from resources; runs once when the
        // class is loaded, before any fragment exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    public LogUtils log;
    public GsonUtils gsonUtils;

    public FirebaseAuth auth;

    public RequestAPI requestAPI;
    public AppPreferences pref;
    public static final int PERMISSIONS_LOCATION = 99;

    /**
     * One Toast shared by both showToast overloads, so a new message replaces the text of the same
     * instance instead of stacking; it is only usable after onCreate has created it.
     */
    private Toast toast;

    /**
     * Holds only the most recent progress dialog; each showDialog call overwrites it, and
     * dismissDialog and onDestroy act on whatever it holds at that moment.
     */
    private AlertDialog dialog;
    public GPSTracker gpsTracker;
    String provider;


    /**
     * Resolves a string resource by its entry name at runtime. getIdentifier returns 0 for an
     * unknown name, and getString(0) then throws Resources.NotFoundException.
     */
    @SuppressLint("DiscouragedApi")
    public String getStringResourceByName(String name) {
        String packageName = getActivity().getPackageName();
        int resId = getResources()
                .getIdentifier(name, "string", packageName);
        return getString(resId);
    }


    /**
     * Every helper built here needs an attached activity, and the methods below assume these
     * fields are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();
        gsonUtils = GsonUtils.getInstance();
        pref = new AppPreferences(getActivity());

        log = new LogUtils(getActivity().getClass());
        requestAPI = ApiClient.getClient(getContext()).create(RequestAPI.class);
        toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
        gpsTracker = new GPSTracker(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Delegates to pref.clear(); nothing else, such as the auth or request fields, is reset.
     */
    public void checkResponseCode() {
        pref.clear();
    }


    /**
     * Inflates dialog_progress into a dialog with a transparent window, so only the layout is
     * visible. The dialog is not cancelable, so back and outside touches cannot close it and the
     * caller must end it with dismissDialog.
     */
    public void showDialog(Context context) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.dialog_progress, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Walks the view tree recursively. Each non-EditText view gets a touch listener that hides the
     * keyboard, replacing any listener it had. Returning false leaves the touch unconsumed, so
     * buttons and lists still react.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * When no view has focus, getCurrentFocus returns null and the resulting exception is
     * swallowed, so the call is then a no-op.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * text is a string resource id. Posting to the UI thread lets network callbacks and background
     * threads call this.
     */
    public void showToast(final int text, final boolean isShort) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast.setText(getString(text));
                toast.setDuration(isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    public void showToast(final String text, final boolean isShort) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast.setText(text);
                toast.setDuration(isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }


    /**
     * Both buttons only dismiss; the dialog just informs and offers no retry.
     */
    public void showNoInternetDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_no_internet, null);
        android.app.AlertDialog dialog = Utility.customDialog(getActivity(), view);
        DTextView tvTitle = view.findViewById(R.id.tvTitle);
        DTextView tvMessage = view.findViewById(R.id.tvMessage);
        DTextView cvYes = view.findViewById(R.id.cvYes);
        DTextView cvNo = view.findViewById(R.id.cvNo);
        tvMessage.setText(getText(R.string.msg_no_internet));
        cvYes.setOnClickListener(v -> {
            dialog.dismiss();
        });
        cvNo.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Closes any progress dialog still showing so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }


      /**
       * ANDROID_ID sent as the device id in both the sign-in and OTP requests.
       */
      public String getDeviceID() {
        return Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Milliseconds since the epoch written as plain decimal digits, used as the client timestamp.
     */
    public String getCurrentTimeStamp(){
        return Long.valueOf(System.currentTimeMillis()).toString();
    }

    // call Sign-in API
    public void callSignInAPI(String type, String otp) {

        // The progress dialog goes up before the request is built; every path through both
        // callbacks takes it down again.
        showDialog(getActivity());

        CreateUserRequest createUserRequest = new CreateUserRequest();

        // A location is attached only when both coordinates are nonzero; if either reads 0.0, it
        // is treated as no fix and the request is sent without one.
        if (gpsTracker.getLatitude()!=0.0&&gpsTracker.getLongitude()!=0.0){
            CreateUserRequest.Location location = new CreateUserRequest.Location();
            location.setLatitude(gpsTracker.getLatitude());
            location.setLongitude(gpsTracker.getLongitude());
            createUserRequest.setLocation(location);
        }

        createUserRequest.setClientVersion("4.1.3"); // client version
        createUserRequest.setPlatform("android"); // platform
        createUserRequest.setDeviceId(getDeviceID()); // device id
        createUserRequest.setClientTimestamp(getCurrentTimeStamp()); // timestamp
        createUserRequest.setFirebaseTokenID(pref.getString("firebase_token")); // firebase token
        createUserRequest.setPhoneNumber(pref.getString("phone_number")); // phone number
        createUserRequest.setCountryCode(pref.getString("country_code")); //  country code

        // "mode" holds a JSON object keyed by country code. The OTP is attached only when the
        // entry for the stored country code is "INTERNAL". For example, with mode
        // {"91":"INTERNAL"} and country_code "91", an otp of "123456" becomes the int 123456. Bad
        // JSON or a non-numeric otp is swallowed, and the request goes out without setOtp being
        // called.
        if (!pref.getString("mode").isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(pref.getString("mode"));
                if (jsonObject.has(pref.getString("country_code"))) {
                    String apiMode = jsonObject.optString(pref.getString("country_code"));
                    if (apiMode.equals("INTERNAL")) {
                        createUserRequest.setOtp(Integer.parseInt(otp));  // Internal OTP Verification
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // With no mode stored, the OTP field is set to null.
            createUserRequest.setOtp(null);
        }

        log.LOGI("Request: " + gsonUtils.toJson(createUserRequest));
        log.LOGI("PHONE NUMBER: " + pref.getString("phone_number"));
        log.LOGI("FIREBASE TOKEN: " + (pref.getString("firebase_token").isEmpty() ? "missing" : "present"));

        Call<RegisterUserResponse> call = requestAPI.createUserSignIn(createUserRequest);
        call.enqueue(new Callback<RegisterUserResponse>() {
            @Override
            public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                dismissDialog();
                try {
                    if (response.isSuccessful()) {
                        RegisterUserResponse signInResponse = response.body();
                        if (signInResponse != null) {
                            // Stores the user JSON, access token and auth token before routing, so
                            // they are saved whichever branch runs next.
                            if (signInResponse.getSuccess()) {
                                pref.putString("user_login_response", gsonUtils.toJson(signInResponse.getData().getUser()));
                                pref.putString("access_token", signInResponse.getData().getAccessToken());
                                pref.putString("auth_token", signInResponse.getData().getAuthToken());

                                // Routes on profile completeness and type, compared
                                // case-insensitively. Complete profile and SignIn: log in
                                // directly. Incomplete profile and Register: open sign-up.
                                // Incomplete profile and SignIn: a prompt whose yes opens sign-up.
                                // Complete profile and Register: mark logged in, with a prompt
                                // whose yes opens MainActivity. Any other type matches no branch
                                // and only stores the tokens.
                                if (signInResponse.getData().getIsProfileComplete() && type.equalsIgnoreCase("SignIn")) {
                                    pref.putBoolean(Constants.IS_LOGIN, true);
                                    Intent intent = new Intent(getContext(), MainActivity.class);
                                    startActivity(intent);
                                    // Finishes this activity and those below it in the task, so
                                    // back does not return to the sign-in screens.
                                    getActivity().finishAffinity();
                                } else if (!signInResponse.getData().getIsProfileComplete() && type.equalsIgnoreCase("Register")) {
                                    register();
                                } else if (type.equalsIgnoreCase("SignIn") && !signInResponse.getData().getIsProfileComplete()) {
                                    showAlertDialog("You are not registered. Please register your self first.", false);
                                } else if (type.equalsIgnoreCase("Register") && signInResponse.getData().getIsProfileComplete()) {
                                    pref.putBoolean(Constants.IS_LOGIN, true);
                                    showAlertDialog("You are already registered with us. So Logging you in app.", true);
                                }

                            } else {
                                // Shows the HTTP status message from the response, not a field of
                                // the body.
                                showToast(response.message(), true);
                            }
                        }
                    } else {
                        // For non-2xx replies, the error body is parsed as JSON and its "message"
                        // shown. If the body is not JSON or has no "message", getString throws and
                        // the generic response_fail text is shown instead.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            log.LOGI("Response body" + jObjError.toString());
                            log.LOGI("message " + jObjError.getString("message"));
                            showAlertDialog(jObjError.getString("message"));
                        } catch (Throwable e) {
                            showAlertDialog(getResources().getString(R.string.response_fail));
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                dismissDialog();
                // The callback can arrive after the fragment is detached; isAdded guards
                // getResources and the dialog inflation.
                if (isAdded()) showAlertDialog(getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }

    /**
     * type is only passed on to OtpVerificationFragment.newInstance; this method itself does not
     * branch on it.
     */
    public void callSendOtpAPI(String countryCode, String phoneNumber, String type) {

        showDialog(getActivity());

        SendOtpRequest sendOtpRequest = new SendOtpRequest();
        sendOtpRequest.setDeviceId(getDeviceID());
        sendOtpRequest.setCountryCode(countryCode);
        sendOtpRequest.setPhoneNumber(phoneNumber);

        log.LOGI("Request: " + gsonUtils.toJson(sendOtpRequest));

        Call<ScanGroupedByResponse> call = requestAPI.sendOtp(sendOtpRequest);
        call.enqueue(new Callback<ScanGroupedByResponse>() {
            @Override
            public void onResponse(Call<ScanGroupedByResponse> call, Response<ScanGroupedByResponse> response) {
                dismissDialog();
                try {
                    if (response.isSuccessful()) {
                        ScanGroupedByResponse sendOtpResponse = response.body();
                        if (sendOtpResponse != null) {
                            if (sendOtpResponse.getSuccess()) {
                                // Assumes newInstance sets an arguments Bundle; the phone number
                                // and country code are added to it so the next screen has them.
                                OtpVerificationFragment otpVerificationFragment = OtpVerificationFragment.newInstance(type);
                                Bundle b = otpVerificationFragment.getArguments();
                                b.putString("PHONE_NUMBER", phoneNumber);
                                b.putString("COUNTRY_CODE", countryCode);
                                otpVerificationFragment.setArguments(b);

                                FragmentActivity activity = Objects.requireNonNull(getActivity());
                                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                                // Replaces the shared container and adds the step to the back
                                // stack, so back returns to the phone-entry screen.
                                fragmentTransaction.replace(R.id.container, otpVerificationFragment).addToBackStack(null);
                                fragmentTransaction.commit();

                            } else {
                                showToast(response.message(), true);
                            }
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            log.LOGI("Response body" + jObjError.toString());

                            // The error body's "reason" is preferred over "reasons"; when neither
                            // key is present, no dialog appears.
                            if (jObjError.has("reason")) {
                                showAlertDialog(jObjError.optString("reason"));
                            } else if (jObjError.has("reasons")) {
                                showAlertDialog(jObjError.optString("reasons"));
                            }

                        } catch (Throwable e) {
                            showAlertDialog(getResources().getString(R.string.response_fail));

                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ScanGroupedByResponse> call, Throwable t) {

                dismissDialog();
                if (isAdded()) showAlertDialog(getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the same request shape to the resend endpoint and stays on the current screen,
     * confirming success with a toast.
     */
    public void callResendSendOtpAPI(String countryCode, String phoneNumber) {

        showDialog(getActivity());

        SendOtpRequest sendOtpRequest = new SendOtpRequest();
        sendOtpRequest.setDeviceId(getDeviceID());
        sendOtpRequest.setCountryCode(countryCode);
        sendOtpRequest.setPhoneNumber(phoneNumber);

        log.LOGI("Request: " + gsonUtils.toJson(sendOtpRequest));

        Call<ScanGroupedByResponse> call = requestAPI.reSendOtp(sendOtpRequest);
        call.enqueue(new Callback<ScanGroupedByResponse>() {
            @Override
            public void onResponse(Call<ScanGroupedByResponse> call, Response<ScanGroupedByResponse> response) {
                dismissDialog();
                try {
                    if (response.isSuccessful()) {
                        ScanGroupedByResponse sendOtpResponse = response.body();
                        if (sendOtpResponse != null) {
                            if (sendOtpResponse.getSuccess()) {

                                showToast("OTP sent successfully", true);

                            } else {
                                showToast(response.message(), true);
                            }
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            log.LOGI("Response body" + jObjError.toString());
                            // optString returns an empty string when "reason" is missing, so the
                            // dialog can show an empty message.
                            showAlertDialog(jObjError.optString("reason"));
                        } catch (Throwable e) {
                            showAlertDialog(getResources().getString(R.string.response_fail));
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ScanGroupedByResponse> call, Throwable t) {

                dismissDialog();
                if (isAdded()) showAlertDialog(getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces the container with SignUpFragment on the back stack. requireActivity throws
     * IllegalStateException if the fragment is detached.
     */
    public void register() {

        SignUpFragment signUpFragment = SignUpFragment.newInstance();
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, signUpFragment).addToBackStack(null);
        fragmentTransaction.commit();

    }

    /**
     * Two-button prompt used only by callSignInAPI. When isSignIn is true, yes marks the user
     * logged in and opens MainActivity, clearing the task; when it is false, yes opens
     * registration. No only dismisses.
     */
    private void showAlertDialog(String message, boolean isSignIn){

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirmation, null);

        android.app.AlertDialog dialog = Utility.customDialog(getContext(), view);

        DTextView tvMessage = view.findViewById(R.id.tvMessage);

        DTextView cvYes = view.findViewById(R.id.cvYes);

        DTextView cvNo = view.findViewById(R.id.cvNo);

        tvMessage.setText(message);

        cvYes.setOnClickListener(v -> {

            if (isSignIn) {
                pref.putBoolean(Constants.IS_LOGIN, true);
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
                getActivity().finishAffinity();
            } else {
                register();
            }

            dialog.dismiss();
        });

        cvNo.setOnClickListener(v -> {

            dialog.dismiss();

        });

        dialog.show();

    }

    /**
     * Uses the same dialog_confirmation layout as the private overload, but both buttons only
     * dismiss; tvTitle is looked up and left unchanged.
     */
    public void showAlertDialog(String message) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirmation, null);

        android.app.AlertDialog dialog = Utility.customDialog(getActivity(), view);

        DTextView tvTitle = view.findViewById(R.id.tvTitle);
        DTextView tvMessage = view.findViewById(R.id.tvMessage);
        DTextView cvYes = view.findViewById(R.id.cvYes);
        DTextView cvNo = view.findViewById(R.id.cvNo);

        tvMessage.setText(message);
        cvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        cvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        dialog.show();
    }


}
