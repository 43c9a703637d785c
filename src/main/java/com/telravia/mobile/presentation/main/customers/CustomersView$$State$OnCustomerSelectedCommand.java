/*
 * Carries a selected customer to CustomersView.onCustomerSelected; with SkipStrategy it reaches
 * only the views attached at call time and is not kept for replay.
 */
package com.telravia.mobile.presentation.main.customers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.customer.Customer;

public final class CustomersView$$State$OnCustomerSelectedCommand extends ViewCommand {
    public final Customer.Set2 customer;

    public CustomersView$$State$OnCustomerSelectedCommand(Customer.Set2 customer) {
        // The reference is stored as passed and handed unchanged to the view in apply.
        super("onCustomerSelected", SkipStrategy.class);
        this.customer = customer;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((CustomersView) mvpView).onCustomerSelected(this.customer);
    }
}
