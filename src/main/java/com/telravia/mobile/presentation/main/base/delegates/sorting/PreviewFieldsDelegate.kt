package com.telravia.mobile.presentation.main.base.delegates.sorting

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.presentation.main.base.settings.PreviewFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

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

    private val _activePreviewFields = MutableLiveData(readActiveFields())
    val activePreviewFieldsLiveData: LiveData<List<SavedSettingsField>?> = _activePreviewFields

    val activePreviewFields: List<SavedSettingsField>?
        get() = _activePreviewFields.value

    /**
     * The settings screen closed: it has saved the user's choice, which is read again. Its result
     * bundle carries nothing more.
     */
    fun onFieldsSettingsResult(result: Bundle) {
        _activePreviewFields.value = readActiveFields()
    }

    private fun readActiveFields(): List<SavedSettingsField>? =
        fieldsSettingsRepository.getActiveFields(owner.identifier)

    /** Builds the delegate of a list view model; the DI root supplies the implementation. */
    interface Factory {
        fun create(owner: PreviewFieldsOwnerPresentation, viewModel: BaseViewModel, handle: SavedStateHandle): PreviewFieldsDelegate
    }
}
