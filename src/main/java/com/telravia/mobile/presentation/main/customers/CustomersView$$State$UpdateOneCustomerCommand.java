/*
 * Sends one changed customer to CustomersView.updateOneCustomer, only to the views attached at
 * call time.
 */
package com.telravia.mobile.presentation.main.customers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.customer.Customer;

public final class CustomersView$$State$UpdateOneCustomerCommand extends ViewCommand {
    public final Customer.Set2 customer;

    public CustomersView$$State$UpdateOneCustomerCommand(Customer.Set2 customer) {
        // SkipStrategy: nothing is queued, so a view attaching after this call misses the update.
        super("updateOneCustomer", SkipStrategy.class);
        this.customer = customer;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((CustomersView) mvpView).updateOneCustomer(this.customer);
    }
}
