/*
 * Loads pages of EVENT-type notifications and marks single notifications as read, reporting to a
 * fragment through four LiveData streams. fetchCampaignData raises the progress flag and enqueues
 * the request. Its callback lowers the flag and publishes either the page's items with an
 * empty/non-empty flag, or an error message taken from the server's JSON error body or from the
 * response_fail string resource. markAsRead uses the same progress flag, so if both requests
 * overlap, the first to finish hides the indicator for both. Nothing is requested on construction;
 * the fragment must call fetchCampaignData itself.
 */
package com.o4s.honeywell.fragment.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.o4s.honeywell.R;
import com.o4s.honeywell.common.LogUtils;
import com.o4s.honeywell.model.notifications.Data;
import com.o4s.honeywell.model.notifications.NotificationResponse;
import com.o4s.honeywell.model.notifications.marknotifications.MarkNotificationBody;
import com.o4s.honeywell.model.notifications.marknotifications.MarkNotificationResponse;
import com.o4s.honeywell.retrofit.ApiClient;
import com.o4s.honeywell.retrofit.RequestAPI;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignFragmentViewModel extends AndroidViewModel {

    private RequestAPI mRequestAPI;
    private LogUtils mLogUtils;

    /**
     * Holds the most recent non-empty page. An empty page leaves it unchanged and only sets
     * mIsEmptyData, so observers keep the list they last received.
     */
    private MutableLiveData<List<com.o4s.honeywell.model.notifications.List>> mNotifications = new MutableLiveData<>();
    /**
     * Starts at false, so an observer attached before any fetch sees no progress indicator.
     */
    private MutableLiveData<Boolean> mShouldShowProgressIndicator = new MutableLiveData<>(false);
    private MutableLiveData<String> mErrorMessage = new MutableLiveData<>();
    /**
     * Stays unset until a successful response carries a data object; a null body or null data
     * never touches it.
     */
    private MutableLiveData<Boolean> mIsEmptyData = new MutableLiveData<>();

    public CampaignFragmentViewModel(@NonNull Application application) {
        super(application);
        // One API proxy is built per view model from the shared client, and both requests in this
        // class go through it.
        mRequestAPI = ApiClient.getClient(application).create(RequestAPI.class);
        mLogUtils = new LogUtils(getClass());
    }

    /**
     * pageNumber is passed to the API unchanged, together with the fixed type EVENT. The view
     * model keeps no page counter, so the caller tracks paging, and each page replaces the
     * published list rather than adding to it.
     */
    public void fetchCampaignData(int pageNumber) {
        mShouldShowProgressIndicator.setValue(true);
        mRequestAPI.getAllNotifications("EVENT", pageNumber).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(@NonNull Call<NotificationResponse> call, @NonNull Response<NotificationResponse> response) {
                // Only status 200 counts as success; any other status, including other 2xx codes,
                // takes the error branch below.
                if (response.isSuccessful() && response.code() == 200) {
                    // The flag is cleared before the body is inspected, so a null body or null
                    // data still hides the indicator without publishing anything else.
                    mShouldShowProgressIndicator.setValue(false);
                    NotificationResponse notificationResponse = response.body();
                    if (notificationResponse != null) {
                        Data data = notificationResponse.getData();
                        if (data != null) {
                            // Example: a page of three items publishes those three and sets empty
                            // to false; a page of zero items sets empty to true and keeps the
                            // earlier list.
                            if (!data.getList().isEmpty()) {
                                mNotifications.setValue(data.getList());
                                mIsEmptyData.setValue(false);
                            } else {
                                mIsEmptyData.setValue(true);
                            }
                        }
                    }
                } else {
                    try {
                        // The error body is read as a JSON object with a message field. If
                        // reading, parsing or the key lookup fails, the catch publishes the
                        // generic response_fail string instead.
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
            public void onFailure(@NonNull Call<NotificationResponse> call, @NonNull Throwable t) {
                // Network or conversion failures arrive here with no response to read, so only the
                // generic string can be shown.
                mShouldShowProgressIndicator.setValue(false);
                mErrorMessage.setValue(getApplication().getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends a READ action for one notification. Every path clears the progress indicator, and no
     * result is posted to observers.
     */
    public void markAsRead(String notificationId) {
        mShouldShowProgressIndicator.setValue(true);
        // The request body carries the id and the fixed action READ; the reply is only logged and
        // never reaches an observer.
        MarkNotificationBody markNotificationBody = new MarkNotificationBody();
        markNotificationBody.setNotificationId(notificationId);
        markNotificationBody.setAction("READ");
        mRequestAPI.markNotificationAsRead(markNotificationBody).enqueue(new Callback<MarkNotificationResponse>() {
            @Override
            public void onResponse(Call<MarkNotificationResponse> call, Response<MarkNotificationResponse> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    mShouldShowProgressIndicator.setValue(false);
                    MarkNotificationResponse markNotificationResponse = response.body();
                    if (markNotificationResponse != null) {
                        mLogUtils.LOGI("Request response " + markNotificationResponse.toString());
                    }
                } else {
                    try {
                        // Server errors for this call are logged only; mErrorMessage is left
                        // alone, so the user sees no message when marking fails.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        mLogUtils.LOGI("Response body" + jObjError.toString());
                        mLogUtils.LOGI("message " + jObjError.getString("message"));
                        mShouldShowProgressIndicator.setValue(false);
                    } catch (Throwable t) {
                        mShouldShowProgressIndicator.setValue(false);
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MarkNotificationResponse> call, Throwable t) {
                mShouldShowProgressIndicator.setValue(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * The getters return read-only LiveData views, so only this class can publish values.
     */
    public LiveData<List<com.o4s.honeywell.model.notifications.List>> getNotifications() {
        return mNotifications;
    }

    public LiveData<Boolean> getShouldShowProgressIndicator() {
        return mShouldShowProgressIndicator;
    }

    public LiveData<Boolean> getIsEmptyData() {
        return mIsEmptyData;
    }

    public LiveData<String> getErrorMessage() {
        return mErrorMessage;
    }

}
