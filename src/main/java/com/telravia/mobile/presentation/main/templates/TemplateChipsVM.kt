/*
 * Keeps the saved filter templates of one SavedFilterType for a chip row, and works out whether
 * the save and edit buttons are shown. The template list and both selection flags live in the
 * SavedStateHandle, so they come back when the process is recreated. Templates load once in init
 * and load again whenever the repository reports a change for this type. The edit and save dialogs
 * are opened through one-shot Event values. Their results come back through onFragmentResult,
 * keyed by RequestKey.
 */
package com.telravia.mobile.presentation.main.templates

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.telravia.core.android.clone
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.presentation.main.filtertemplates.EditTemplateDialogVM
import com.telravia.mobile.presentation.main.filtertemplates.FilterTemplatesVM
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * filterType and savedStateHandle are not injected here; provideFactory supplies them when the
 * ViewModel is created.
 */
class TemplateChipsVM @AssistedInject constructor(
    private val filterRepository: FilterRepository,
    @Assisted val filterType: SavedFilterType,
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel(), FragmentResultGenericListener<TemplateChipsVM.RequestKey> {

    /**
     * Starts as an empty list. After recreation the saved list shows first, and the fetch in init
     * then replaces it.
     */
    private val _onTemplatesLoaded = savedStateHandle.getLiveData(
        KEY_STATE_TEMPLATES,
        emptyList<FilterTemplate>()
    )
    val onTemplatesLoaded: LiveData<List<FilterTemplate>> = _onTemplatesLoaded

    /**
     * The Args carry RequestKey.EDIT_TEMPLATES.name, which lets the editor's result be routed back
     * to onFragmentResult.
     */
    private val _onEditTemplates = MutableLiveData<Event<FilterTemplatesVM.Args>>()
    val onEditTemplates: LiveData<Event<FilterTemplatesVM.Args>> = _onEditTemplates

    private val _onSaveTemplate = MutableLiveData<Event<EditTemplateDialogVM.Args>>()
    val onSaveTemplate: LiveData<Event<EditTemplateDialogVM.Args>> = _onSaveTemplate

    private val _isFilterSet = savedStateHandle.getLiveData(
        KEY_STATE_IS_FILTER_SELECTED,
        false
    )
    private val _isTemplateSet = savedStateHandle.getLiveData(
        KEY_STATE_IS_TEMPLATE_SELECTED,
        false
    )

    // Saving is offered only when a filter is set and no template is selected
    val isSaveTemplateBtnAvailable = MediatorLiveData<Boolean>().apply {
        fun updateSaveBtn() {
            // A null template flag counts as false, so filter=true with template=null gives true.
            // Any template=true gives false, and so does filter=null.
            value = _isFilterSet.value == true && !(_isTemplateSet.value ?: false)
        }
        addSource(_isFilterSet) { updateSaveBtn() }
        addSource(_isTemplateSet) { updateSaveBtn() }
    }

    val isEditTemplatesBtnAvailable = MediatorLiveData<Boolean>().apply {
        // Both a null list and an empty list hide the edit button, for example after a reload that
        // finds every template deleted.
        addSource(onTemplatesLoaded) { value = !it.isNullOrEmpty() }
    }

    init {
        // This collector runs for the life of viewModelScope, alongside the initial load. Both
        // coroutines write the same LiveData, so the last fetch to finish wins.
        viewModelScope.launch {
            observeFilterChanges(_onTemplatesLoaded)
        }
        loadTemplates()
    }

    /** Loads [templates] again whenever the templates of this list change (saved, renamed, reordered, deleted). */
    private suspend fun observeFilterChanges(templates: MutableLiveData<List<FilterTemplate>>) {
        // templatesChanged emits list types, and changes to other lists are dropped.
        filterRepository.templatesChanged.filter { it == filterType }.collect { fetchTemplates(templates, filterType) }
    }

    private fun loadTemplates() {
        viewModelScope.launch { fetchTemplates(_onTemplatesLoaded, filterType) }
    }

    /** Loads the templates of the list [type] into [templates]. */
    private suspend fun fetchTemplates(templates: MutableLiveData<List<FilterTemplate>>, type: SavedFilterType) {
        // This sets .value directly, so it must run on the main thread, which is where
        // viewModelScope launches by default.
        templates.value = filterRepository.getTemplates(type)
    }

    fun onEditTemplatesBtnClicked(savedFilterType: SavedFilterType) {
        _onEditTemplates set FilterTemplatesVM.Args(RequestKey.EDIT_TEMPLATES.name, savedFilterType)
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.EDIT_TEMPLATES -> {
                // getBoolean gives false when the key is missing, so a result without the flag
                // does not trigger a reload.
                val isTemplatesChanged = result.getBoolean(KEY_RESULT)
                if (isTemplatesChanged) loadTemplates()
            }

            RequestKey.SAVE_TEMPLATE -> {
                // The new template is appended in place without going back to the repository. If
                // the current list is null, the safe-call chain leaves the value null.
                val addedTemplate = result.getParcelable<FilterTemplate>(KEY_RESULT)
                if (addedTemplate != null) {
                    _onTemplatesLoaded.value = _onTemplatesLoaded.value?.toMutableList()?.apply { add(addedTemplate) }?.toList()
                }
            }
        }
    }

    fun onSaveTemplateBtnClicked(filter: Filter) {
        _onSaveTemplate set EditTemplateDialogVM.Args(RequestKey.SAVE_TEMPLATE.name, filter.clone())
    }

    fun updateIsFilterSet(value: Boolean) {
        _isFilterSet.value = value
    }

    fun updateIsTemplateSet(value: Boolean) {
        _isTemplateSet.value = value
    }

    /** The checked template chips changed: the save button follows whether the applied [filter] is set. */
    fun onTemplateSelected(filter: Filter) = updateIsFilterSet(filter.isFilterSet())

    @AssistedFactory
    interface Factory {
        fun create(
            filterType: SavedFilterType,
            savedStateHandle: SavedStateHandle
        ): TemplateChipsVM
    }

    /**
     * The enum names double as fragment-result request keys, and onFragmentResult handles both
     * values.
     */
    enum class RequestKey { EDIT_TEMPLATES, SAVE_TEMPLATE }

    companion object {
        private const val KEY_STATE_TEMPLATES = "KEY_STATE_TEMPLATES"
        private const val KEY_STATE_IS_FILTER_SELECTED = "KEY_STATE_IS_FILTER_SELECTED"
        private const val KEY_STATE_IS_TEMPLATE_SELECTED = "KEY_STATE_IS_TEMPLATE_SELECTED"
        private const val KEY_RESULT = "KEY_RESULT"

        fun provideFactory(
            assistedFactory: Factory,
            filterType: SavedFilterType
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return assistedFactory.create(
                    filterType = filterType,
                    savedStateHandle = extras.createSavedStateHandle()
                ) as T
            }
        }
    }
}
