/*
 * Holds one corporate customer under the fixed tag "setData" and passes it to the view's setData
 * when applied. Because the strategy is AddToEndSingleStrategy, the command stays in the view
 * state for a view that attaches later.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.customer.CustomerCorporate;

/**
 * The corporate customer editor's setData: the customer being edited fills the form (the latest one replaces earlier ones).
 */
public final class EditCustomerCorporateView$$State$SetDataCommand extends ViewCommand {
    /**
     * Stored as the reference given and handed to setData unchanged.
     */
    public final CustomerCorporate.Set1 customerCorporate;

    public EditCustomerCorporateView$$State$SetDataCommand(CustomerCorporate.Set1 customerCorporate) {
        super("setData", AddToEndSingleStrategy.class);
        this.customerCorporate = customerCorporate;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((EditCustomerCorporateView) mvpView).setData(customerCorporate);
    }
}
