package com.quadara.o4s.network

import com.squareup.moshi.JsonClass

/**
 * The error body the backend sends with a status that is not successful; ErrorResponseJsonAdapter
 * reads it.
 */
@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val code: String? = null,
    val message: String? = null,
    val errorCode: String? = null
)
