/*
 * Lets the user pick a region, city or street from a paged list that narrows as they type, or save
 * typed text as an entry the geo helper doesn't list. Each text change is debounced and copied
 * into the filter state, and loadListResults turns a given filter into a paged stream of GeoEntity
 * rows. Tapping a row and tapping Save both end in onEntitySelected, which stores the choice and
 * posts a one-shot event whose Bundle carries the entity under KEY_RESULT. The save flag and the
 * picked entity live in the SavedStateHandle, so they outlast the view model.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper

import android.os.Parcelable
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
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
) : PagingListFragmentVM(leuc) {

    /**
     * Read from the handle under "args". The entityType decides which filter subclass the cast in
     * onInputTextUpdated expects inside filter.
     */
    @Parcelize
    data class Args(
        val requestKey: String,
        val entityType: EntityType,
        val initialData: GeoEntity?,
        val filter: GeoHelperFilter,
    ) : Parcelable

    /**
     * Kept so that each keystroke can cancel the update still waiting on its delay.
     */
    private var updateSearchQueryJob: Job? = null

    val args = handle.getOrThrow<Args>("args")

    private val _currentFilter = MutableStateFlow(args.filter)
    override val currentFilter = _currentFilter.asStateFlow()

    private val _isSaveAvailable = handle.getLiveData("STATE_SAVE_AVAILABLE", false)
    val isSaveAvailable = _isSaveAvailable

    /**
     * Starts at initialData, so a preselected entity can still be matched by name on save.
     */
    private val _selectedEntity = handle.getLiveData<GeoEntity?>("STATE_SELECTED_ENTITY", args.initialData)
    val selectedEntity = _selectedEntity

    private val navigateUpWithResult = MutableLiveData<Event<Bundle>>()
    val onNavigateUpWithResult = navigateUpWithResult

    fun onInputTextUpdated(text: String?) {
        // Typed text can be saved as it is, also when the geo helper lists no such entry
        _isSaveAvailable.value = !text.isNullOrBlank()
        // Cancel before launching, so only the last text typed within 400 ms reaches the filter.
        // For example, "Ki" followed by "Kie" 200 ms later drops the "Ki" update.
        updateSearchQueryJob?.cancel()
        updateSearchQueryJob = viewModelScope.launch {
            // Null or empty text skips the delay, so clearing the field refreshes the list at
            // once.
            if (!text.isNullOrEmpty()) {
                delay(400L) // debounce
            }

            val currentFilter = currentFilter.value

            // The filter's subclass must match entityType. A mismatch throws ClassCastException
            // inside this coroutine.
            val newFilter = when (args.entityType) {
                EntityType.REGION -> (currentFilter as GeoRegionFilter).copy(text = text)
                EntityType.CITY -> (currentFilter as GeoCityFilter).copy(text = text)
                EntityType.STREET -> (currentFilter as GeoStreetsFilter).copy(text = text)
            }
            _currentFilter.value = newFilter
        }
    }

    override suspend fun loadListResults(filter: Any?): Flow<PagingData<GeoEntity>> {
        // The factory builds a new GeoHelperPaged each time Paging asks for a source, with pages
        // of 10 rows.
        return Pager(PagingConfig(10)) {
            GeoHelperPaged(filter as GeoHelperFilter, geoHelperRepository)
        }.flow
    }

    /** A row of the list was picked: it goes back to the caller at once. */
    fun onEntitySelected(entity: GeoEntity) {
        _selectedEntity.value = entity
        navigateUpWithResult.set(bundleOf(KEY_RESULT to entity))
    }

    /**
     * Save was tapped with [text] in the search field: the picked row when the field still shows
     * its name, otherwise the typed text as an entry the geo helper doesn't know (no id).
     */
    fun onSaveButtonClicked(text: String?) {
        // Null, empty or whitespace-only text returns without a result. "  Kyiv " becomes "Kyiv".
        val name = text?.trim()?.takeIf { it.isNotEmpty() } ?: return
        val selected = _selectedEntity.value
        // With "Kyiv" picked, unchanged text returns that entity with its id. Editing the text to
        // "Kyivv" returns GeoEntity(null, "Kyivv") instead.
        val entity = if (selected != null && selected.name == name) selected else GeoEntity(null, name)
        onEntitySelected(entity)
    }

    private companion object {
        /** The caller reads the picked GeoEntity under this key. */
        const val KEY_RESULT = "result"
    }
}
