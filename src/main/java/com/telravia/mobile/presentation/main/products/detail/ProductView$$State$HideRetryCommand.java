/*
 * ViewCommand named "hideRetry" whose apply dispatches to one of four view types by classId. The
 * no-argument constructor gives id 1 with SkipStrategy and makes apply call navigateUp on a
 * CustomerAddressView. The int, GeneratedCodeHelpers and Object overloads give ids 2, 3 and 0 with
 * AddToEndStrategy. No argument value is stored, so callers pass a typed null and only its static
 * type matters. apply casts without checking, so a command must be applied only to the view type
 * its id names, or a ClassCastException follows.
 */
package com.telravia.mobile.presentation.main.products.detail;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressView;
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusView;
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesView;

/**
 * One command class serves several views. The constructor chosen sets classId and the
 * strategy, and apply routes on that id.
 */
public final class ProductView$$State$HideRetryCommand extends ViewCommand {
    /**
     * 0 means ProductView, 1 CustomerAddressView, 2 OrderStatusView, and any other value
     * OfferPricesView.
     */
    public final int classId;

    public ProductView$$State$HideRetryCommand() {
        // With Moxy's SkipStrategy the command is not kept in the queue, so views that attach
        // later never receive it.
        super("hideRetry", SkipStrategy.class);
        this.classId = 1;
    }

    @Override
    public final void apply(MvpView view) {
        switch (this.classId) {
            case 0:
                ((ProductView) view).hideRetry();
                return;
            case 1:
                ((CustomerAddressView) view).navigateUp();
                return;
            case 2:
                ((OrderStatusView) view).hideRetry();
                return;
            // Covers id 3 and any id not listed above.
            default:
                ((OfferPricesView) view).hideRetry();
                return;
        }
    }

    public ProductView$$State$HideRetryCommand(int i) {
        // AddToEndStrategy appends the command to the queue, so it is replayed to views that
        // attach later.
        super("hideRetry", AddToEndStrategy.class);
        this.classId = 2;
    }

    public ProductView$$State$HideRetryCommand(GeneratedCodeHelpers marker) {
        super("hideRetry", AddToEndStrategy.class);
        this.classId = 3;
    }

    public ProductView$$State$HideRetryCommand(Object marker) {
        super("hideRetry", AddToEndStrategy.class);
        this.classId = 0;
    }
}
