/*
 * Loads one claim history page per call and exposes the result through LiveData for the fragment.
 * Each call reads the access and auth tokens from preferences and sends page and limit as query
 * values. It launches on a scope tied to this view model, then turns the wrapped result into a
 * toast or updates to the page data and hasMoreData.
 */
package com.o4s.claimrewards

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quadara.o4s.network.ResultWrapper
import com.quadara.o4s.network.safeApiCall
import com.o4s.claimrewards.data.ClaimHistoryResponse
import com.o4s.claimrewards.data.Data
import com.o4s.claimrewards.network.ClaimHistoryApi
import com.o4s.commons.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class ClaimHistoryViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var queryMap: HashMap<String, String>
    private val mViewModelJob = Job()
    /**
     * The Main dispatcher keeps the LiveData value assignments and toasts on the main thread.
     */
    private val mCoroutineScope = CoroutineScope(mViewModelJob + Dispatchers.Main)
    private var mAppPreferences = AppPreferences(application)

    private val mClaimHistoryData = MutableLiveData<Data>()
    val getClaimHistoryData: LiveData<Data>
        get() = mClaimHistoryData

    private val mShouldShowProgressIndicator = MutableLiveData<Boolean>()
    val getShouldShowLoadingIndicator: LiveData<Boolean>
        get() = mShouldShowProgressIndicator

    /**
     * Starts as true so the fragment's scroll listener may request pages before any response
     * arrives.
     */
    private val _hasMoreData = MutableLiveData(true)
    val hasMoreData: LiveData<Boolean>
        get() = _hasMoreData

    fun getClaimHistoryData(limit: Int, page: Int) {
        // Set synchronously before the launch, so callers must be on the main thread.
        mShouldShowProgressIndicator.value = true
        mCoroutineScope.launch {
            val accessToken = mAppPreferences.getString("access_token")
            val authToken = mAppPreferences.getString("auth_token")

            val result = executeClaimsHistoryCall(accessToken, authToken, page, limit)
            // Both error branches leave the page data and hasMoreData unchanged.
            when (result) {
                is ResultWrapper.NetworkError -> {
                    Toast.makeText(getApplication(), "Network Error!", Toast.LENGTH_LONG).show()
                }
                is ResultWrapper.GenericError -> {
                    Toast.makeText(getApplication(), "${result.code} ${result.error?.message}", Toast.LENGTH_LONG).show()
                }
                is ResultWrapper.Success -> {
                    // Each success replaces the value with just this page; the fragment's adapter
                    // does the accumulating.
                    mClaimHistoryData.value = result.value.body()!!.data
                    // A false hasMore stops the fragment's scroll listener from requesting more
                    // pages.
                    _hasMoreData.value = result.value.body()!!.data.hasMore
                }
            }
            // Runs after whichever branch matched, so the indicator clears on errors too.
            mShouldShowProgressIndicator.value = false
        }
    }

    private suspend fun executeClaimsHistoryCall(accessToken: String, authToken: String, page: Int,
                                                 limit: Int): ResultWrapper<Response<ClaimHistoryResponse>> {
        queryMap = HashMap()
        // For example, page 2 with limit 20 sends page=2 and limit=20.
        queryMap.put("page", page.toString())
        queryMap.put("limit", limit.toString())
        return safeApiCall {
            ClaimHistoryApi.claimHistoryApi(getApplication()).getClaimHistoryAsync(accessToken, authToken, queryMap).await()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops any pending request before it can post values or toasts.
        mViewModelJob.cancel()
    }

}
