package com.telravia.mobile.presentation.main.chats.demo.model

import androidx.annotation.StringRes
import com.telravia.mobile.model.other.TagColorCode

/** The tag of a sample chat: its name as a string resource and its colour. */
data class ChatDemoTag(
    @StringRes val name: Int,
    val colorCode: TagColorCode,
)
