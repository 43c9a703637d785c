package com.telravia.mobile

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.delegate.ChatDialogInputDelegate

/**
 * ChatDialogInputDelegate.Factory handed to ChatDialogVM (id 32). The delegate shares the
 * singleton chat, file, reaction, template and order repositories with the rest of the app.
 */
class `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$3`(val
    switchingProvider: `DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`) : ChatDialogInputDelegate.Factory {
  override fun create(viewModel: ChatDialogVM, handle: SavedStateHandle): ChatDialogInputDelegate {
    val singletonCImpl = switchingProvider.singletonCImpl
    return ChatDialogInputDelegate(singletonCImpl.mGRepositoryImplProvider.get(),
        singletonCImpl.mgFilesRepositoryImplProvider.get(), singletonCImpl.mgUserReactionsRepositoryProvider.get(),
        singletonCImpl.communicationsRepositoryImplProvider.get(), singletonCImpl.orderRepositoryImplProvider.get(),
        singletonCImpl.logAnalyticsEventUseCase(), singletonCImpl.logger(), viewModel, handle)
  }
}
