package com.telravia.mobile.presentation.main.customers;

import androidx.appcompat.widget.SearchView;

import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragment;

/**
 * The search field of the customer lists: 4 is the customers list, 5 the corporate customers list.
 * Typing filters the list after the lists' debounce; submitting filters at once.
 */
public final class CustomerListSearchListener implements SearchView.OnQueryTextListener {
    public final int classId;
    public final Object fragment;

    public CustomerListSearchListener(int classId, Object fragment) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        filter(query, true);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filter(newText, false);
        return true;
    }

    private void filter(String query, boolean immediately) {
        if (classId == 4) {
            ((CustomersFragment) fragment).filterCustomerList(query, immediately);
        } else {
            CustomersCorporateFragment.filterCustomerList((CustomersCorporateFragment) fragment, query, immediately);
        }
    }
}
