/*
 * Builds the user-message view binder for a chat screen from the singleton component's markdown
 * setter and the caller's document-click callback.
 */
package com.telravia.mobile

import com.telravia.mobile.model.other.RemoteFile
import com.telravia.mobile.presentation.main.more.tickets.detail.TicketChatMessageUserViewBinder

/**
 * TicketChatMessageUserViewBinder.Factory for TicketFragment: the user's messages' markdown goes
 * through the singleton markdown setter.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$11`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider`) : TicketChatMessageUserViewBinder.Factory {
  /**
   * A new binder on every call; only the callback varies between them.
   */
  override fun invoke(onDocumentClick: (RemoteFile) -> Unit): TicketChatMessageUserViewBinder =
      TicketChatMessageUserViewBinder(switchingProvider.singletonCImpl.markdownSetterProvider.get(), onDocumentClick)
}
