package com.telravia.mobile.model.mg.chat.message

import com.telravia.mobile.model.mg.chat.Author
import java.time.LocalDateTime

/**
 * A message that can be edited or deleted: when and by whom.
 */
interface EditableMessage : Message {
    val editedAt: LocalDateTime?
    val deletedAt: LocalDateTime?
    val deletedBy: Author?
}
