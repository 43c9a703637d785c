package com.telravia.mobile.model.mg.chat

import com.telravia.graphql_builder.meta.GqlFragment
import kotlinx.parcelize.Parcelize

/**
 * A bot of the chat gateway.
 */
@GqlFragment(onType = "Bot")
@Parcelize
data class Bot(
    override val id: String,
    override val name: String?,
    override val avatar: String?,
) : Author
