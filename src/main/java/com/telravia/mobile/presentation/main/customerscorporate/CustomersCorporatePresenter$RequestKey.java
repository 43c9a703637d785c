package com.telravia.mobile.presentation.main.customerscorporate;

/**
 * The keys the screens and dialogs opened from the corporate customer list report back under;
 * each name is the key string they are opened with. CustomersCorporatePresenter.onFragmentResult
 * picks its branch by the ordinal, so the order is part of that switch.
 */
public enum CustomersCorporatePresenter$RequestKey {
    /** The new corporate customer screen: the list reloads. */
    ADD_CUSTOMER_CORPORATE,
    /** The filter screen: a filter was applied. */
    CUSTOMER_CORPORATE_FILTER,
    /** The long-tap menu's delete: the deletion is confirmed first. */
    CUSTOMER_CORPORATE_LONG_CLICK_DELETE,
    /** The long-tap menu's new order, which its own screen handles. */
    CUSTOMER_CORPORATE_LONG_CLICK_CREATE_ORDER,
    /** The corporate customer card: one customer changed. */
    VIEW_CUSTOMER_CORPORATE,
    /** The delete confirmation. */
    CONFIRM_DELETE_CUSTOMER_CORPORATE,
    /** The sorting dialog (it answers under PICK_SORTING, SortingDialogClickListener's key): a sorting was picked. */
    PICK_SORTING
}
