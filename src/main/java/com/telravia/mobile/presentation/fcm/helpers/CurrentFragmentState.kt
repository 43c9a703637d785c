package com.telravia.mobile.presentation.fcm.helpers

import androidx.fragment.app.Fragment
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.domain.args.ChatDialogArgs
import java.util.concurrent.atomic.AtomicBoolean

/**
 * What MainActivity shows, kept for the push helpers: a chat push is not shown while its chat is
 * open on a resumed screen, and a deep link to the chat already shown does nothing.
 */
class CurrentFragmentState {

    sealed class CurrentFragment {
        /** The dialog of chat [chatId]. */
        data class ChatFragment(val chatId: String) : CurrentFragment()

        /** The chat list. */
        data object ChatsListFragment : CurrentFragment()

        /** Any other screen. */
        data object OtherFragment : CurrentFragment()
    }

    /** Set by MainActivity's onResume and onPause. */
    val isActivityResumed = AtomicBoolean(false)

    /** Null until MainActivity shows its first screen. */
    @Volatile
    var currentFragment: CurrentFragment? = null
        private set

    fun onCurrentFragmentChanged(fragment: Fragment?) {
        currentFragment = when (fragment) {
            null -> null
            // The dialog keeps its ChatDialogArgs under "args"; without them the chat is unknown.
            is IChats.ChatDialogFragment -> fragment.arguments
                ?.getParcelable<ChatDialogArgs>("args")
                ?.let { CurrentFragment.ChatFragment(it.chatId) }
                ?: CurrentFragment.OtherFragment
            is IChats.ChatsListFragment -> CurrentFragment.ChatsListFragment
            else -> CurrentFragment.OtherFragment
        }
    }

    /** True when chat [chatId] is on a resumed screen, so its pushes need not be shown. */
    fun isChatShown(chatId: String): Boolean {
        val shown = currentFragment
        return isActivityResumed.get() && shown is CurrentFragment.ChatFragment && shown.chatId == chatId
    }
}
