package com.telravia.mobile.presentation.main.previewfields

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.main.pick.sorting.checkSortingNRunQuery
import io.reactivex.observers.DisposableSingleObserver

/**
 * Takes a list's preview fields once they are loaded ([ActiveFieldsWCustomFieldsDetails]): keeps
 * them on [presenter] and runs its query with its sorting. A failed load is logged and the list
 * is queried with no preview fields, in the server's order.
 */
class ActivePreviewFieldsObserver(
    private val presenter: PresenterWSortingNPreviewFields,
    private val logExceptionUseCase: LogExceptionUseCase,
) : DisposableSingleObserver<ActiveFieldsWCustomFieldsDetails.Result>() {

    override fun onSuccess(result: ActiveFieldsWCustomFieldsDetails.Result) {
        presenter.setListOActivePreviewFields(result.fields)
        checkSortingNRunQuery(presenter, result.sortingOwner, result.customFields, presenter.orderByClass)
    }

    override fun onError(e: Throwable) {
        logExceptionUseCase.log(e)
        presenter.setListOActivePreviewFields(emptyList<Any>())
        presenter.runQuery(null)
    }
}
