package com.telravia.mobile.model.mg.chat.message

/**
 * A message whose body is text.
 */
interface BasicMessage : Message {
    val content: String
}
