/*
 * Supplies the chat-user picker's paged list. It takes the repository's paged chat users and
 * converts each one into an Extra, the item type the shared extra-picker view model displays and
 * selects.
 */
package com.telravia.mobile.presentation.main.pickers.mg.user

import androidx.lifecycle.SavedStateHandle
import androidx.paging.map
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.pickers.toExtra
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Unit
import kotlinx.coroutines.flow.map

@HiltViewModel
class MgUserPickerVM @Inject constructor(
    val mgRepository: MGRepository,
    handle: SavedStateHandle,
    logException: LogExceptionUseCase
) : SimpleExtraPickerVM(handle, logException) {

    /**
     * The outer map runs on each emission of the repository stream, and the inner paging map
     * converts each chat user in that emission. The Unit argument carries no input, so the list
     * depends only on the repository.
     */
    override suspend fun loadListResults(arg: Unit) = mgRepository.chatUsersPaged().map {
        it.map { chatUser ->
            chatUser.toExtra()
        }
    }
}
