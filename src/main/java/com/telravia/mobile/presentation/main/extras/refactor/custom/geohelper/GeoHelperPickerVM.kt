package com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.data.repository.GeoHelperRepositoryImpl
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.geohelper.EntityType
import com.telravia.mobile.model.geohelper.GeoCityFilter
import com.telravia.mobile.model.geohelper.GeoEntity
import com.telravia.mobile.model.geohelper.GeoHelperFilter
import com.telravia.mobile.model.geohelper.GeoRegionFilter
import com.telravia.mobile.model.geohelper.GeoStreetsFilter
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class GeoHelperPickerVM(
    private val geoHelperRepository: GeoHelperRepositoryImpl,
    leuc: LogExceptionUseCase,
    handle: SavedStateHandle,
) : PagingListFragmentVM<GeoEntity, GeoHelperFilter, Unit>(leuc) {

    @Parcelize
    data class Args(
        val requestKey: String,
        val entityType: EntityType,
        val initialData: GeoEntity?,
        val filter: GeoHelperFilter,
    ) : Parcelable

    private var updateSearchQueryJob: Job? = null

    val args = handle.getOrThrow<Args>("args")

    private val _currentFilter = MutableStateFlow(args.filter)
    override val currentFilter = _currentFilter.asStateFlow()

    private val _isSaveAvailable = handle.getLiveData("STATE_SAVE_AVAILABLE", false)
    val isSaveAvailable = _isSaveAvailable

    /**
     * Kept in SavedStateHandle so the choice survives recreation. It starts from initialData until
     * the user picks something else.
     */
    private val _selectedEntity = handle.getLiveData<GeoEntity?>("STATE_SELECTED_ENTITY", args.initialData)
    val selectedEntity = _selectedEntity

    private val navigateUpWithResult = MutableLiveData<Any>()
    val onNavigateUpWithResult = navigateUpWithResult

    override fun onInputTextUpdated(text: String?) {
        // Cancelling the pending job means only the latest text becomes the filter. A keystroke
        // within 400 ms discards the earlier update.
        updateSearchQueryJob?.cancel()
        updateSearchQueryJob = viewModelScope.launch {
            // Null or empty text skips the debounce, so clearing the search takes effect at once.
            if (!text.isNullOrEmpty()) {
                delay(400L) // debounce
            }

            val currentFilter = currentFilter.value

            // The cast must match the entity type. Args.filter has to be the filter class for that
            // type, or the cast throws.
            val newFilter = when (args.entityType) {
                EntityType.REGION -> (currentFilter as GeoRegionFilter).copy(text = text)
                EntityType.CITY -> (currentFilter as GeoCityFilter).copy(text = text)
                EntityType.STREET -> (currentFilter as GeoStreetsFilter).copy(text = text)
            }
            _currentFilter.value = newFilter
        }
    }

    override suspend fun loadListResults(filter: GeoHelperFilter): Flow<PagingData<GeoEntity>> {
        // A new Pager per filter, with a page size of 10, restarts loading from the first page
        // whenever the filter changes.
        return Pager(PagingConfig(10)) {
            GeoHelperPaged(filter, geoHelperRepository)
        }.flow
    }
}
