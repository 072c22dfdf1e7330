/*
 * Runs a one-time-password screen: digits tapped on a custom keypad build otpString and are
 * mirrored one per box into six edit fields, and the Next button sends the code for checking. A
 * JSON object stored in pref under "mode" chooses the path per country code. The value INTERNAL
 * shows the OTP panel with a one-minute resend timer and hands the typed code straight to
 * callSignInAPI; any other value, or no entry, uses Firebase phone authentication. On the Firebase
 * path, onCreateView builds the callbacks, onStart requests the SMS, and onCodeSent keeps the
 * verification ID that the Next button pairs with the typed code; a successful Firebase sign-in
 * yields an ID token that is stored before callSignInAPI runs. The same mode lookup is repeated in
 * onCreateView, onStart, the Next handler and signInWithPhoneAuthCredential, so they agree only
 * while the stored JSON and country code stay unchanged.
 */
package com.o4s.honeywell.fragment.signinup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.SignInUpActivity;
import com.o4s.honeywell.activity.SupportActivity;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Utility;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpVerificationFragment extends BaseFragment {

    /**
     * Each llText view is one keypad key whose click appends its digit through onViewClicked; the
     * six otp fields only display digits, while otpString holds the entry that is actually
     * submitted.
     */
    @BindView(R.id.llText1)
    LinearLayout llText1;
    @BindView(R.id.llText2)
    LinearLayout llText2;
    @BindView(R.id.llText3)
    LinearLayout llText3;
    @BindView(R.id.llText4)
    LinearLayout llText4;
    @BindView(R.id.llText5)
    LinearLayout llText5;
    @BindView(R.id.llText6)
    LinearLayout llText6;
    @BindView(R.id.llText7)
    LinearLayout llText7;
    @BindView(R.id.llText8)
    LinearLayout llText8;
    @BindView(R.id.llText9)
    LinearLayout llText9;
    @BindView(R.id.llText0)
    LinearLayout llText0;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.otp1)
    DEditText otp1;
    @BindView(R.id.otp2)
    DEditText otp2;
    @BindView(R.id.otp3)
    DEditText otp3;
    @BindView(R.id.otp4)
    DEditText otp4;
    @BindView(R.id.otp5)
    DEditText otp5;
    @BindView(R.id.otp6)
    DEditText otp6;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.llOtp)
    LinearLayout llOtp;
    @BindView(R.id.tvTimer)
    DTextView tvTimer;
    @BindView(R.id.tvSupport)
    DTextView tvSupport;
    @BindView(R.id.tvResendAgain)
    DTextView tvResendAgain;
    @BindView(R.id.llEmoji)
    LinearLayout llEmoji;

    //Firebase Otp verification
    private static final String TAG = "SignInFragment2";

    /**
     * Keys for the state written in onSaveInstanceState, so an in-flight Firebase verification
     * survives recreation of the fragment.
     */
    private static final String KEY_VERIFY_IN_PROGRESS = "verification_tag";
    private static final String KEY_VERIFICATION_ID = "verification_id";
    private static final String KEY_RESEND_TOKEN = "resend_token";
    /**
     * Set true once verifyPhoneNumber has been requested and false when Firebase reports
     * completion or failure; onStart only starts a request while it is false, so coming back to
     * the screen does not send a second SMS mid-flight.
     */
    private boolean mIsVerificationInProgress;
    /**
     * Verification ID from onCodeSent; on the Firebase path the Next button needs it to build a
     * credential.
     */
    private String mUserVerificationId;
    /**
     * Resend token from onCodeSent, saved with the instance state.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    private Context context;
    /**
     * Digits typed on the keypad, kept at six or fewer by setOTPText.
     */
    private String otpString = "";
    /**
     * Country code from the arguments, used both as the key into the mode JSON and as the prefix
     * of the number given to Firebase.
     */
    private String mCountryCodeWithPlus;
    private String mPhoneNumber;
    private String type;
    /**
     * Number of resend taps so far; from the second tap on, the OTP panel is hidden.
     */
    private int resendCount = 0;
    Unbinder unbinder;

    public OtpVerificationFragment() {

    }

    /**
     * Only TYPE is set here; onCreateView also reads PHONE_NUMBER and COUNTRY_CODE from the same
     * arguments, so the caller has to add those before the fragment is shown or both fields stay
     * null.
     */
    public static OtpVerificationFragment newInstance(String type) {
        OtpVerificationFragment fragment = new OtpVerificationFragment();
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in_up_2, container, false);
        unbinder = ButterKnife.bind(this, view);

        context = getContext();

        if (getArguments() != null) {
            Log.e(TAG, "PHONE NUMBER IS " + getArguments().getString("PHONE_NUMBER"));
            mPhoneNumber = getArguments().getString("PHONE_NUMBER");
            mCountryCodeWithPlus = getArguments().getString("COUNTRY_CODE");
            type = getArguments().getString("TYPE");
            pref.putString("phone_number", mPhoneNumber);
            pref.putString("country_code", mCountryCodeWithPlus);
        }

        if (pref.getString("").isEmpty() && getActivity() instanceof SignInUpActivity) {
            if (getActivity() instanceof SignInUpActivity)
                ((SignInUpActivity) getActivity()).firebaseInstanceResult();
        }

        // Without a stored mode neither path is set up: no timer and no Firebase callbacks. The
        // JSONException is swallowed, so malformed mode JSON has the same effect.
        if (!pref.getString("mode").isEmpty()) {

            JSONObject jsonCountry = null;
            try {
                jsonCountry = new JSONObject(pref.getString("mode"));

                // INTERNAL for this country means the code is checked by the app's own sign-in
                // call, so only the visible panel and the resend timer are needed.
                if (jsonCountry.has(mCountryCodeWithPlus) && jsonCountry.optString(mCountryCodeWithPlus).equals("INTERNAL")) {

                    startTimer();
                    llOtp.setVisibility(View.VISIBLE);

                } else {

                    // The panel is hidden and only the callbacks are built here; the SMS request
                    // itself waits for onStart, which needs mCallbacks to exist first.
                    llOtp.setVisibility(View.GONE);
                    auth = FirebaseAuth.getInstance();
                    mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                        @Override
                        public void onVerificationCompleted(PhoneAuthCredential credential) {
                            // Clearing the flag lets a later onStart begin a fresh verification.
                            mIsVerificationInProgress = false;

                            // getSmsCode is null when Firebase verified the number without reading
                            // an SMS; then the boxes are left as they are and the credential is
                            // used directly.
                            String otp = credential.getSmsCode();
                            if (otp != null) {
                                Log.e(TAG, "OTP IS received");
                                // Needs a code of at least six characters; the last box takes
                                // everything from the sixth character on.
                                otp1.setText(otp.substring(0, 1));
                                otp2.setText(otp.substring(1, 2));
                                otp3.setText(otp.substring(2, 3));
                                otp4.setText(otp.substring(3, 4));
                                otp5.setText(otp.substring(4, 5));
                                otp6.setText(otp.substring(5));
                            }

                            if (Utility.checkConnection(context)) {
                                signInWithPhoneAuthCredential(credential);
                            } else {
                                showNoInternetDialog();
                            }
                        }

                        @Override
                        public void onVerificationFailed(FirebaseException e) {
                            // Failure also clears the flag, so the next onStart asks for a new
                            // SMS.
                            mIsVerificationInProgress = false;

                            if (e instanceof FirebaseAuthInvalidCredentialsException) {
                                Toast.makeText(getActivity(),"Invalid number!",Toast.LENGTH_SHORT).show();
                            } else if (e instanceof FirebaseTooManyRequestsException) {
                                // SMS quota exceeded
                                Toast.makeText(getActivity(),"Sms quota exceeded",Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onCodeSent(String verificationId,
                                               PhoneAuthProvider.ForceResendingToken token) {
                            super.onCodeSent(verificationId, token);
                            // The context can be null if the callback arrives after the fragment
                            // was detached; the toast is then skipped, but the ID and token are
                            // still stored.
                            if(getContext() != null)
                                Toast.makeText(getContext(), "OTP has been sent to your number. Please wait.", Toast.LENGTH_SHORT).show();
                            // Save verification ID and resending token so we can use them later
                            mUserVerificationId = verificationId;
                            mResendToken = token;
                        }
                    };
                }
            } catch (JSONException e) {
            }
        }

        // The root view must be focusable and focused for the key listener below to receive the
        // back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back pops the top transaction off the activity's back stack and returns true, so
                // the key is not handled again elsewhere.
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            }
            return false;
        });

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        if (!pref.getString("mode").isEmpty()) {

            JSONObject jsonCountry = null;
            try {
                jsonCountry = new JSONObject(pref.getString("mode"));
                if (!(jsonCountry.has(mCountryCodeWithPlus) && jsonCountry.optString(mCountryCodeWithPlus).equals("INTERNAL"))) {
                    if (!mIsVerificationInProgress) {
                        // The full number is plain concatenation of country code and local number
                        // with no separator; the flag check keeps repeated onStart calls from
                        // re-sending.
                        startPhoneNumberVerification(mCountryCodeWithPlus + mPhoneNumber);
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    void startTimer() {
        try {
            tvTimer.setVisibility(View.VISIBLE);
            tvResendAgain.setVisibility(View.GONE);
        } catch (Exception e) {
        }

        // Count down one minute, ticking every second
        try {
            // Counts 60000 ms with a tick every 1000 ms; when it ends, the timer text is swapped
            // for the resend link.
            new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millis) {
                    // The catch absorbs failures such as a NullPointerException when ticks keep
                    // arriving after onDestroyView has unbound tvTimer.
                    try {
                        // Splits the remaining time into whole minutes and leftover seconds: 59000
                        // ms gives 0 minutes and 59 - 0 = 59 seconds, shown as "Resend in 0 : 59".
                        // Seconds are not zero-padded, so 5000 ms shows "0 : 5".
                        tvTimer.setText("Resend in " + String.format("%d : %d",
                                TimeUnit.MILLISECONDS.toMinutes(millis),
                                TimeUnit.MILLISECONDS.toSeconds(millis) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinish() {

                    try {
                        tvTimer.setVisibility(View.GONE);
                        tvResendAgain.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            }.start();
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_VERIFY_IN_PROGRESS, mIsVerificationInProgress);
        outState.putString(KEY_VERIFICATION_ID, mUserVerificationId);
        outState.putParcelable(KEY_RESEND_TOKEN, mResendToken);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // This runs before onStart, so a restored true flag makes onStart skip a new request,
            // and the restored ID still lets Next build a credential for the SMS already sent.
            mIsVerificationInProgress = savedInstanceState.getBoolean(KEY_VERIFY_IN_PROGRESS);
            mUserVerificationId = savedInstanceState.getString(KEY_VERIFICATION_ID);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; bound view fields are null afterwards, which the
        // timer callbacks must tolerate.
        unbinder.unbind();
    }

    /**
     * llEmoji and tvTimer are wired here too, but no case in the switch below matches them, so
     * clicks on those views do nothing.
     */
    @OnClick({R.id.llText1, R.id.llText2, R.id.llText3, R.id.llText4, R.id.llText5,
            R.id.llText6, R.id.llText7, R.id.llText8, R.id.llText9, R.id.llEmoji, R.id.llText0
            , R.id.tvTimer, R.id.llBack, R.id.imgNext, R.id.tvResendAgain, R.id.tvSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llText1:
                setOTPText("1");
                break;
            case R.id.llText2:
                setOTPText("2");
                break;
            case R.id.llText3:
                setOTPText("3");
                break;
            case R.id.llText4:
                setOTPText("4");
                break;
            case R.id.llText5:
                setOTPText("5");
                break;
            case R.id.llText6:
                setOTPText("6");
                break;
            case R.id.llText7:
                setOTPText("7");
                break;
            case R.id.llText8:
                setOTPText("8");
                break;
            case R.id.llText9:
                setOTPText("9");
                break;
            case R.id.llText0:
                setOTPText("0");
                break;
            case R.id.llBack:
                // Backspace trims otpString, then setOTPText with an empty string redraws for the
                // new length. For example, "123" becomes "12": box two shows 2 and boxes three to
                // six are cleared.
                otpString = removeLastCharacter(otpString);
                setOTPText("");
                break;
            case R.id.imgNext:
                // Only emptiness is checked, so fewer than six digits are still submitted.
                if (otpString != null && !otpString.isEmpty()) {

                    if (!pref.getString("mode").isEmpty()) {
                        JSONObject jsonCountry = null;
                        try {
                            jsonCountry = new JSONObject(pref.getString("mode"));
                            if (jsonCountry.has(mCountryCodeWithPlus) && jsonCountry.optString(mCountryCodeWithPlus).equals("INTERNAL")) {

                                if (Utility.checkConnection(context)) {
                                    // INTERNAL passes no credential; signInWithPhoneAuthCredential
                                    // takes its INTERNAL branch and sends otpString itself.
                                    signInWithPhoneAuthCredential(null);
                                } else {
                                    showNoInternetDialog();
                                }
                            } else {
                                // Until onCodeSent has delivered an ID, a tap here does nothing
                                // and shows no message.
                                if (mUserVerificationId != null) {

                                    // Pairs the SMS session's verification ID with the typed
                                    // digits; Firebase decides during sign-in whether they match.
                                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mUserVerificationId, otpString);
                                    if (Utility.checkConnection(context)) {
                                        signInWithPhoneAuthCredential(credential);
                                    } else {
                                        showNoInternetDialog();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                } else {
                    showToast("OTP CAN NOT BE EMPTY", true);
                }
                break;
            case R.id.tvResendAgain:
                // On the first tap the count is 0, so the panel stays visible and the count
                // becomes 1; later taps hide the panel. The resend goes through
                // callResendSendOtpAPI, not Firebase, and the timer restarts.
                if (resendCount >= 1) {
                    llOtp.setVisibility(View.GONE);
                }
                resendCount++;
                callResendSendOtpAPI(mCountryCodeWithPlus, mPhoneNumber);
                startTimer();
                break;
            case R.id.tvSupport:
                Intent intent = new Intent(context, SupportActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Start phone number verification.
     *
     * @param phoneNumber phone number, with country code, to verify.
     */
    private void startPhoneNumberVerification(String phoneNumber) {
        if (getActivity() != null) {

            // 30 seconds is the auto-retrieval timeout passed to Firebase; results arrive on
            // mCallbacks, which onCreateView must already have created.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 30,
                    TimeUnit.SECONDS, getActivity(), mCallbacks);
            // With no activity the flag stays false, and the request is retried on a later
            // onStart.
            mIsVerificationInProgress = true;
        }
    }

    /**
     * Sign In With phone credential
     *
     * @param credential phone auth credential, or null in internal mode
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // The progress dialog is shown before the mode check; both branches below dismiss it
        // before calling the server.
        showDialog(context);
        if (!pref.getString("mode").isEmpty()) {

            JSONObject jsonCountry = null;
            try {
                jsonCountry = new JSONObject(pref.getString("mode"));
                if (jsonCountry.has(mCountryCodeWithPlus) && jsonCountry.optString(mCountryCodeWithPlus).equals("INTERNAL")) {
                    // Any Firebase session is signed out before the app's own sign-in call.
                    auth.signOut();
                    dismissDialog();
                    if (Utility.checkConnection(context)) {
                        callSignInAPI(type, otpString);
                    } else {
                        showNoInternetDialog();
                    }
                } else {
                    auth.signInWithCredential(credential)
                            .addOnCompleteListener(task -> {
                                // Sign-out and dismissal happen as soon as sign-in finishes,
                                // whatever the outcome; the user object from the result is still
                                // used afterwards to fetch its ID token.
                                auth.signOut();
                                dismissDialog();
                                if (task.isSuccessful()) {
                                    if (task.getResult() != null) {
                                        // getIdToken(true) forces a fresh token, which is stored
                                        // as firebase_token before callSignInAPI runs; if the
                                        // token request fails, nothing further happens.
                                        task.getResult().getUser().getIdToken(true).addOnCompleteListener(tokenTask -> {
                                            if (tokenTask.isSuccessful()) {
                                                String idToken = tokenTask.getResult().getToken();
                                                pref.putString("firebase_token", idToken);
                                                if (Utility.checkConnection(context)) {
                                                    callSignInAPI(type, otpString);
                                                } else {
                                                    showNoInternetDialog();
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    Exception exception = task.getException();
                                    log.LOGE("signInWithCredential:failure", exception);

                                    // A wrong code surfaces as an invalid-credential exception and
                                    // gets an alert; other errors show their message as a toast.
                                    if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                                        showAlertDialog("Invalid OTP is entered");
                                    } else {
                                        showToast(exception.getMessage(), true);
                                    }
                                }
                            }).addOnFailureListener(e -> {
                        // On failure both this listener and the completion listener above run, so
                        // a toast appears here as well as the alert or toast from the else branch.
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    });

                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Set otp text to editText
     *
     * @param text
     */
    private void setOTPText(String text) {
        // Appends the digit, then redraws only from the newest position on: the box for the last
        // digit is set and every later box is cleared. For example, "12" plus "3" sets box three
        // to 3 and clears boxes four to six; earlier boxes keep their text.
        if (otpString.length() < 7) {
            otpString = otpString + text;
            if (otpString.length() > 0) {
                if (otpString.length() == 1) {
                    otp1.setText(otpString.substring(0, 1));
                    otp2.setText("");
                    otp3.setText("");
                    otp4.setText("");
                    otp5.setText("");
                    otp6.setText("");
                } else if (otpString.length() == 2) {
                    otp2.setText(otpString.substring(1, 2));
                    otp3.setText("");
                    otp4.setText("");
                    otp5.setText("");
                    otp6.setText("");
                } else if (otpString.length() == 3) {
                    otp3.setText(otpString.substring(2, 3));
                    otp4.setText("");
                    otp5.setText("");
                    otp6.setText("");
                } else if (otpString.length() == 4) {
                    otp4.setText(otpString.substring(3, 4));
                    otp5.setText("");
                    otp6.setText("");
                } else if (otpString.length() == 5) {
                    otp5.setText(otpString.substring(4, 5));
                    otp6.setText("");
                } else if (otpString.length() == 6) {
                    otp6.setText(otpString.substring(5, 6));
                } else {
                    // A seventh digit appended to six is dropped again, so the entry stays at six
                    // without a message.
                    otpString = removeLastCharacter(otpString);
                }
            } else {
                otp1.setText("");
                otp2.setText("");
                otp3.setText("");
                otp4.setText("");
                otp5.setText("");
                otp6.setText("");
            }
        } else {
            // Reached only when otpString already holds seven or more characters; one is removed
            // and a warning is shown.
            otpString = removeLastCharacter(otpString);
            showToast("Only 6 letters OTP valid", false);
        }
    }

    /**
     * Remove last character of string
     */
    public String removeLastCharacter(String string) {
        // Null and empty input are returned unchanged.
        if (string != null && string.length() > 0) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }


}
