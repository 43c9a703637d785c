package com.telravia.mobile.presentation.main.pickers

import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.tags.ChatTag
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/** A chat user as a picker row; the user rides along as the payload the pickers hand back. */
fun ChatUser.toExtra(): Extra = Extra(
    id = id,
    title = name,
    payload = this,
)

/** A chat tag as a picker row, named and identified by its name (tags have no id). */
fun ChatTag.toExtra(): Extra = Extra(
    id = name,
    title = name,
    payload = this,
)
