/*
 * Queues the editor's updatePhones call in the Moxy view state with the customer whose phone rows
 * are redrawn. AddToEndSingleStrategy keeps it in the history for a view that attaches later.
 */
package com.telravia.mobile.presentation.main.customers.detail.edit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.customer.Customer;

/**
 * The customer editor's updatePhones: the phone rows are redrawn from the customer.
 */
public final class EditCustomerView$$State$UpdatePhonesCommand extends ViewCommand {
    /**
     * The same object reaches the view on every replay, so the phone rows follow the customer as
     * it is when apply runs.
     */
    public final Customer.Set1 customer;

    public EditCustomerView$$State$UpdatePhonesCommand(Customer.Set1 customer) {
        super("updatePhones", AddToEndSingleStrategy.class);
        this.customer = customer;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((EditCustomerView) mvpView).updatePhones(customer);
    }
}
