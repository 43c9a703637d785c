@file:JvmName("DebounceKt")

package com.telravia.core.android

import com.telravia.mobile.presentation.app.fragment.QueryFilterWDebouncePresenter
import com.telravia.mobile.presentation.app.fragment.prepareObservableToDebounce

/**
 * Sends the current filter to the debounce chain, building the chain first when none is running.
 */
fun QueryFilterWDebouncePresenter.sendMessageToDebounce() {
    val disposable = debounceDisposable
    if (disposable == null || disposable.isDisposed) {
        debounceDisposable = prepareObservableToDebounce()
    }
    subjectToDebounce.onNext(queryFilter)
}

@JvmName("sendMessageToDebounceOf")
fun sendMessageToDebounce(presenter: QueryFilterWDebouncePresenter) = presenter.sendMessageToDebounce()
