package com.telravia.mobile.presentation.main.chats.demo.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A page of the chats demo dialog: its title, picture and paragraphs. */
data class ChatDemoDetails(
    val paragraphs: List<ChatDemoParagraph>,
    @DrawableRes val androidRResId: Int,
    @StringRes val titleResId: Int,
)
