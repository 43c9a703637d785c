package com.telravia.mobile.model.mg.chat.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An entry of the quick response sheet, found by its [code].
 */
@Parcelize
data class QuickResponseOption(
    val code: String,
    val title: String?,
) : Parcelable
