package com.telravia.mobile.presentation.main.chats.demo.model

import androidx.annotation.StringRes

/** A paragraph of a chats demo page; a non-empty [link] opens when the paragraph is tapped. */
data class ChatDemoParagraph(
    @StringRes val titleResId: Int,
    val link: String,
)
