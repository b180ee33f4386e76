/*
 * Reports the current page number, the total item count and the total page count.
 */
package com.zenbefen.rct.exam.data.dto.solution

data class PaginateData(
    val current_page: Int,
    val total_items: Int,
    val total_page: Int
)
