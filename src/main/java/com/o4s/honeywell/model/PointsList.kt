/*
 * One points history entry; only batchId and sku are nullable, and both default to null.
 */
package com.o4s.honeywell.model

data class PointsList(
    val _id: String,
    val batchId: String? = null,
    val createdAt: Long,
    val rewardPoints: Int,
    val serialNo: Long,
    val sku: Sku? = null,
    val status: String,
    val timestamp: Long,
    val type: String,
    val uid: String
)
