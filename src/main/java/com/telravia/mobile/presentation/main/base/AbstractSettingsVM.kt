package com.telravia.mobile.presentation.main.base

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.data.repository.fieldssettings.AbstractFieldsSettingsRepositoryImpl
import com.telravia.mobile.data.repository.fieldssettings.saveActiveFields
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.model.settings.SavedCustomPreviewField
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.model.settings.SavedSettingsRegularField
import com.telravia.mobile.presentation.main.base.settings.SettingsFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation
import com.telravia.mobile.presentation.main.previewfields.models.CustomFieldNFlag
import com.telravia.mobile.presentation.main.previewfields.models.FieldsHeader
import com.telravia.mobile.presentation.main.previewfields.models.ListableGroupOFields
import com.telravia.mobile.presentation.main.previewfields.models.RegularFieldNFlag
import com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/**
 * A settings screen that chooses, and orders, the fields of an [Args.owner] (the fields a list's
 * rows show, or the fields a filter offers): the regular fields the owner defines and the account's
 * custom fields of the owner's entity. The chosen fields are stored per user and handed back to
 * [Args.sourceFragmentKey] under [KEY_RESULT_SAVED_LIST].
 */
abstract class AbstractSettingsVM<O : SettingsFieldsOwnerPresentation>(
    val fieldsSettingsRepository: FieldsSettingsRepository,
    val referenceRepository: ReferenceRepository,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    val application: Application,
    val handle: SavedStateHandle,
) : ViewModel() {

    @Parcelize
    data class Args<O : SettingsFieldsOwnerPresentation>(
        val owner: O,
        val sourceFragmentKey: String,
    ) : Parcelable

    val args: Args<O> = handle.getOrThrow("args")

    /** Every field in the screen's order: the chosen ones first, in the order they were chosen. */
    private val fields: MutableLiveData<List<SettingsFieldNFlag>> = handle.getLiveData(KEY_FIELDS)
    private val searchQuery: MutableLiveData<String> = handle.getLiveData(KEY_SEARCH_QUERY, "")

    /** The rows: the header, then each group's title followed by its fields. */
    val listItems: LiveData<List<Any>> = fields.map { toListItems(it) }

    val isLoading = MutableLiveData(false)
    val error = MutableLiveData<Event<Throwable>>()

    private val _result = MutableLiveData<Event<Bundle>>()
    /** The saved choice, for the fragment to hand to [Args.sourceFragmentKey] before it closes. */
    val result: LiveData<Event<Bundle>> = _result

    init {
        // A list restored from saved state is shown as it was left.
        if (fields.value == null) initialize()
    }

    fun initialize() {
        viewModelScope.launch {
            isLoading.value = true
            try {
                val owner = args.owner
                val (saved, customFields) = withContext(Dispatchers.IO) {
                    fieldsSettingsRepository.getActiveFields(owner.identifier) to
                        referenceRepository.customFields(CustomFieldListFilter(entity = owner.customFieldEntity)).blockingGet()
                }
                fields.value = buildFields(saved, customFields)
            } catch (e: Exception) {
                error.value = Event(e)
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * The chosen fields are the saved ones in their saved order; with nothing saved, a filter's
     * default fields. Saved fields the owner or the account no longer has are dropped.
     */
    private fun buildFields(saved: List<SavedSettingsField>?, customFields: List<CustomField.Set1>): List<SettingsFieldNFlag> {
        val owner = args.owner
        val regular = owner.settingsSelectableFields
        val selected = saved?.mapNotNull { savedField ->
            when (savedField) {
                is SavedSettingsRegularField -> owner.getSettingsSelectableField(savedField.fieldOrdinal)
                    ?.let { RegularFieldNFlag(it, false, true, owner, false) }
                is SavedCustomPreviewField -> customFields.firstOrNull { it.code == savedField.code }
                    ?.let { CustomFieldNFlag(it, owner.groupOCustomFields, false, true, false) }
            }
        } ?: regular.filter { (it as? FilterFieldPresentation)?.isDefault == true }
            .map { RegularFieldNFlag(it, false, true, owner, false) }
        val others = regular.map { RegularFieldNFlag(it, false, false, owner, false) } +
            customFields.map { CustomFieldNFlag(it, owner.groupOCustomFields, false, false, false) }
        return selected + others.filter { other -> selected.none { it.isSame(other) } }
    }

    private fun toListItems(fields: List<SettingsFieldNFlag>?): List<Any> {
        if (fields == null) return emptyList()
        val owner = args.owner
        val query = searchQuery.value.orEmpty().trim()
        val items = ArrayList<Any>()
        items.add(FieldsHeader.INSTANCE)
        for (group in owner.groupOFields) {
            val groupFields = fields.filter { field ->
                if (group == owner.groupOActiveFields) field.isSelected
                else !field.isSelected && field.defaultGroup == group
            }.map { field ->
                // The search hides the fields not chosen whose names don't hold the query.
                val isFiltered = !field.isSelected && query.isNotEmpty() &&
                    !field.getPresentation(application).contains(query, ignoreCase = true)
                field.copy(field.isLastInGroup, field.isSelected, isFiltered)
            }.filterNot { it.isFiltered }
            if (groupFields.isEmpty()) continue
            items.add(ListableGroupOFields(group))
            groupFields.forEachIndexed { index, field ->
                items.add(field.copy(index == groupFields.lastIndex, field.isSelected, field.isFiltered))
            }
        }
        return items
    }

    /** Chooses the field, or takes it off the chosen ones. A newly chosen field goes last. */
    fun onFieldClick(field: SettingsFieldNFlag) {
        val current = fields.value ?: return
        val old = current.firstOrNull { it.isSame(field) } ?: return
        val toggled = old.copy(false, !old.isSelected, false)
        val rest = current.filterNot { it.isSame(field) }
        val selectedCount = rest.count { it.isSelected }
        fields.value = if (toggled.isSelected) {
            rest.take(selectedCount) + toggled + rest.drop(selectedCount)
        } else {
            rest + toggled
        }
    }

    /** Moves a chosen field from [from] to [to], both positions among the chosen fields. */
    fun onSelectedFieldMoved(from: Int, to: Int) {
        val current = fields.value ?: return
        val selected = current.filter { it.isSelected }.toMutableList()
        if (from !in selected.indices || to !in selected.indices) return
        selected.add(to, selected.removeAt(from))
        fields.value = selected + current.filterNot { it.isSelected }
    }

    fun onSearchQueryChanged(query: String) {
        searchQuery.value = query
        fields.value = fields.value
    }

    /** Takes every field off the chosen ones. */
    fun onClearClick() {
        fields.value = fields.value?.map { it.copy(false, false, false) }
    }

    /** Stores the chosen fields for the current user and hands them back. */
    fun onSaveClick() {
        val selected = fields.value?.filter { it.isSelected } ?: return
        viewModelScope.launch {
            isLoading.value = true
            try {
                withContext(Dispatchers.IO) {
                    val repository = fieldsSettingsRepository as AbstractFieldsSettingsRepositoryImpl
                    repository.saveActiveFields(
                        repository.hostRepository.technicalHost ?: error("No CRM host is signed in"),
                        repository.meRepository.me?.user?.id,
                        args.owner.identifier,
                        selected.map { it.toSavedSettingsField() }.toMutableList(),
                    )
                }
                _result.value = Event(bundleOf(KEY_RESULT_SAVED_LIST to ArrayList(selected)))
            } catch (e: Exception) {
                error.value = Event(e)
            } finally {
                isLoading.value = false
            }
        }
    }

    companion object {
        private const val KEY_FIELDS = "fields"
        private const val KEY_SEARCH_QUERY = "searchQuery"

        /** The chosen fields (SettingsFieldNFlag) in the result bundle. */
        const val KEY_RESULT_SAVED_LIST = "OrdersViewSettingsVM.resultSavedList"
    }
}
