/*
 * OkHttp interceptor that copies stored tokens from AppPreferences into the headers of every
 * outgoing request. It also adds fixed client, version and platform headers before passing the
 * request on down the chain.
 */
package com.o4s.honeywell.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.o4s.commons.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HoneywellRequestInterceptor implements Interceptor {
    private AppPreferences mPreferences;

  HoneywellRequestInterceptor(Context context) {
      mPreferences = new AppPreferences(context);
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();

    /*
     * Add the authentication token to each request
     */
    if (!TextUtils.isEmpty(mPreferences.getString("auth_token"))) {
      // Each token header is added only when its stored value is non-empty; preferences are read
      // on every request, so a token saved later applies to the next call.
      builder.addHeader("authToken", mPreferences.getString("auth_token"));
    }

    if (!TextUtils.isEmpty(mPreferences.getString("access_token"))) {
      builder.addHeader("accessToken", mPreferences.getString("access_token"));
    }

    // addHeader appends rather than replaces, so a request that already carries one of these names
    // ends up with two values for it.
    builder.addHeader("_client", "genetron");
    builder.addHeader("_clientVersion", "4.1.3");
    builder.addHeader("_platform", "android");


    return chain.proceed(builder.build());
  }
}
