package com.telravia.mobile.presentation.app.moxy

import com.arellomobile.mvp.MvpView

/** A Moxy view that offers to retry a failed load, with the failure's [description]. */
interface RetryView : MvpView {
    fun showRetry(description: CharSequence?)

    fun hideRetry()
}
