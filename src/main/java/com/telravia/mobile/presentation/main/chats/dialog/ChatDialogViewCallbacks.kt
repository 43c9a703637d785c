/*
 * Single-argument fragment callback whose classId picks the action. Id 0 expands or collapses the
 * player layout according to a Boolean argument. Any other id hides the quick-response bottom
 * sheet and ignores the argument.
 */
package com.telravia.mobile.presentation.main.chats.dialog

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ChatDialogViewCallbacks(private val fragment: ChatDialogFragment, private val classId: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (this.classId) {
            0 -> if (argument as Boolean) this.fragment.binding.expLayoutPlayer.expand(true) else this.fragment.binding.expLayoutPlayer.collapse(true)
            else -> this.fragment.quickResponseHelper.hideBottomSheet()
        }
    }
}
