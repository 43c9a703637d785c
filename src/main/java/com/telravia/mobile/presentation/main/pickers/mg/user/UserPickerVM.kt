/*
 * Feeds the shared simple extra picker a paged list of ManagerDTO entries from the MG repository.
 * Its configuration comes from an Args object that the opener stores in saved state. The filter
 * type is Unit, so the list has no user-supplied query.
 */
package com.telravia.mobile.presentation.main.pickers.mg.user

import androidx.annotation.StringRes
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.model.mg.ManagerDTO
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize

@HiltViewModel
class UserPickerVM @Inject constructor(
    private val mgRepository: MGRepository,
    handle: SavedStateHandle,
    crashlytics: LogExceptionUseCase
) : SimpleExtraPickerVM(handle, crashlytics) {

    /**
     * This is read once, when the view model is built, from the "args" key of the saved state. The
     * opener must have put an Args there.
     */
    override val args = handle.getOrThrow<Args>("args")

    /**
     * cachedIn ties the paged flow to viewModelScope, so collectors share the pages already loaded
     * until the view model is cleared.
     */
    override suspend fun loadListResults(filter: Unit): Flow<PagingData<ManagerDTO>> =
        mgRepository.chatUsersPaged().cachedIn(viewModelScope)

    /**
     * This is parcelable so it can be stored in saved state. excludeMe is carried alongside the
     * four base picker arguments.
     */
    @Parcelize
    data class Args(
        override val requestKey: String,
        @StringRes override val fragmentTitle: Int,
        override val listSelected: List<Extra>,
        override val isMultiSelect: Boolean,
        val excludeMe: Boolean,
    ) : ExtraPickerArgs(requestKey = requestKey, fragmentTitle = fragmentTitle, listSelected = listSelected, isMultiSelect = isMultiSelect)
}
