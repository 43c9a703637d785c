/*
 * Queues the editor's setData call in the Moxy view state, so the customer can be replayed to a
 * view that attaches later.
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
 * The customer editor's setData: the customer being edited fills the form (the latest one replaces earlier ones).
 */
public final class EditCustomerView$$State$SetDataCommand extends ViewCommand {
    /**
     * The view receives this same object on every replay, so it sees the customer as it is when
     * apply runs.
     */
    public final Customer.Set1 customer;

    public EditCustomerView$$State$SetDataCommand(Customer.Set1 customer) {
        // Tag and strategy are fixed here, unlike the numbered commands of this screen.
        super("setData", AddToEndSingleStrategy.class);
        this.customer = customer;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((EditCustomerView) mvpView).setData(customer);
    }
}
