package com.telravia.mobile.presentation.main.customerscorporate;

import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.app.utils.AppUtils;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Receives the corporate customer reloaded after it was edited: its row shows it as it is now
 * (with the fields the list shows), and the row's loading mark is cleared either way.
 */
public final class CustomersCorporatePresenter$CustomerCorporateObserver extends DisposableSingleObserver {
    public final CustomersCorporatePresenter presenter;
    public final String customerCorporateId;

    public CustomersCorporatePresenter$CustomerCorporateObserver(CustomersCorporatePresenter presenter, String customerCorporateId) {
        this.presenter = presenter;
        this.customerCorporateId = customerCorporateId;
    }

    @Override
    public final void onSuccess(Object value) {
        CustomerCorporate.Set1 item = (CustomerCorporate.Set1) value;
        CustomersCorporateView view = presenter.getViewState();
        // updateOneCustomer replaces the row and clears its loading mark.
        view.updateOneCustomer(new CustomerCorporate.Set2(customerCorporateId, item.getNickName(), item.getActions(),
                item.getVip(), item.getBad(), item.getCreatedAt(), item.getTotalSumm(), item.getCompanies(), item.getContacts()));
    }

    @Override
    public final void onError(Throwable e) {
        presenter.logExceptionUseCase.log(e);
        CustomersCorporateView view = presenter.getViewState();
        view.showCustomerLoading(customerCorporateId, false);
        view.showToast(Toast.Action.ERROR, AppUtils.toErrorMessage(e));
    }
}
