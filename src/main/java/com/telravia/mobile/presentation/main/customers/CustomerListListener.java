package com.telravia.mobile.presentation.main.customers;

/**
 * The customer list's row long-click and load-more listener: it carries the list screen, whose
 * bottom-sheet menu a long press opens (CustomerRowLongClickListener, id 0) and whose
 * presenter loads the next page when the last row is bound (CustomerAdapter).
 */
public final class CustomerListListener implements CustomerAdapter$OnItemLongClickListener {
    public final CustomersFragment fragment;

    public CustomerListListener(CustomersFragment fragment) {
        this.fragment = fragment;
    }
}
