/*
 * Turns the reply to one corporate-customer page request into view-state calls on the presenter
 * that created it. On failure it logs the error. It then shows a full-screen retry if nothing is
 * loaded yet, or a toast if earlier pages are still on screen. On success it appends the page to
 * the presenter's connection and pushes the whole merged list to the view.
 */
package com.telravia.mobile.presentation.main.customerscorporate;

import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.model.connection.Connection;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public final class CustomersCorporatePresenter$GetCustomersCorporateObserver extends DisposableSingleObserver {
    /**
     * The callbacks read and change this presenter's customers, sorting and filter fields. The
     * presenter disposes the previous instance before subscribing a new one.
     */
    public final CustomersCorporatePresenter presenter;

    public CustomersCorporatePresenter$GetCustomersCorporateObserver(CustomersCorporatePresenter customersCorporatePresenter) {
        this.presenter = customersCorporatePresenter;
    }

    @Override
    public final void onError(Throwable th) {
        CustomersCorporatePresenter customersCorporatePresenter = this.presenter;
        customersCorporatePresenter.logExceptionUseCase.log(th);
        List node = customersCorporatePresenter.customers.getNode();
        // A null or empty node list means no page has loaded yet, so the retry screen takes over.
        // Otherwise the loaded customers stay visible and only a toast reports the error.
        if (node == null || node.isEmpty()) {
            customersCorporatePresenter.getViewState().showRetry(AppUtils.toErrorMessage(th));
        } else {
            customersCorporatePresenter.getViewState().showToast(Toast.Action.ERROR, AppUtils.toErrorMessage(th));
        }
        // Both indicators are cleared after either branch, so the loading spinner never outlives a
        // failed request.
        customersCorporatePresenter.getViewState().showNotFound(false, false);
        customersCorporatePresenter.getViewState().showLoadingMore(false, true);
    }

    @Override
    public final void onSuccess(Object value) {
        Connection connection = (Connection) value;
        CustomersCorporatePresenter customersCorporatePresenter = this.presenter;
        customersCorporatePresenter.getViewState().showLoadingMore(false, false);
        // A reply without a node list is not merged, so the stored page info stays unchanged and
        // the screen reports no results.
        if (connection.getNode() != null) {
            customersCorporatePresenter.customers.addDataAndCopyMeta(connection);
            PresentationSortingField presentationSortingField = customersCorporatePresenter.sorting;
            // A null sorting is the server's order, and the sorting button then names none.
            customersCorporatePresenter.getViewState().setCustomerList(customersCorporatePresenter.customers.getNode(), customersCorporatePresenter.customers.getTotalCount(), presentationSortingField);
            // Not found is shown only when the merged list has zero entries. The second flag is
            // true exactly when the filter has nothing set.
            customersCorporatePresenter.getViewState().showNotFound(customersCorporatePresenter.customers.getNode().size() == 0, !customersCorporatePresenter.filter.isFilterSet());
            return;
        }
        customersCorporatePresenter.getViewState().showNotFound(true, !customersCorporatePresenter.filter.isFilterSet());
    }
}
