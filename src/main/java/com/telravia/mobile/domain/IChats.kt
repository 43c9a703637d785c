package com.telravia.mobile.domain

import androidx.fragment.app.FragmentManager

/** Navigation into the chats, for screens outside the chat feature. */
interface IChats {

    /** Opens the chat [chatId], optionally scrolled to the message [textId]. */
    fun openDialog(chatId: String, textId: String?)

    /** Puts [draft] into the input of the chat shown in [fragmentManager], if one is shown. */
    fun sendDraftToCurrentChat(fragmentManager: FragmentManager, draft: String)

    /** Marks the chat dialog screen. */
    interface ChatDialogFragment

    /** Marks the chat list screen. */
    interface ChatsListFragment

    /** Marks the chat list shown to accounts without chats. */
    interface ChatsDemoListFragment

    /** Marks the chat list shown while the account is frozen. */
    interface FrozenChatsListFragment
}
