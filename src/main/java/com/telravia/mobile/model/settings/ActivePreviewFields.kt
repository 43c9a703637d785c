package com.telravia.mobile.model.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The fields the user chose for one list preview or filter, in their order.
 */
@Parcelize
data class ActivePreviewFields(
    val listOFields: List<SavedSettingsField>,
) : Parcelable
