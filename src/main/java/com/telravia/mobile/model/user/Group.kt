package com.telravia.mobile.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A group of users that tasks can be assigned to.
 */
sealed class Group : AbstractUser {

    abstract val name: String?

    @Parcelize
    data class Set1(
        override val id: String,
        override val name: String?,
    ) : Group(), Parcelable
}
