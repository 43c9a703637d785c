package com.telravia.mobile.presentation.main.previewfields.models

import android.os.Parcelable

/** A group that the fields of a settings list are shown under. */
interface GroupOFields : Parcelable {
    /** The string resource of the group's header. */
    val nameResId: Int
}
