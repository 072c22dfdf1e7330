/*
 * Declares the Retrofit endpoints for reward schemes, distributors and reward claims. Every call
 * sends the accessToken and authToken headers and returns a Deferred Response, so the Retrofit
 * client must have a call adapter that produces Deferred.
 */
package com.o4s.genetronrewards.network

import com.o4s.genetronrewards.data.AllSchemesResponse
import com.o4s.genetronrewards.data.ClaimRewardsBody
import com.o4s.genetronrewards.data.ClaimRewardsResponse
import com.o4s.genetronrewards.data.DistributorResponse
import com.o4s.genetronrewards.data.SchemeDetailResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SchemeDetailService {

    /**
     * Fetches a single scheme chosen by the schemeCode query parameter; the Response wrapper lets
     * callers check HTTP error codes instead of having them thrown.
     */
    @GET("reward/scheme/details")
    fun getSchemeDetailsAsync(
        @Header("accessToken") accessToken: String,
        @Header("authToken") authToken: String,
        @Query("schemeCode")
        schemeCode: String
    ): Deferred<Response<SchemeDetailResponse>>


    /**
     * Lists distributors and needs nothing beyond the two auth headers.
     */
    @GET("distributors")
    fun getDistributorsAsync(
        @Header("accessToken") accessToken: String,
        @Header("authToken") authToken: String
    ): Deferred<Response<DistributorResponse>>

    @GET("reward/schemes")
    fun getAllSchemesAsync(
        @Header("accessToken") accessToken: String,
        @Header("authToken") authToken: String
    ) : Deferred<Response<AllSchemesResponse>>

    /**
     * Posts the claim body to reward/claim; the client's converter serializes the body.
     */
    @POST("reward/claim")
    fun claimRewardsAsync(
        @Header("accessToken") accessToken: String,
        @Header("authToken") authToken: String,
        @Body claimRewardsBody: ClaimRewardsBody
    ): Deferred<Response<ClaimRewardsResponse>>
}
