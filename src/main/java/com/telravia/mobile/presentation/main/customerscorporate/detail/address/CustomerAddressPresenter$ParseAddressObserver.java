/*
 * Serves as the RxJava Single observer for two presenter flows, chosen by classId: 0 handles an
 * address parse, and any other value handles a save. Both branches read and write the presenter's
 * fields directly, replacing customerAddress after a parse and clearing isSaving after a save.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.address;

import android.os.Bundle;

import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.model.customer.address.CustomerAddress;
import com.telravia.mobile.model.order.OrderDeliveryAddress;
import com.telravia.mobile.presentation.app.toast.Toast;

import io.reactivex.observers.DisposableSingleObserver;

public final class CustomerAddressPresenter$ParseAddressObserver extends DisposableSingleObserver<Object> {

    /**
     * Picks the branch in both callbacks; the field is public and not final, so changing it after
     * subscribing changes which handling runs.
     */
    public int classId;
    public final CustomerAddressPresenter presenter;

    public CustomerAddressPresenter$ParseAddressObserver(CustomerAddressPresenter presenter) {
        // Defaults to 1, which takes the save branch in both callbacks.
        this(presenter, 1);
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.classId;
        CustomerAddressPresenter customerAddressPresenter = this.presenter;
        // On a parse error isSaving is left as it is; only the save branch resets it.
        switch (i) {
            case 0:
                // The error is logged before the loading state is hidden and the toast is shown.
                customerAddressPresenter.logExceptionUseCase.log(th);
                ((CustomerAddressView) customerAddressPresenter.getViewState()).showLoading(false);
                ((CustomerAddressView) customerAddressPresenter.getViewState()).showToast(Toast.Action.ERROR, AppUtils.toErrorMessage(th));
                break;
            default:
                customerAddressPresenter.logExceptionUseCase.log(th);
                ((CustomerAddressView) customerAddressPresenter.getViewState()).showToast(Toast.Action.ERROR, AppUtils.toErrorMessage(th));
                ((CustomerAddressView) customerAddressPresenter.getViewState()).showLoading(false);
                customerAddressPresenter.isSaving = false;
                break;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        int i = this.classId;
        CustomerAddressPresenter customerAddressPresenter = this.presenter;
        switch (i) {
            case 0:
                // In mode 0 the Single must emit an OrderDeliveryAddress; any other type throws
                // ClassCastException here.
                OrderDeliveryAddress parseAddress = (OrderDeliveryAddress) value;
                ((CustomerAddressView) customerAddressPresenter.getViewState()).showLoading(false);
                // The current address goes in with the parsed one, and the result replaces
                // customerAddress before the view is refreshed with it.
                customerAddressPresenter.customerAddress = ParsedAddressKt.toCustomerAddress(parseAddress, customerAddressPresenter.customerAddress);
                ((CustomerAddressView) customerAddressPresenter.getViewState()).setAddressData(customerAddressPresenter.customerAddress);
                break;
            // A saved address sends an empty result Bundle, then leaves the screen, and only then
            // clears isSaving.
            default:
                CustomerAddress customerAddress = (CustomerAddress) value;
                ((CustomerAddressView) customerAddressPresenter.getViewState()).setResult(new Bundle());
                ((CustomerAddressView) customerAddressPresenter.getViewState()).navigateUp();
                customerAddressPresenter.isSaving = false;
                break;
        }
    }

    public CustomerAddressPresenter$ParseAddressObserver(CustomerAddressPresenter customerAddressPresenter, int i) {
        this.classId = i;
        this.presenter = customerAddressPresenter;
    }

    /**
     * Selects classId 0, the address-parse handling.
     */
    public CustomerAddressPresenter$ParseAddressObserver(CustomerAddressPresenter customerAddressPresenter, Object unused) {
        this(customerAddressPresenter, 0);
    }
}
