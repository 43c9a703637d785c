package com.telravia.mobile.presentation.main.pickers.mg.channel

import com.telravia.core.okhttp3.getIconResId
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/**
 * Keeps the whole Channel as the payload next to the display fields.
 */
fun Channel.toExtra(): Extra = Extra(
    id = id,
    title = name,
    icon = getIconResId(),
    payload = this,
)
