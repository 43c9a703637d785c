package com.telravia.mobile.presentation.main.chats.create

import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/** A colleague as a row of the new-chat picker; picking it starts a private chat with them. */
fun ChatUser.toExtra(): Extra = Extra(id = id, title = name, payload = this)
