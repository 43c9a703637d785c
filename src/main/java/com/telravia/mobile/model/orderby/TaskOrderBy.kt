package com.telravia.mobile.model.orderby

/**
 * A sorting of the tasks list: the [field] in the [direction].
 */
data class TaskOrderBy(
    val direction: Direction,
    val field: TaskOrderByFields,
)
