/*
 * Queues a two-flag list call for replay to a later-attached view; the kind fixed at construction
 * picks the command name and, in apply, which view type the view is cast to.
 */
package com.telravia.mobile.presentation.main.extras;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.telravia.mobile.presentation.main.customers.CustomersView;

/**
 * One command class for the two-flag list commands: kind 0 is ExtrasView.showLoadingMore, kind 1
 * CustomersView.showLoadingMore and kind 2 CustomersView.showNotFound. AddToEndStrategy keeps each
 * call queued, so a reattached view replays them in order.
 */
public final class ExtrasView$$State$ShowLoadingMoreCommand extends ViewCommand {
    public final int commandKind;
    public final boolean first;
    public final boolean second;

    public ExtrasView$$State$ShowLoadingMoreCommand(boolean isLoading, boolean isError) {
        // The two-argument form is always the ExtrasView call, kind 0.
        this(isLoading, isError, 0);
    }

    public ExtrasView$$State$ShowLoadingMoreCommand(boolean first, boolean second, int commandKind) {
        // Only kind 2 is named showNotFound; kinds 0 and 1 share the name showLoadingMore.
        super(commandKind == 2 ? "showNotFound" : "showLoadingMore", AddToEndStrategy.class);
        this.commandKind = commandKind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void apply(MvpView view) {
        switch (this.commandKind) {
            case 0:
                ((ExtrasView) view).showLoadingMore(this.first, this.second);
                return;
            case 1:
                ((CustomersView) view).showLoadingMore(this.first, this.second);
                return;
            // Any kind other than 0 or 1 lands here, not just 2; a view of the wrong type for its
            // kind throws ClassCastException.
            default:
                ((CustomersView) view).showNotFound(this.first, this.second);
                return;
        }
    }
}
