package com.telravia.mobile.model.mg.chat.response

import android.os.Parcelable

/**
 * An entry of the quick response sheet, found by its [code]: a bot [Command] or a prepared
 * [QuickResponse].
 */
sealed interface QuickResponseOption : Parcelable {
    val code: String
}
