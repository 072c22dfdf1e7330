package com.quadara.o4s.network

/**
 * Outcome of a call made through safeApiCall.
 */
sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    /**
     * Both fields are null when the failure was neither an IOException nor an HTTP status.
     */
    data class GenericError(val code: Int? = null, val error: ErrorResponse? = null) : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
}
