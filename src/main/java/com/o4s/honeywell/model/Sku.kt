package com.o4s.honeywell.model

/**
 * The product SKU of a points entry.
 */
data class Sku(
    val code: String,
    val name: String
)
