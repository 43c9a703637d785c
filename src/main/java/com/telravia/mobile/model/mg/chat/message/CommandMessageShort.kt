package com.telravia.mobile.model.mg.chat.message

import com.telravia.graphql_builder.meta.GqlFragment
import kotlinx.parcelize.Parcelize

/**
 * A command message by id and text only.
 */
@GqlFragment(onType = "CommandMessage")
@Parcelize
data class CommandMessageShort(
    override val id: String,
    override val content: String?,
) : BasicMessageShort
