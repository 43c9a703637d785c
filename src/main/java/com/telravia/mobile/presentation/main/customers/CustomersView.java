/*
 * Declares the calls a presenter makes on a customer list screen: list, selection, filter and
 * loading display, on top of the toast and retry calls it inherits. CustomersView$$State
 * implements it to queue and forward each call.
 */
package com.telravia.mobile.presentation.main.customers;

import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.filter.CustomerFilter;
import com.telravia.mobile.presentation.app.moxy.LoadDataView;
import com.telravia.mobile.presentation.app.moxy.RetryView;
import com.telravia.mobile.presentation.app.moxy.ToastView;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;

import java.util.List;

public interface CustomersView extends ToastView, RetryView {

    void setCustomerList(List customerList, int totalCount, List listOActivePreviewFields, PresentationSortingField sortingField);

    void removeCustomer(String id);

    void updateOneCustomer(Customer.Set2 customer);

    void onViewCustomer(Customer.Set2 customer);

    void onCustomerSelected(Customer.Set2 customer);

    /**
     * The view state records this as HideRetryCommand code 1, the same class that carries
     * hideRetry.
     */
    void clearCustomerCollection();

    void selectFilter(CustomerFilter filter);

    void showCustomerLoading(String customerId, boolean isLoading);

    void showLoadingMore(boolean isLoading, boolean isError);

    void showNotFound(boolean show, boolean isFilterEmpty);
}
