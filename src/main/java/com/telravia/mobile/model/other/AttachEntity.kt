package com.telravia.mobile.model.other

/**
 * The kind of entity a file is attached to.
 */
enum class AttachEntity {
    ORDER,
    CUSTOMER,
}
