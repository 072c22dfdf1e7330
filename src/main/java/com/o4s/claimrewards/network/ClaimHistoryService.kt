/*
 * Declares the claim-history GET endpoint: both tokens go as request headers, filters as query
 * parameters, and the call returns a Deferred wrapping the full Retrofit Response.
 */
package com.o4s.claimrewards.network

import com.o4s.claimrewards.data.ClaimHistoryResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface ClaimHistoryService {

    @GET("reward/claim-history")
    fun getClaimHistoryAsync(
        @Header("accessToken") accessToken: String,
        @Header("authToken") authToken: String,
        @QueryMap queryMap: Map<String, String>
    ): Deferred<Response<ClaimHistoryResponse>>

}
