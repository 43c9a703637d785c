/*
 * Handles a long click by dispatching on classId. With 0, it looks for the nearest
 * DialogMessageBubbleLayout above the target layout and long-clicks it. With 1, it invokes target
 * as a function. Any other value shows the sender check results on a SendEmailFragment. The click
 * is always consumed, and a target of the wrong type fails the cast.
 */
package com.telravia.mobile.presentation.app.view.chats

import android.view.View
import com.telravia.mobile.presentation.main.communications.edit.email.SendEmailFragment

class ImageMessageLongClickListener(
    val classId: Int,
    val target: Any
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (classId) {
            0 -> {
                // Forward the long click to the enclosing message bubble
                val layout = target as DialogImageMessageLayout
                var current = layout.parent as? View
                // When no ancestor matches, current ends as null and nothing is performed.
                while (current != null && current !is DialogMessageBubbleLayout) {
                    current = current.parent as? View
                }
                (current as? DialogMessageBubbleLayout)?.performLongClick()
                return true
            }

            1 -> {
                (target as Function0<*>).invoke()
                return true
            }

            else -> {
                (target as SendEmailFragment).showSenderCheckResults()
                return true
            }
        }
    }
}
