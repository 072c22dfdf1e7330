/*
 * Loads the list of reward schemes, one scheme's details and the distributor list, and submits a
 * reward claim, publishing each result to the UI through read-only LiveData. Each public request
 * method turns the progress flag on, launches a coroutine on the main dispatcher, reads two tokens
 * from AppPreferences and calls a private suspend helper wrapped in safeApiCall. It then branches
 * on the returned ResultWrapper: success writes the payload into LiveData, and a network or
 * generic error shows a Toast. requestClaims depends on earlier calls, because
 * setSelectedDistributor and setClaimsData must have stored their values first.
 */
package com.o4s.genetronrewards

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quadara.o4s.network.ResultWrapper
import com.quadara.o4s.network.safeApiCall
import com.o4s.commons.AppPreferences
import com.o4s.genetronrewards.data.AllSchemesResponse
import com.o4s.genetronrewards.data.ClaimRewardsBody
import com.o4s.genetronrewards.data.ClaimRewardsData
import com.o4s.genetronrewards.data.ClaimRewardsResponse
import com.o4s.genetronrewards.data.CompanyList
import com.o4s.genetronrewards.data.Data
import com.o4s.genetronrewards.data.DistributorResponse
import com.o4s.genetronrewards.data.ProductMap
import com.o4s.genetronrewards.data.SchemeDetailResponse
import com.o4s.genetronrewards.data.SchemesList
import com.o4s.genetronrewards.network.SchemeDetailApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class SchemeDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One parent job for every request launched here, so cancelling it in onCleared stops all of
     * them together.
     */
    private val mViewModelJob = Job()
    /**
     * The Main dispatcher keeps the LiveData .value writes and the Toast calls in the launched
     * blocks on the main thread, where setting .value is allowed.
     */
    private val mCoroutineScope = CoroutineScope(mViewModelJob + Dispatchers.Main)

    /**
     * These three fields are lateinit and are read only in requestClaims, so that call fails with
     * UninitializedPropertyAccessException unless setSelectedDistributor and setClaimsData ran
     * before it.
     */
    private lateinit var mDistributorId : String
    private lateinit var mProductMapList : List<ProductMap>
    private lateinit var mRewardId : String

    private val mAppPreferences = AppPreferences(application)

    private val mSchemeDetailData = MutableLiveData<Data>()
    val getSchemeDetailData: LiveData<Data>
        get() = mSchemeDetailData

    private val mAllSchemesList = MutableLiveData<List<SchemesList>>()
    val getAllSchemesList: LiveData<List<SchemesList>>
        get() = mAllSchemesList

    private val mShouldShowProgressIndicator = MutableLiveData<Boolean>()
    val getShouldShowLoadingIndicator: LiveData<Boolean>
        get() = mShouldShowProgressIndicator

    private val mDistributorList = MutableLiveData<List<CompanyList>>()
    val getDistributorList: LiveData<List<CompanyList>>
        get() = mDistributorList

    /**
     * Starts false. Only getAllSchemes and getSchemeDetails change it: true on success and false
     * on either error. The distributor and claim requests leave it as it is.
     */
    private val mIsEnabled = MutableLiveData(false)
    val getIsEnabled: LiveData<Boolean>
        get() = mIsEnabled

    private val mClaimSuccessData = MutableLiveData<ClaimRewardsData>()
    val getClaimSuccessData: LiveData<ClaimRewardsData>
        get() = mClaimSuccessData


    //API Calls
    fun getAllSchemes(){
        // The flag is set before the launch and cleared after the when block, so each of the three
        // result branches turns it off again.
        mShouldShowProgressIndicator.value = true
        mCoroutineScope.launch {
            // Both tokens are read from preferences on every call rather than cached, so a token
            // stored between calls is picked up by the next request.
            val accessToken = mAppPreferences.getString("access_token")
            val authToken = mAppPreferences.getString("auth_token")
            val result : ResultWrapper<Response<AllSchemesResponse>> = executeAllSchemesListCall(accessToken,authToken)
            when(result){
                is ResultWrapper.NetworkError -> {
                    Toast.makeText(getApplication(), "Network Error!", Toast.LENGTH_LONG).show()
                    mIsEnabled.value = false
                }
                is ResultWrapper.GenericError -> {
                    // The message joins the status code with the error's message. If error is
                    // null, Kotlin's string template writes "null", so a code of 401 would show as
                    // "401 null".
                    Toast.makeText(getApplication(), "${result.code} ${result.error?.message}", Toast.LENGTH_LONG).show()
                    mIsEnabled.value = false
                }
                is ResultWrapper.Success -> {
                    // Only the nested list is kept from the response body. It replaces any list
                    // that an earlier call delivered.
                    mAllSchemesList.value = result.value.body()!!.data.list
                    mIsEnabled.value = true
                }
            }
            mShouldShowProgressIndicator.value = false
        }
    }

    fun getSchemeDetails(schemeCode : String) {
        mShouldShowProgressIndicator.value = true
        mCoroutineScope.launch {
            val accessToken = mAppPreferences.getString("access_token")
            val authToken = mAppPreferences.getString("auth_token")
            val result : ResultWrapper<Response<SchemeDetailResponse>> =
                executeSchemeDetailsCall(accessToken,authToken, schemeCode)
            when(result){
                is ResultWrapper.NetworkError -> {
                    Toast.makeText(getApplication(), "Network Error!", Toast.LENGTH_LONG).show()
                    mIsEnabled.value = false
                }
                is ResultWrapper.GenericError -> {
                    Toast.makeText(getApplication(), "${result.code} ${result.error?.message}", Toast.LENGTH_LONG).show()
                    mIsEnabled.value = false
                }
                is ResultWrapper.Success -> {
                    mSchemeDetailData.value = result.value.body()!!.data
                    mIsEnabled.value = true
                }
            }
            mShouldShowProgressIndicator.value = false
        }
    }

    fun getDistributorDetails(){
        mShouldShowProgressIndicator.value = true
        mCoroutineScope.launch {
            val accessToken = mAppPreferences.getString("access_token")
            val authToken = mAppPreferences.getString("auth_token")
            // This request and requestClaims share the same result handling as the two calls
            // above, but they never touch mIsEnabled.
            val result : ResultWrapper<Response<DistributorResponse>> = executeDistributorsCall(accessToken, authToken)
            when(result){
                is ResultWrapper.NetworkError -> {
                    Toast.makeText(getApplication(), "Network Error!", Toast.LENGTH_LONG).show()
                }
                is ResultWrapper.GenericError -> {
                    Toast.makeText(getApplication(), "${result.code} ${result.error?.message}", Toast.LENGTH_LONG).show()
                }
                is ResultWrapper.Success -> {
                    mDistributorList.value = result.value.body()!!.data.list
                }
            }
            mShouldShowProgressIndicator.value = false
        }
    }

    /**
     * Only stores the id. No request is made until requestClaims builds its body from it.
     */
    fun setSelectedDistributor(id : String){
        mDistributorId = id
    }

    /**
     * Stores the product list and reward id together for the next requestClaims. Calling it again
     * replaces both values.
     */
    fun setClaimsData(list : List<ProductMap>, rewardId : String){
        mProductMapList = list
        mRewardId = rewardId
    }

    fun requestClaims(schemeCode: String){
        mShouldShowProgressIndicator.value = true
        // The body is built before the coroutine starts, from the three stored fields plus the
        // scheme code passed in. Values set after this point do not reach this request.
        val body = ClaimRewardsBody(mDistributorId, mProductMapList, mRewardId, schemeCode)
        mCoroutineScope.launch {
            val accessToken = mAppPreferences.getString("access_token")
            val authToken = mAppPreferences.getString("auth_token")
            val result : ResultWrapper<Response<ClaimRewardsResponse>> = executeClaimsCall(accessToken, authToken, body)
            when(result){
                is ResultWrapper.NetworkError -> {
                    Toast.makeText(getApplication(), "Network Error!", Toast.LENGTH_LONG).show()
                }
                is ResultWrapper.GenericError -> {
                    Toast.makeText(getApplication(), "${result.code} ${result.error?.message}", Toast.LENGTH_LONG).show()
                }
                is ResultWrapper.Success -> {
                    // The claim result is published for observers. Nothing here clears the stored
                    // distributor, products or reward id after a claim succeeds.
                    mClaimSuccessData.value = result.value.body()!!.data
                }
            }
            mShouldShowProgressIndicator.value = false
        }
    }

    /**
     * Each helper gets the API from SchemeDetailApi.schemeDetailApi with the application context.
     * It awaits the request inside safeApiCall, which returns the outcome as a ResultWrapper
     * instead of throwing into the caller's when block.
     */
    private suspend fun executeAllSchemesListCall(accessToken: String,
                               authToken: String): ResultWrapper<Response<AllSchemesResponse>> {
        return safeApiCall {
            SchemeDetailApi.schemeDetailApi(getApplication()).getAllSchemesAsync(
                accessToken,
                authToken
            ).await()
        }
    }

    /**
     * The scheme code is passed through unchanged as the third argument to getSchemeDetailsAsync.
     */
    private suspend fun executeSchemeDetailsCall(accessToken: String,
                                                authToken: String,
                                                schemeCode: String): ResultWrapper<Response<SchemeDetailResponse>> {
        return safeApiCall {
            SchemeDetailApi.schemeDetailApi(getApplication()).getSchemeDetailsAsync(
                accessToken,
                authToken,
                schemeCode
            ).await()
        }
    }

    private suspend fun executeDistributorsCall(
        accessToken: String,
        authToken: String
    ): ResultWrapper<Response<DistributorResponse>>{
        return safeApiCall {
            SchemeDetailApi.schemeDetailApi(getApplication()).getDistributorsAsync(
                accessToken,
                authToken
            ).await()
        }
    }

    /**
     * The body built in requestClaims is passed straight to claimRewardsAsync after the two
     * tokens.
     */
    private suspend fun executeClaimsCall(
        accessToken: String,
        authToken: String,
        rewardsBody: ClaimRewardsBody
    ) : ResultWrapper<Response<ClaimRewardsResponse>> {
        return safeApiCall {
            SchemeDetailApi.schemeDetailApi(getApplication()).claimRewardsAsync(
                accessToken,
                authToken,
                rewardsBody
            ).await()
        }
    }

    /**
     * Cancelling the parent job stops any request still in flight. Its LiveData updates and Toasts
     * then do not run after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mViewModelJob.cancel()
    }

}
