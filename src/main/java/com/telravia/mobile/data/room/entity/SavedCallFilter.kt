package com.telravia.mobile.data.room.entity

import com.telravia.mobile.model.call.CallResult
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.User

/** The saved call-list filter of a user (its `user_filters` row has the same userFilterId). */
class SavedCallFilter(
    val date: RelativeDateRange?,
    val durationFrom: Int?,
    val durationTo: Int?,
    val manager: List<User.Set1>?,
    val results: List<CallResult>?,
    val type: CallType?,
    val site: List<Site>?,
) {
    var userFilterId: String? = null

    /** The row id (filter_id), which the database gives out on insert. */
    var filterId: Long = 0
}
