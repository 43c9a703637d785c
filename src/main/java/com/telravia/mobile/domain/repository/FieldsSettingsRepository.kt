package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.settings.SavedSettingsField

/** The fields the user chose to show in lists and forms. */
interface FieldsSettingsRepository {
    /** The active fields of [owner]; null when none were saved. */
    fun getActiveFields(owner: String): List<SavedSettingsField>?
}