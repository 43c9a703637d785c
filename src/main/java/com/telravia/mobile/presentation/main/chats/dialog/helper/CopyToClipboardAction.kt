package com.telravia.mobile.presentation.main.chats.dialog.helper

/** The confirmation toast after a message's text or an order number went to the clipboard. */
typealias CopyToClipboardAction = CopyToastAction
