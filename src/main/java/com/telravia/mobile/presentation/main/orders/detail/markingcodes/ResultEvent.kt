package com.telravia.mobile.presentation.main.orders.detail.markingcodes

/**
 * A one-shot instruction from the marking-codes view model to its screen. [consume] hands it to
 * the screen once, so a view recreated later doesn't repeat it.
 */
sealed class ResultEvent {

    private var consumed = false

    fun consume(block: (ResultEvent) -> Unit) {
        if (consumed) return
        consumed = true
        block(this)
    }

    sealed class LaunchEvent : ResultEvent() {
        /** Open the screen that [arg] is the arguments of. */
        class NavigateTo(val arg: Any) : LaunchEvent()
    }
}
