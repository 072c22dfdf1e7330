/*
 * Loads pages of UPDATE-type notifications and marks single notifications as read, reporting to a
 * fragment through four LiveData streams. fetchNotificationData sets the progress flag and
 * enqueues the request. Its callback resets the flag and then publishes either the page's items
 * with an empty flag, or an error message taken from the server's JSON error body or from the
 * response_fail resource. Both requests share one progress flag, so overlapping calls hide the
 * indicator as soon as either one finishes. No request runs on construction; the fragment starts
 * the first fetch.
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

public class NotificationFragmentViewModel extends AndroidViewModel {

    private RequestAPI requestAPI;
    private LogUtils mLogUtils;

    /**
     * Only non-empty pages are written here. An empty page leaves the previous list in place and
     * reports emptiness through mIsEmptyData alone.
     */
    private MutableLiveData<List<com.o4s.honeywell.model.notifications.List>> mNotifications = new MutableLiveData<>();
    /**
     * Initialised to false so an early observer shows no indicator before the first fetch.
     */
    private MutableLiveData<Boolean> mShouldShowProgressIndicator = new MutableLiveData<>(false);
    private MutableLiveData<String> mErrorMessage = new MutableLiveData<>();
    /**
     * Left unset until a successful response has a non-null data object.
     */
    private MutableLiveData<Boolean> mIsEmptyData = new MutableLiveData<>();

    public NotificationFragmentViewModel(@NonNull Application application) {
        super(application);
        // The proxy built here serves both the fetch and the mark-as-read request.
        requestAPI = ApiClient.getClient(application).create(RequestAPI.class);
        mLogUtils = new LogUtils(getClass());
    }

    /**
     * The caller supplies the page number and the type is fixed to UPDATE. Nothing here counts
     * pages, and each result overwrites the published list instead of extending it.
     */
    public void fetchNotificationData(int pageNumber) {
        mShouldShowProgressIndicator.setValue(true);
        requestAPI.getAllNotifications("UPDATE", pageNumber).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(@NonNull Call<NotificationResponse> call, @NonNull Response<NotificationResponse> response) {
                // Success means status 200 exactly; any other code is handled as an error
                // response.
                if (response.isSuccessful() && response.code() == 200) {
                    // Resetting the flag first means a null body or null data still ends the
                    // indicator, with nothing published.
                    mShouldShowProgressIndicator.setValue(false);
                    NotificationResponse notificationResponse = response.body();
                    if (notificationResponse != null) {
                        Data data = notificationResponse.getData();
                        if (data != null) {
                            // Example: five items publish the list and set empty to false; zero
                            // items set empty to true while the older list stays published.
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
                        // A message field is expected in a JSON error body. Any failure to read or
                        // parse it, or a missing key, drops into the catch and shows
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
            public void onFailure(@NonNull Call<NotificationResponse> call, @NonNull Throwable t) {
                // Failures with no HTTP response, such as network errors, can only show the
                // generic string.
                mShouldShowProgressIndicator.setValue(false);
                mErrorMessage.setValue(getApplication().getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }

    /**
     * Posts a READ action for the given id. Every path resets the progress indicator, and no
     * result is posted.
     */
    public void markAsRead(String notificationId) {
        mShouldShowProgressIndicator.setValue(true);
        // The body holds the id and the fixed action READ; the response is logged and nothing
        // else.
        MarkNotificationBody markNotificationBody = new MarkNotificationBody();
        markNotificationBody.setNotificationId(notificationId);
        markNotificationBody.setAction("READ");
        requestAPI.markNotificationAsRead(markNotificationBody).enqueue(new Callback<MarkNotificationResponse>() {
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
                        // Errors from this request go to the log only; mErrorMessage is not set,
                        // so no message reaches the user.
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
     * The getters hand out LiveData rather than MutableLiveData, so observers cannot publish
     * values.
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
