package com.telravia.mobile.presentation.main.customers;

/**
 * The keys the screens opened from the customer list report back under; each name is the key
 * string the screen is opened with. CustomersPresenter.onFragmentResult picks its branch by the
 * ordinal, so the order is part of that switch.
 */
public enum CustomersPresenter$RequestKey {
    /** The new-customer screen: a customer was created or edited. */
    ADD_CUSTOMER,
    /** The filter screen: a filter was applied. */
    CUSTOMER_FILTER,
    /** The customer card: one customer changed. */
    VIEW_CUSTOMER,
    /** The row-fields settings: the shown fields were saved. */
    UPDATE_CUSTOMERS_PREVIEW_FIELDS,
    /** The sorting dialog (it answers under PICK_SORTING, SortingDialogClickListener's key): a sorting was picked. */
    PICK_SORTING
}
