package com.telravia.mobile.model.mg.chat.member

/**
 * State of a member in a chat.
 */
enum class MemberState {
    ACTIVE,
    KICKED,
    LEAVED,
}
