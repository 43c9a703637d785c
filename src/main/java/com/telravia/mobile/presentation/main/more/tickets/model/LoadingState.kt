package com.telravia.mobile.presentation.main.more.tickets.model

/**
 * What a ticket or message form is sending: nothing, the text alone, or the text with files (the
 * screen shows the file upload's progress then).
 */
enum class LoadingState {
    NOT_LOADING,
    LOADING,
    LOADING_FILE,
}
