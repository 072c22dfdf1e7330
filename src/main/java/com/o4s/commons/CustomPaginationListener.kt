/*
 * Scroll listener that, on each forward scroll, asks its subclass for the current page size,
 * whether loading is allowed and the page number. When the visible items reach the loaded
 * threshold, it requests the next page. The listener keeps the page counter and increments it
 * before passing it to makePaginatedApiCall.
 */
package com.o4s.commons

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class CustomPaginationListener(
    private val layoutManager: LinearLayoutManager,
    pageNumber: Int,
    private val hasNestedRecycler: Boolean,
) : RecyclerView.OnScrollListener() {

    private var loadMoreData: Boolean = true
    private var pageNumber: Int = pageNumber
    private var pageSize: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only rightward or downward movement is checked, so scrolling back never starts a load.
        if (dy > 0 || dx > 0) {
            pageSize = getCurrentPageSize()
            loadMoreData = shouldLoadMoreData()
            pageNumber = updatePageNumber(pageNumber)

            val visibleItemCount = layoutManager.childCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            if (hasNestedRecycler) {
                // With a nested recycler, the threshold is pageSize alone and is not scaled by the
                // page count.
                if ((visibleItemCount + firstVisibleItem >= pageSize) && loadMoreData) {
                    pageNumber++
                    makePaginatedApiCall(pageNumber)
                }
            } else {
                // For example, with pageSize 10 and pageNumber 2, a load fires once childCount
                // plus the first visible position reaches 20, and the request then asks for page
                // 3.
                if ((visibleItemCount + firstVisibleItem >= pageSize * pageNumber) && loadMoreData) {
                    pageNumber++
                    makePaginatedApiCall(pageNumber)
                }
            }
        }
    }

    abstract fun getCurrentPageSize(): Int

    abstract fun makePaginatedApiCall(pageNumber: Int)

    abstract fun updatePageNumber(pageNumber: Int): Int

    abstract fun shouldLoadMoreData(): Boolean
}
