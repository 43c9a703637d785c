package com.telravia.mobile.model.mg

import com.telravia.mobile.model.mg.chat.ChatUser

/** A manager as the chat gateway lists its users: the gateway's user. */
typealias ManagerDTO = ChatUser
