package com.telravia.mobile.presentation.app.model

import com.telravia.mobile.R
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.presentation.App

/** The mark as the filters and their labels name it. */
fun EntityMark.toLocalizedString(): String = App.APPLICATION.getString(
    when (this) {
        EntityMark.VIP -> R.string.entity_mark_vip
        EntityMark.BAD -> R.string.entity_mark_bad
        EntityMark.CALL -> R.string.entity_mark_call
        EntityMark.EXPIRED -> R.string.entity_mark_expired
    }
)
