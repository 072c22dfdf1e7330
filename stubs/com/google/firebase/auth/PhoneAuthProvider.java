/*
 * Stand-in for Firebase Auth (Google's phone sign-in service, which can't be had here): verifyPhoneNumber
 * issues a six-digit code for the number, reports it sent, then reports the verification complete
 * with that code, as an automatically retrieved SMS would; a credential signs in only with the code
 * issued for its verification id.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> verifications = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * Timeout, unit and activity are ignored, and no SMS goes out.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!phoneNumber.matches("\\+[0-9]{6,15}")) {
            handler.post(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The phone number is invalid.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        verifications.put(verificationId, new String[]{phoneNumber, code});
        handler.post(() -> {
            callbacks.onCodeSent(verificationId, new ForceResendingToken());
            // Completion always follows the sent code here, while the service reports it only when
            // the code is retrieved or verified automatically.
            callbacks.onVerificationCompleted(new PhoneAuthCredential(verificationId, code));
        });
    }

    /**
     * The phone number that the credential verifies, or null when its code is not the one issued.
     */
    String phoneNumberFor(PhoneAuthCredential credential) {
        String[] verification = credential == null ? null : verifications.get(credential.verificationId);
        if (verification == null || !verification[1].equals(credential.getSmsCode())) {
            return null;
        }
        return verification[0];
    }

    public static class ForceResendingToken implements Parcelable {

        public static final Creator<ForceResendingToken> CREATOR = new Creator<ForceResendingToken>() {
            @Override
            public ForceResendingToken createFromParcel(Parcel source) {
                return new ForceResendingToken();
            }

            @Override
            public ForceResendingToken[] newArray(int size) {
                return new ForceResendingToken[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
