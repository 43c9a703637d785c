package com.telravia.mobile.model.ticket

/**
 * Who wrote a message of a support ticket: support ([Support]) or the ticket's user ([User]).
 */
sealed class Sender {

    /** A support agent by nickname. */
    data class Support(val nickname: String) : Sender()

    /** The ticket's user; [isMe] when that is the signed-in user. */
    data class User(val isMe: Boolean, val nickname: String?) : Sender()
}
