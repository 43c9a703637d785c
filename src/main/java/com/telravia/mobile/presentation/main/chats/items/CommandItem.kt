package com.telravia.mobile.presentation.main.chats.items

import com.telravia.mobile.model.mg.chat.response.Command

/** A bot command row of the chat's option list; a tap sends the command. */
data class CommandItem(override val content: Command) : ListItem
