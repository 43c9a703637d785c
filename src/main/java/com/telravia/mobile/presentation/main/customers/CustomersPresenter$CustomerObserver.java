package com.telravia.mobile.presentation.main.customers;

import com.telravia.mobile.model.connection.Connection;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.utils.AppUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

/**
 * Receives the one-customer page that refreshes a single row after that customer was edited: the
 * row shows the customer as it is now, and its loading mark is cleared either way.
 */
public final class CustomersPresenter$CustomerObserver extends DisposableSingleObserver {
    public final CustomersPresenter customersPresenter;

    public CustomersPresenter$CustomerObserver(CustomersPresenter customersPresenter) {
        this.customersPresenter = customersPresenter;
    }

    @Override
    public final void onSuccess(Object value) {
        List node = ((Connection) value).getNode();
        CustomersView view = (CustomersView) customersPresenter.getViewState();
        if (node != null && !node.isEmpty()) {
            // updateOneCustomer replaces the row and clears its loading mark.
            view.updateOneCustomer((Customer.Set2) node.get(0));
        } else {
            view.showCustomerLoading(null, false);
        }
    }

    @Override
    public final void onError(Throwable e) {
        customersPresenter.logExceptionUseCase.log(e);
        CustomersView view = (CustomersView) customersPresenter.getViewState();
        view.showCustomerLoading(null, false);
        view.showToast(Toast.Action.ERROR, AppUtils.toErrorMessage(e));
    }
}
