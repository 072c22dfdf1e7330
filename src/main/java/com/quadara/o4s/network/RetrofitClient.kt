package com.quadara.o4s.network

import android.content.Context
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.o4s.commons.AppPreferences
import com.o4s.commons.uiutils.CUSTOM_BASE_URL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val DEFAULT_BASE_URL = "https://prod.rewards.example/gateway/"

/**
 * Retrofit for the feature packages' services: the base URL is the one chosen in the
 * custom_base_url preference, else the production gateway.
 */
fun retrofitClient(context: Context): Retrofit {
    // ifEmpty replaces only an empty string. A custom value must end in a slash for Retrofit to
    // accept it, as the default does.
    val baseUrl = AppPreferences(context).getString(CUSTOM_BASE_URL).ifEmpty { DEFAULT_BASE_URL }
    // Unlike ApiClient, this client adds no interceptor, so the session headers must come from the
    // calls themselves. The coroutine adapter lets services return Deferred.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
