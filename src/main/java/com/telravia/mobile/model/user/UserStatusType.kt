package com.telravia.mobile.model.user

/**
 * A user's working status.
 */
enum class UserStatusType {
    FREE,
    BUSY,
    DINNER,
    BREAK,
}
