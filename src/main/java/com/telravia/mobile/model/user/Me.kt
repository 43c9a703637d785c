package com.telravia.mobile.model.user

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user with the sites and actions granted to them.
 */
@Parcelize
data class Me(
    val user: User.Set1?,
    val isAdmin: Boolean?,
    val availableSiteIds: List<String>?,
    val grantedActions: List<GrantedAction>?,
) : Queryable, Parcelable
