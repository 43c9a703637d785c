package com.telravia.mobile.model.settings

import android.os.Parcelable

/**
 * A field the user chose to show in a list preview or a filter: a regular field of the app
 * ([SavedSettingsRegularField]) or a custom field of the account ([SavedCustomPreviewField]).
 */
sealed interface SavedSettingsField : Parcelable
