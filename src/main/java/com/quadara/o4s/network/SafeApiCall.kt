package com.quadara.o4s.network

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Runs the call on the IO dispatcher. A failed connection gives NetworkError; an answer that is not
 * successful (a Response returned as such, or an HttpException) gives GenericError with its status
 * and the error body.
 */
suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher = Dispatchers.IO, apiCall: suspend () -> T): ResultWrapper<T> {
    return withContext(dispatcher) {
        try {
            val result = apiCall.invoke()
            // Only a call declared to return Response comes back here unsuccessful. A call
            // returning the body alone throws HttpException instead, which is handled below.
            if (result is Response<*> && !result.isSuccessful) {
                ResultWrapper.GenericError(result.code(), convertErrorBody(result))
            } else {
                ResultWrapper.Success(result)
            }
        } catch (throwable: Throwable) {
            // IOException covers failed connections and reads. Any other throwable gives
            // GenericError with neither status nor body.
            when (throwable) {
                is IOException -> ResultWrapper.NetworkError
                is HttpException -> ResultWrapper.GenericError(throwable.code(), convertErrorBody(throwable.response()))
                else -> ResultWrapper.GenericError(null, null)
            }
        }
    }
}

/**
 * Any failure to read or parse the error body gives null, so the caller still gets the status
 * code.
 */
private fun convertErrorBody(response: Response<*>?): ErrorResponse? {
    return try {
        response?.errorBody()?.source()?.let {
            Moshi.Builder().build().adapter(ErrorResponse::class.java).fromJson(it)
        }
    } catch (exception: Exception) {
        null
    }
}
