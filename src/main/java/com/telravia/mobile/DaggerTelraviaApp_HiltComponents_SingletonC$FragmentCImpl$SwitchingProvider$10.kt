/*
 * Builds the support-message view binder for a chat screen, pairing a markdown setter fetched from
 * the singleton component with the mark-click callback the caller passes in.
 */
package com.telravia.mobile

import com.telravia.mobile.presentation.main.more.tickets.detail.ChatItem
import com.telravia.mobile.presentation.main.more.tickets.detail.TicketChatMessageSupportViewBinder

/**
 * TicketChatMessageSupportViewBinder.Factory for TicketFragment: support messages' markdown goes
 * through the singleton markdown setter.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$10`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : TicketChatMessageSupportViewBinder.Factory {
  /**
   * Each invoke yields a new binder; the listener is handed through unchanged.
   */
  override fun invoke(onMarkClickListener: (ChatItem.UiMessage.Support) -> Unit): TicketChatMessageSupportViewBinder =
      TicketChatMessageSupportViewBinder(switchingProvider.singletonCImpl.markdownSetterProvider.get(), onMarkClickListener)
}
