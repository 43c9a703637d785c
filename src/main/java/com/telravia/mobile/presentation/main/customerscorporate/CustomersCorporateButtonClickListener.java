package com.telravia.mobile.presentation.main.customerscorporate;

import android.view.View;

/**
 * The corporate customer list's buttons, told apart by classId: 0 the retry view's button, which
 * loads the list again from its first page; 1 the empty view's button, which creates a corporate
 * customer when its tag is "new" (creation granted, no search) and otherwise opens the filter.
 */
public final class CustomersCorporateButtonClickListener implements View.OnClickListener {
    public final CustomersCorporateFragment fragment;
    public final int classId;

    public CustomersCorporateButtonClickListener(CustomersCorporateFragment fragment, int classId) {
        this.fragment = fragment;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        CustomersCorporatePresenter presenter = fragment.presenter;
        if (classId == 0) {
            presenter.initialize();
            presenter.getViewState().clearCustomerCollection();
            presenter.loadCustomers();
        } else if ("new".equals(view.getTag())) {
            fragment.createCustomer();
        } else {
            fragment.selectFilter(presenter.filter);
        }
    }
}
