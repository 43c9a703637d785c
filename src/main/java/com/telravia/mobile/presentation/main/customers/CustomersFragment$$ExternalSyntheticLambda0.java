package com.telravia.mobile.presentation.main.customers;

/**
 * The customer list's row long-click and load-more listener: it carries the list screen, whose
 * bottom-sheet menu a long press opens (CustomerAdapter$$ExternalSyntheticLambda0, id 0) and whose
 * presenter loads the next page when the last row is bound (CustomerAdapter).
 */
public final class CustomersFragment$$ExternalSyntheticLambda0 implements CustomerAdapter$OnItemLongClickListener {
    public final CustomersFragment f$0;

    public CustomersFragment$$ExternalSyntheticLambda0(CustomersFragment fragment) {
        this.f$0 = fragment;
    }
}
