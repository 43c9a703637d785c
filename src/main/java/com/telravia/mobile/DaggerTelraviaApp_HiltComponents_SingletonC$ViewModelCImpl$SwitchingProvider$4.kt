package com.telravia.mobile

import com.telravia.mobile.presentation.main.chats.list.ChatsListMultiselectDelegate
import com.telravia.mobile.presentation.main.chats.list.ChatsListVM

/**
 * ChatsListMultiselectDelegate.Factory handed to ChatsListVM (id 39): the batch actions on the
 * picked chats go through the singleton chat repository.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : ChatsListMultiselectDelegate.Factory {
  override fun create(viewModel: ChatsListVM): ChatsListMultiselectDelegate =
      ChatsListMultiselectDelegate(viewModel, switchingProvider.singletonCImpl.mGRepositoryImplProvider.get()!!)
}
