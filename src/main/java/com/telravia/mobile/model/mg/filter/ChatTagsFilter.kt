package com.telravia.mobile.model.mg.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Chat tags whose name contains [name]; a null name asks for every tag.
 */
@Parcelize
data class ChatTagsFilter(
    val name: String?,
) : Parcelable
