package com.telravia.mobile.presentation.app.fragment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * A filter screen's presenter that counts what its filter finds while the user edits it: each
 * edit is sent to [subjectToDebounce]; once the edits pause, the count is queried for the latest
 * filter only (an older query still running is dropped).
 */
interface QueryFilterWDebouncePresenter {
    val subjectToDebounce: BehaviorSubject<Any>
    var debounceDisposable: Disposable?

    /** The filter as the user has edited it so far. */
    val queryFilter: Any

    /** Drops the count queries started outside the debounce chain. */
    fun disposeQueryObservables()

    /** An edit arrived: the count shown is about to change. */
    fun showQueryIsInProcess()

    fun doQuery(queryFilter: Any): Single<*>

    fun onQuerySuccess(countData: Any)

    fun onQueryError(caught: Throwable)

    /** Keeps the subscription of the debounce chain (its LambdaObserver), to drop it later. */
    fun setDebounceDisposable(debounceDisposable: LambdaObserver<Any>?) {
        this.debounceDisposable = debounceDisposable
    }
}

/** How long the edits must pause before the count is queried. */
const val DEBOUNCE_MILLIS = 500L

/**
 * The chain: every edit marks the count as in progress (and drops queries started elsewhere); after
 * [DEBOUNCE_MILLIS] without edits the count of the latest filter is queried, and its result or
 * error is delivered on the main thread.
 */
fun QueryFilterWDebouncePresenter.prepareObservableToDebounce(): Disposable =
    subjectToDebounce
        .doOnNext {
            disposeQueryObservables()
            showQueryIsInProcess()
        }
        .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
        .switchMapSingle { filter -> doQuery(filter).map { it as Any }.onErrorReturn { caught -> caught } }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ if (it is Throwable) onQueryError(it) else onQuerySuccess(it) }, { onQueryError(it) })
