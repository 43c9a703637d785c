package com.telravia.mobile.presentation.main.customerscorporate;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.utils.AppUtils;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Receives the answer to deleting a corporate customer: once the CRM confirms it, a success toast
 * is shown and its row is removed without a reload; a failure is logged and shown, and the row
 * stays.
 */
public final class CustomersCorporatePresenter$DeleteCustomerObserver extends DisposableSingleObserver {
    public final CustomersCorporatePresenter presenter;
    public final String customerCorporateId;

    public CustomersCorporatePresenter$DeleteCustomerObserver(CustomersCorporatePresenter presenter, String customerCorporateId) {
        this.presenter = presenter;
        this.customerCorporateId = customerCorporateId;
    }

    @Override
    public final void onSuccess(Object deleted) {
        CustomersCorporateView view = presenter.getViewState();
        view.showToast(Toast.Action.SUCCESS, presenter.application.getString(R.string.alert_dialog_success_delete_customer_message));
        view.removeCustomer(customerCorporateId);
    }

    @Override
    public final void onError(Throwable e) {
        presenter.logExceptionUseCase.log(e);
        presenter.getViewState().showToast(Toast.Action.ERROR, AppUtils.toErrorMessage(e));
    }
}
