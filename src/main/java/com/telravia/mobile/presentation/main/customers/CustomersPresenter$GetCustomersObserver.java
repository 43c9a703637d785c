/*
 * Receives the result of one customer-page request and updates the customers screen with it. On
 * success it hides the loading-more indicator and passes the page to the presenter's connection
 * through addDataAndCopyMeta. It then gives the view the whole accumulated list, the total count,
 * the active preview fields and the current sorting. On failure it logs the error and shows either
 * a retry screen or a toast. It reads and changes CustomersPresenter's shared state, so its
 * callbacks run on the main thread through the observeOn in runQuery.
 */
package com.telravia.mobile.presentation.main.customers;

import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.model.connection.Connection;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public final class CustomersPresenter$GetCustomersObserver extends DisposableSingleObserver {
    /**
     * The presenter that created this observer in runQuery; it reads that presenter's customers,
     * filter, sorting and preview fields, and is disposed there when a newer page request replaces
     * it.
     */
    public final CustomersPresenter customersPresenter;

    public CustomersPresenter$GetCustomersObserver(CustomersPresenter customersPresenter) {
        super();
        this.customersPresenter = customersPresenter;
    }

    @Override
    public final void onError(Throwable e) {
        CustomersPresenter customersPresenter = this.customersPresenter;
        customersPresenter.logExceptionUseCase.log(e);
        List nodeList = customersPresenter.customers.getNode();
        // The choice depends on rows already shown, not on this page: with no rows yet, the whole
        // list gives way to a retry view carrying the error text, but once rows exist they stay
        // and the error appears only as a toast.
        if (nodeList == null || nodeList.isEmpty()) {
            ((CustomersView) customersPresenter.getViewState()).showRetry(AppUtils.toErrorMessage(e));
        } else {
            ((CustomersView) customersPresenter.getViewState()).showToast(Toast.Action.ERROR, AppUtils.toErrorMessage(e));
        }
        ((CustomersView) customersPresenter.getViewState()).showNotFound(false, false);
        ((CustomersView) customersPresenter.getViewState()).showLoadingMore(false, true);
    }

    @Override
    public final void onSuccess(Object value) {
        Connection connection = (Connection) value;
        CustomersPresenter customersPresenter = this.customersPresenter;
        ((CustomersView) customersPresenter.getViewState()).showLoadingMore(false, false);
        // A page with a null node list is treated as no results: nothing is merged and the
        // not-found view is shown directly.
        if (connection.getNode() != null) {
            customersPresenter.customers.addDataAndCopyMeta(connection);
            PresentationSortingField presentationSortingField = customersPresenter.sorting;
            // A page is shown only with a preview field list; a null list throws here. A null
            // sorting is the server's order, and the sorting button then names none.
            List list = customersPresenter.listOActivePreviewFields;
            java.util.Objects.requireNonNull(list);
            ((CustomersView) customersPresenter.getViewState()).setCustomerList(customersPresenter.customers.getNode(), customersPresenter.customers.getTotalCount(), list, presentationSortingField);
            CustomersView customersView = (CustomersView) customersPresenter.getViewState();
            boolean isEmpty = false;
            // This checks the accumulated list, not the page just received, so an empty later page
            // after earlier rows does not bring up the not-found view.
            if (customersPresenter.customers.getNode().size() == 0) {
                isEmpty = true;
            }
            // The second argument is the negation of filter.isFilterSet(), so it is true only
            // while no filter is applied; the null-node branch below passes the same value.
            customersView.showNotFound(isEmpty, !customersPresenter.filter.isFilterSet());
            return;
        }
        ((CustomersView) customersPresenter.getViewState()).showNotFound(true, !customersPresenter.filter.isFilterSet());
    }
}
