package com.telravia.mobile.model.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kind of a chat push notification, as the chat gateway names it.
 */
@Parcelize
enum class MGType : Parcelable {
    MG_MESSAGE_NEW,
    MG_DIALOG_ASSIGN,
}
