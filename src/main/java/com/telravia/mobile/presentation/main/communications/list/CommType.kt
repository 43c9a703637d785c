package com.telravia.mobile.presentation.main.communications.list

/** The kind of communication a communication list shows. */
enum class CommType {
    EMAIL,
    SMS,
    TEMPLATE,
}
