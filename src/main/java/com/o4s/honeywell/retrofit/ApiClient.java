package com.o4s.honeywell.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.o4s.commons.AppPreferences;
import com.o4s.honeywell.common.Constants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for RequestAPI: the base URL is the one chosen in the custom_base_url preference, else
 * the production gateway; every request carries the session and client headers.
 */
public class ApiClient {

    private static final String BASE_URL = "https://prod.rewards.example/gateway/";

    public static Retrofit getClient(Context context) {
        // Read on every call, so a changed custom_base_url applies to the next client built.
        // TextUtils.isEmpty sends both null and empty to BASE_URL.
        String baseUrl = new AppPreferences(context).getString(Constants.CUSTOM_BASE_URL);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = BASE_URL;
        }
        // The interceptor runs on every request of this client and adds the headers there.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HoneywellRequestInterceptor(context))
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so a custom value must
        // end in one, like BASE_URL.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
