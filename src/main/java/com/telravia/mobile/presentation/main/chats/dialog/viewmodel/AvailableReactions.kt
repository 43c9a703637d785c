package com.telravia.mobile.presentation.main.chats.dialog.viewmodel

/** The reactions the message menu offers in a chat; null until they are known. */
typealias AvailableReactions = List<String>?
