/*
 * Creates a SchemeDetailService through retrofitClient; the lazy block is read at once, so every
 * call runs the creation again.
 */
package com.o4s.genetronrewards.network

import android.content.Context
import com.quadara.o4s.network.retrofitClient

class SchemeDetailApi {
    companion object {
        fun schemeDetailApi(context: Context): SchemeDetailService =
            lazy { retrofitClient(context).create(SchemeDetailService::class.java) }.value
    }
}
