package com.telravia.mobile.presentation.main.longpick.refactor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A row of [BottomSheetMenuFragment]. A clicked [Action] is sent back as a fragment result under
 * its own [Action.requestKey], with the action itself as the value under the same key.
 */
sealed interface ILongPickItem : Parcelable {

    @Parcelize
    data class Action(
        val requestKey: String,
        val iconResId: Int?,
        val title: String,
        val isNoticeAction: Boolean = false,
        val isIconTintEnabled: Boolean = true,
        val subtitle: String? = null,
        val payloadString: String? = null,
        val payload: Parcelable? = null,
        val isLocked: Boolean = false,
    ) : ILongPickItem
}
