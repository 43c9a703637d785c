package com.telravia.mobile.presentation.main.pick.sorting

import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField
import io.reactivex.observers.DisposableSingleObserver
import java.util.Optional

/**
 * Takes the stored sorting read by [checkSortingNRunQuery]: keeps it on [presenter] and runs the
 * query sorted by it. A failed read is logged and the query runs in the server's default order.
 */
class SortingObserver(
    private val presenter: PresenterWSorting,
    private val orderByClass: Class<*>,
    private val customFields: Map<String, *>?,
) : DisposableSingleObserver<Optional<PresentationSortingField>>() {

    override fun onSuccess(stored: Optional<PresentationSortingField>) {
        val sorting = stored.orElse(null)
        presenter.sorting = sorting
        presenter.runQuery(sorting?.toOrderBy(orderByClass, customFields))
    }

    override fun onError(e: Throwable) {
        presenter.logger.log(e)
        presenter.runQuery(null)
    }
}
