/*
 * Delivers a customer to CustomersView.onViewCustomer, once, to the views attached when the call
 * is made.
 */
package com.telravia.mobile.presentation.main.customers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.customer.Customer;

public final class CustomersView$$State$OnViewCustomerCommand extends ViewCommand {
    public final Customer.Set2 customer;

    public CustomersView$$State$OnViewCustomerCommand(Customer.Set2 customer) {
        // SkipStrategy: the command is not stored, so a view attaching afterwards never receives
        // it.
        super("onViewCustomer", SkipStrategy.class);
        this.customer = customer;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((CustomersView) mvpView).onViewCustomer(this.customer);
    }
}
