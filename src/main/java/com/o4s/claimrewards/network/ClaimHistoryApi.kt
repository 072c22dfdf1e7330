/*
 * Builds a Retrofit implementation of ClaimHistoryService from retrofitClient; the lazy delegate
 * is local, so each call creates a fresh instance.
 */
package com.o4s.claimrewards.network

import android.content.Context
import com.quadara.o4s.network.retrofitClient

class ClaimHistoryApi {

    companion object {
        fun claimHistoryApi(context: Context): ClaimHistoryService {
            val claimHistoryService: ClaimHistoryService by lazy {
                retrofitClient(context).create(ClaimHistoryService::class.java)
            }
            return claimHistoryService
        }
    }
}
