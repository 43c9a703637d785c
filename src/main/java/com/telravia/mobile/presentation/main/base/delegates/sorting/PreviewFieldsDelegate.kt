package com.telravia.mobile.presentation.main.base.delegates.sorting

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.presentation.main.base.AbstractSettingsVM
import com.telravia.mobile.presentation.main.base.settings.PreviewFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fields a list's rows show, as the user chose them on the preview settings screen (saved by
 * [fieldsSettingsRepository] under the owner's identifier, as the settings screen saves it); null means the default rows.
 */
class PreviewFieldsDelegate(
    val owner: PreviewFieldsOwnerPresentation,
    val viewModel: BaseViewModel,
    private val handle: SavedStateHandle,
    private val fieldsSettingsRepository: FieldsSettingsRepository,
) {

    private val _activePreviewFields = MutableLiveData<List<SavedSettingsField>?>()

    init {
        // The saved fields are read off the main thread (Room refuses it there).
        viewModel.viewModelScope.launch { _activePreviewFields.value = withContext(Dispatchers.IO) { readActiveFields() } }
    }
    val activePreviewFieldsLiveData: LiveData<List<SavedSettingsField>?> = _activePreviewFields

    val activePreviewFields: List<SavedSettingsField>?
        get() = _activePreviewFields.value

    /**
     * The settings screen closed: it has saved the user's choice and hands the chosen fields back
     * under [AbstractSettingsVM.KEY_RESULT_SAVED_LIST], in their order.
     */
    fun onFieldsSettingsResult(result: Bundle) {
        result.getParcelableArrayList<SettingsFieldNFlag>(AbstractSettingsVM.KEY_RESULT_SAVED_LIST)
            ?.let { chosen -> _activePreviewFields.value = chosen.map { it.toSavedSettingsField() } }
    }

    private fun readActiveFields(): List<SavedSettingsField>? =
        fieldsSettingsRepository.getActiveFields(owner.identifier)

    /** Builds the delegate of a list view model; the DI root supplies the implementation. */
    interface Factory {
        fun create(owner: PreviewFieldsOwnerPresentation, viewModel: BaseViewModel, handle: SavedStateHandle): PreviewFieldsDelegate
    }
}
