package com.telravia.mobile.model.customer.tag

/**
 * The kind of entity a tag is made for.
 */
enum class TagType {
    CUSTOMER,
    CALL,
    TASK,
}
