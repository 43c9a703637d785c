/*
 * Gives the store picker a paged list of delivery stores from ReferenceRepository, filtered by
 * whether an address is required. The base SimpleExtraPickerVM drives loading through
 * loadListResults and search through updateSearchQuery. This class fixes both, so the list never
 * depends on what the user types.
 */
package com.telravia.mobile.presentation.main.orders.detail.store

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM

import kotlinx.parcelize.Parcelize

class StorePickerVM(
    val referenceRepository: ReferenceRepository,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : SimpleExtraPickerVM(handle, logExceptionUseCase) {

    /**
     * Reads the picker arguments saved under "args" via getOrThrow, so the screen must be opened
     * with an Args value in its saved state.
     */
    override val args: Args = handle.getOrThrow<Args>("args")

    /**
     * Adds isAddressRequired to the common picker arguments, and Parcelize lets the whole set
     * travel through saved state.
     */
    @Parcelize
    data class Args(
        override val requestKey: String,
        override val fragmentTitle: Int,
        override val listSelected: ArrayList<Extra>,
        override val isMultiSelect: Boolean,
        val isAddressRequired: Boolean,
    ) : ExtraPickerArgs(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = listSelected,
        isMultiSelect = isMultiSelect
    ), Parcelable

    /**
     * A pageSize of Int.MAX_VALUE makes the first load ask for all stores at once. The factory
     * runs for every new paging source, and each time it reads args.isAddressRequired.
     */
    override suspend fun loadListResults(query: Unit) = Pager(
        PagingConfig(pageSize = Int.MAX_VALUE, enablePlaceholders = false),
        pagingSourceFactory = { referenceRepository.pagingSourceDeliveryStore(isAddressRequired = args.isAddressRequired) }
    )
        .flow

    // Stores are loaded as a whole, the search query is ignored
    override fun updateSearchQuery(query: String?) {}

}
