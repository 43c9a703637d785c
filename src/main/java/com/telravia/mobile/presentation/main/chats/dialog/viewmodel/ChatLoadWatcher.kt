package com.telravia.mobile.presentation.main.chats.dialog.viewmodel

import kotlinx.coroutines.awaitCancellation

// Suspends forever if the chat failed to load
suspend inline fun ChatDialogVM.watchChatLoad() {
    // Code after this call runs only once the chat has loaded successfully.
    if (!loadChatJob.await()) {
        // Only cancelling the caller's coroutine ends this wait.
        awaitCancellation()
    }
}
