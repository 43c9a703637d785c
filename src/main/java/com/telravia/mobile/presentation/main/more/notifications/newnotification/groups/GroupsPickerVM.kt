/*
 * Feeds the group picker with paged user groups from NotificationsRepository and reuses
 * SimpleExtraPickerVM's selection handling. It reads the ExtraPickerArgs that
 * NewNotificationFragment bundles under "args", and it routes row taps to the inherited
 * onItemSelected.
 */
package com.telravia.mobile.presentation.main.more.notifications.newnotification.groups

import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import kotlinx.coroutines.flow.Flow

class GroupsPickerVM(
    savedStateHandle: SavedStateHandle,
    mLogExceptionUseCase: LogExceptionUseCase,
    private val notificationsRepository: NotificationsRepository,
) : SimpleExtraPickerVM(savedStateHandle, mLogExceptionUseCase) {


    /**
     * Throws when the picker was created without an "args" entry.
     */
    override val args = savedStateHandle.getOrThrow<ExtraPickerArgs>("args")


    /**
     * The Unit filter means there is no search term, so the repository's paged flow is returned as
     * is.
     */
    override suspend fun loadListResults(filterValue: Unit): Flow<PagingData<Extra>> {
        return notificationsRepository.userGroupsPaged()
    }

    /** A tapped group row: picks it, or drops it when it was picked. */
    fun onListItemClicked(item: Extra) = onItemSelected(item)

}
