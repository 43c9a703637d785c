/*
 * Sort directions, ascending or descending, paired with a field in each list sorting.
 */
package com.telravia.mobile.model.orderby

/**
 * Sort direction.
 */
enum class Direction {
    ASC,
    DESC,
}
