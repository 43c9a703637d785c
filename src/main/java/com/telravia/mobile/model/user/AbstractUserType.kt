package com.telravia.mobile.model.user

/**
 * The kind of [AbstractUser] a picker lists.
 */
enum class AbstractUserType {
    USER,
    GROUP,
}
