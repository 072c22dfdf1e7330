/*
 * Fetches the user's profile through the API's getProfile endpoint and spreads its fields over
 * separate LiveData strings, plus a progress flag and an error message. fetchProfileData raises
 * the flag and enqueues the call. On status 200 it walks response, data, user, profile and region,
 * null-checking each level and publishing the values found. On any other status it publishes the
 * message from the JSON error body, or the response_fail resource when that cannot be read;
 * transport failures also publish response_fail. The fragment observes the getters and must call
 * fetchProfileData itself, because the constructor makes no request.
 */
package com.o4s.honeywell.fragment.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.o4s.honeywell.R;
import com.o4s.honeywell.common.LogUtils;
import com.o4s.honeywell.model.profile.getprofile.Data;
import com.o4s.honeywell.model.profile.getprofile.Profile;
import com.o4s.honeywell.model.profile.getprofile.ProfileResponse;
import com.o4s.honeywell.model.profile.getprofile.Region;
import com.o4s.honeywell.model.profile.getprofile.User;
import com.o4s.honeywell.retrofit.ApiClient;
import com.o4s.honeywell.retrofit.RequestAPI;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragmentViewModel extends AndroidViewModel {

    private final RequestAPI mRequestAPI;
    private final LogUtils mLogUtils;
    /**
     * Starts false so the screen shows no indicator before the first fetch.
     */
    private final MutableLiveData<Boolean> mShouldShowProgressIndicator = new MutableLiveData<>(false);
    private final MutableLiveData<String> mErrorMessage = new MutableLiveData<>();
    /**
     * Published through getProfileImage, whose name differs from this field's.
     */
    private final MutableLiveData<String> mProfilePicture = new MutableLiveData<>();
    private final MutableLiveData<String> mPhoneNumber = new MutableLiveData<>();
    private final MutableLiveData<String> mFirstName = new MutableLiveData<>();
    private final MutableLiveData<String> mLastName = new MutableLiveData<>();
    private final MutableLiveData<String> mCompanyName = new MutableLiveData<>();
    private final MutableLiveData<String> mRegisteredAs = new MutableLiveData<>();
    private final MutableLiveData<String> mTitle = new MutableLiveData<>();
    private final MutableLiveData<String> mEmail = new MutableLiveData<>();
    private final MutableLiveData<String> mRegion = new MutableLiveData<>();

    public ProfileFragmentViewModel(@NonNull Application application) {
        super(application);
        mRequestAPI = ApiClient.getClient(application).create(RequestAPI.class);
        // Logs are tagged with this class, the same as getClass() would give, since the class is
        // only used directly.
        mLogUtils = new LogUtils(ProfileFragmentViewModel.class);
    }

    /**
     * Each call sends a fresh request. Values from an earlier call stay published unless this
     * response overwrites them, so a reload that lacks a level keeps the old values for that
     * level.
     */
    public void fetchProfileData() {
        mShouldShowProgressIndicator.setValue(true);
        mRequestAPI.getProfile().enqueue(new Callback<ProfileResponse>() {

            @Override
            public void onResponse(@NonNull Call<ProfileResponse> call, @NonNull Response<ProfileResponse> response) {
                // Only status 200 is success; every other code is treated as an error response.
                if (response.isSuccessful() && response.code() == 200) {
                    // The flag is cleared before the body is examined, so a null body or a null
                    // level still hides the indicator.
                    mShouldShowProgressIndicator.setValue(false);
                    ProfileResponse profileResponse = response.body();
                    if (profileResponse != null) {
                        Data data = profileResponse.getData();
                        if (data != null) {
                            User user = data.getUser();
                            // A missing level stops publishing everything beneath it. For example,
                            // a user with no profile still publishes the phone number, but no
                            // names, email or region.
                            if (user != null) {
                                mPhoneNumber.setValue(user.getPhoneNumber());
                                Profile profile = user.getProfile();
                                if (profile != null) {
                                    mFirstName.setValue(profile.getFirstName());
                                    mLastName.setValue(profile.getLastName());
                                    mCompanyName.setValue(profile.getCompanyName());
                                    // TRADE_PARTNER in any letter case is shown as Trade Partner.
                                    // Any other type string is published exactly as received.
                                    if (profile.getType().equalsIgnoreCase("TRADE_PARTNER")) {
                                        mRegisteredAs.setValue("Trade Partner");
                                    } else {
                                        mRegisteredAs.setValue(profile.getType());
                                    }
                                    mTitle.setValue(profile.getDesignation());
                                    mEmail.setValue(profile.getEmail());
                                    mProfilePicture.setValue(profile.getProfileImage());
                                    Region region = profile.getRegion();
                                    // A missing region leaves mRegion at its previous value, or
                                    // unset on the first load.
                                    if (region != null) {
                                        mRegion.setValue(region.getName());
                                    }
                                }
                            }
                        }
                    }
                } else {
                    try {
                        // The error body is parsed as JSON and its message field is shown to the
                        // user. If reading, parsing or the lookup fails, the catch falls back to
                        // response_fail.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        mLogUtils.LOGI("Response body" + jObjError.toString());
                        mLogUtils.LOGI("message " + jObjError.getString("message"));
                        mShouldShowProgressIndicator.setValue(false);
                        mErrorMessage.setValue(jObjError.getString("message"));
                    } catch (Throwable t) {
                        mShouldShowProgressIndicator.setValue(false);
                        mErrorMessage.setValue(getApplication().getResources().getString(R.string.response_fail));
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileResponse> call, @NonNull Throwable t) {
                // With no HTTP response to read, only the generic failure string is available.
                mShouldShowProgressIndicator.setValue(false);
                mErrorMessage.setValue(getApplication().getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }

    /**
     * Each getter exposes a read-only LiveData, so only this class publishes profile values.
     */
    public LiveData<Boolean> getShouldShowProgressIndicator() {
        return mShouldShowProgressIndicator;
    }

    public LiveData<String> getErrorMessage() {
        return mErrorMessage;
    }

    public LiveData<String> getPhoneNumber() {
        return mPhoneNumber;
    }

    public LiveData<String> getFirstName() {
        return mFirstName;
    }

    public LiveData<String> getLastName() {
        return mLastName;
    }

    public LiveData<String> getCompanyName() {
        return mCompanyName;
    }

    public LiveData<String> getRegisteredAs() {
        return mRegisteredAs;
    }

    public LiveData<String> getTitle() {
        return mTitle;
    }

    public LiveData<String> getEmail() {
        return mEmail;
    }

    /**
     * Returns mProfilePicture, which holds the profile's image string.
     */
    public LiveData<String> getProfileImage() {
        return mProfilePicture;
    }

    public LiveData<String> getRegion() {
        return mRegion;
    }
}
