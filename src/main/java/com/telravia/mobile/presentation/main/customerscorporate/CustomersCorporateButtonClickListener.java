package com.telravia.mobile.presentation.main.customerscorporate;

import android.view.View;

/**
 * The corporate customer list's buttons, told apart by classId: 0 the retry view's button, which
 * loads the list again from its first page; 1 the empty view's button, which creates a corporate
 * customer when its tag is "new" (creation granted, no search) and otherwise opens the filter.
 */
public final class CustomersCorporateButtonClickListener implements View.OnClickListener {
    public final CustomersCorporateFragment f$0;
    public final int classId;

    public CustomersCorporateButtonClickListener(CustomersCorporateFragment fragment, int classId) {
        this.f$0 = fragment;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        CustomersCorporatePresenter presenter = f$0.presenter;
        if (classId == 0) {
            presenter.initialize();
            presenter.getViewState().clearCustomerCollection();
            presenter.loadCustomers();
        } else if ("new".equals(view.getTag())) {
            f$0.createCustomer();
        } else {
            f$0.selectFilter(presenter.filter);
        }
    }
}
