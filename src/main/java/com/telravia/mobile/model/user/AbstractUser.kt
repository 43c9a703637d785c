package com.telravia.mobile.model.user

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * A performer: a user ([User]) or a group of users ([Group]).
 */
interface AbstractUser : Queryable, Parcelable {
    val id: String
}
