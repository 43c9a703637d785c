package com.telravia.mobile.model.mg.chat.message

import com.telravia.graphql_builder.meta.GqlFragment
import kotlinx.parcelize.Parcelize

/**
 * A text message by id and text only.
 */
@GqlFragment(onType = "TextMessage")
@Parcelize
data class TextMessageShort(
    override val id: String,
    override val content: String?,
) : BasicMessageShort
