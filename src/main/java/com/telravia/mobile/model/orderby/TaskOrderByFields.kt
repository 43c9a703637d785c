package com.telravia.mobile.model.orderby

/**
 * A field the tasks list can be sorted by.
 */
enum class TaskOrderByFields {
    DATETIME,
}
