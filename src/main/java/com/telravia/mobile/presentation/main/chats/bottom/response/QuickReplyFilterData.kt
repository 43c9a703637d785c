package com.telravia.mobile.presentation.main.chats.bottom.response

/**
 * The text typed in the chat input while it is a quick-reply filter: "/" and the start of a quick
 * response's code (the list keeps the responses whose code contains the text after the slash).
 */
typealias QuickReplyFilterData = String
