package com.telravia.mobile.presentation.main.chats.list

import androidx.annotation.StringRes

/**
 * The messages that report how a batch chat action went: a title and a message, with the
 * per-action variants in EventProcessResultMap$MarkChatsEventProcessResult.
 */
open class EventProcessResultMap(
    @JvmField @StringRes val titleResId: Int,
    @JvmField @StringRes val messageResId: Int,
)
