package com.telravia.mobile.presentation.main.customers;

import com.telravia.mobile.presentation.main.customers.filter.IntervalDateSupplier;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterView;

/**
 * Two kinds of call share this class. customerId is typed Object so it can hold either a String or
 * an IntervalDateSupplier, and apply casts it back according to commandType.
 */
public final class CustomersView$$State$ShowCustomerLoadingCommand extends ViewCommand {
    // 0 shows customer loading, 1 picks a date range on the customer filter view
    public final int commandType;
    public final Object customerId;
    public final boolean loading;

    /**
     * AddToEndStrategy, so per-customer loading flags are replayed in call order on reattach.
     */
    public CustomersView$$State$ShowCustomerLoadingCommand(String customerId, boolean loading) {
        super("showCustomerLoading", AddToEndStrategy.class);
        this.commandType = 0;
        this.customerId = customerId;
        this.loading = loading;
    }

    /**
     * SkipStrategy, so the date-range pick reaches only views attached at call time.
     */
    public CustomersView$$State$ShowCustomerLoadingCommand(IntervalDateSupplier actor, boolean loading) {
        super("pickRangeDate", SkipStrategy.class);
        this.commandType = 1;
        this.customerId = actor;
        this.loading = loading;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        boolean loading = this.loading;
        Object customerId = this.customerId;
        switch (this.commandType) {
            case 0:
                ((CustomersView) mvpView).showCustomerLoading((String) customerId, loading);
                return;
            // Any code other than 0 casts the view to CustomerFilterView; queued on a
            // CustomersView, this throws ClassCastException.
            default:
                ((CustomerFilterView) mvpView).pickRangeDate((IntervalDateSupplier) customerId, loading);
                return;
        }
    }
}
