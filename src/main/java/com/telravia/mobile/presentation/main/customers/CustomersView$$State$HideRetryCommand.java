/*
 * Replays one of two argument-free CustomersView calls chosen by an int code: code 0 calls
 * hideRetry and any other code calls clearCustomerCollection. Both are recorded under the tag
 * hideRetry with AddToEndStrategy, so either one is queued and replayed under that same name.
 */
package com.telravia.mobile.presentation.main.customers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public final class CustomersView$$State$HideRetryCommand extends ViewCommand {
    // 0 hides the retry view, any other value clears the customer collection
    public final int commandType;

    public CustomersView$$State$HideRetryCommand(int commandType) {
        super("hideRetry", AddToEndStrategy.class);
        this.commandType = commandType;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        int i = this.commandType;
        // Both outer branches switch again on the same value and reach the same two calls, so only
        // "is the code 0" matters; codes 1 and 7 both clear the collection.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        ((CustomersView) mvpView).hideRetry();
                        return;
                    default:
                        ((CustomersView) mvpView).clearCustomerCollection();
                        return;
                }
            default:
                switch (i) {
                    case 0:
                        ((CustomersView) mvpView).hideRetry();
                        return;
                    default:
                        ((CustomersView) mvpView).clearCustomerCollection();
                        return;
                }
        }
    }
}
