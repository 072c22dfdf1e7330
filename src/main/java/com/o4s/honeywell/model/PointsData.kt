/*
 * Holds one page of points history entries, with the paging fields hasMore and nextPage.
 */
package com.o4s.honeywell.model

data class PointsData(
    val hasMore: Boolean,
    val length: Int,
    val list: List<PointsList>,
    val nextPage: Int
)
