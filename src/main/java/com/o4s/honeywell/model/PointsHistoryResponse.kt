/*
 * Response envelope for points history, with status and success flags around one PointsData page.
 */
package com.o4s.honeywell.model

data class PointsHistoryResponse(
    val `data`: PointsData,
    val many: Boolean,
    val status: Int,
    val success: Boolean
)
