package com.telravia.mobile.presentation.main.pick.sorting

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.domain.repository.SortingSettingsRepository
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.model.orderby.Direction
import com.telravia.mobile.model.settings.SavedSortingField
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.pick.sorting.models.SettingsSortingFieldNFlag
import com.telravia.mobile.presentation.main.pick.sorting.models.sortingSelectableFields
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The sorting dialog of a list ([Args.owner]): the fields the list can be sorted by (its regular
 * fields and the account's custom fields of its entity), the chosen one and the direction. The
 * choice is saved per user through the sorting settings repository.
 */
class SortingDialogVM(
    private val sortingSettingsRepository: SortingSettingsRepository,
    private val application: Application,
    private val referenceRepository: ReferenceRepository,
    private val handle: SavedStateHandle,
) : ViewModel() {

    /**
     * [toolbarHeight] is the opening screen's toolbar height: the sheet's expanded height leaves it
     * free. [analyticsSceneDesc] is the scene logged for request keys the dialog doesn't know (not
     * Parcelable: it is written with writeValue, which takes null only; the callers pass null).
     */
    @Parcelize
    data class Args(
        val owner: SortingFieldOwner,
        val toolbarHeight: Int,
        val sourceFragmentKey: String,
        val analyticsSceneDesc: @RawValue AnalyticsSceneDesc?,
    ) : Parcelable

    val args: Args = handle.getOrThrow("args")

    @JvmField
    val _currentListState: MutableLiveData<ViewState> = handle.getLiveData(KEY_STATE)
    val currentListState: LiveData<ViewState> = _currentListState

    init {
        // A list restored from saved state is shown as it was left.
        if (_currentListState.value !is ViewState.WList) initialize()
    }

    fun initialize() {
        _currentListState.value = ViewState.Loading
        viewModelScope.launch {
            try {
                val owner = args.owner
                val (saved, customFields) = withContext(Dispatchers.IO) {
                    sortingSettingsRepository.getSortingField(owner) to customFields(owner)
                }
                val selectedOrdinal = (saved as? SavedSortingField.Regular)?.fieldOrdinal
                val regular = owner.sortingSelectableFields()
                // With nothing saved, the list's first field is the chosen one.
                val list = regular.mapIndexed { index, field ->
                    SettingsSortingFieldNFlag.RegularFieldNFlag(
                        field,
                        if (selectedOrdinal == null) index == 0 else field.ordinalVal == selectedOrdinal,
                        owner,
                    )
                } + customFields.map { SettingsSortingFieldNFlag.CustomFieldNFlag(it, false, owner) }
                _currentListState.value = ViewState.WList(list, saved?.direction ?: Direction.DESC, false)
            } catch (e: Exception) {
                _currentListState.value = ViewState.Error(e)
            }
        }
    }

    /** The account's custom fields of the owner's entity; lists of other entities have none. */
    private fun customFields(owner: SortingFieldOwner): List<CustomField.Set1> {
        val entity = when (owner) {
            SortingFieldOwner.ORDER -> CustomFieldEntity.ORDER
            SortingFieldOwner.CUSTOMER -> CustomFieldEntity.CUSTOMER
            SortingFieldOwner.CUSTOMER_CORPORATE -> CustomFieldEntity.CUSTOMER_CORPORATE
            SortingFieldOwner.TASK, SortingFieldOwner.PRODUCT -> return emptyList()
        }
        return referenceRepository.customFields(CustomFieldListFilter(entity = entity)).blockingGet()
    }

    /** The list after a row was chosen (only that row selected); the direction stays. */
    fun onSelectionChanged(list: List<SettingsSortingFieldNFlag>) {
        val state = _currentListState.value as? ViewState.WList ?: return
        _currentListState.value = ViewState.WList(list, state.direction, true)
    }

    /** Keeps the list and its choice; only the direction changes. */
    fun updateDirection(direction: Direction) {
        val state = _currentListState.value as? ViewState.WList ?: return
        _currentListState.value = state.copy(direction = direction, silentUpdate = true)
    }

    /**
     * Stores [field] in the direction of [state] as the list's sorting. A custom field's sorting is
     * applied but not stored (the stored settings keep regular fields only).
     */
    fun saveSortingSettings(field: SettingsSortingFieldNFlag, state: ViewState.WList) {
        sortingSettingsRepository.setSortingField(
            args.owner,
            field.toPresentationSortingField(state.direction).toSavedSortingField(),
        )
    }

    companion object {
        private const val KEY_STATE = "currentListState"
    }
}
