/*
 * Records a full customer-list update for CustomersView with AddToEndStrategy, so each call is
 * appended to the command queue and replayed in order to a view that attaches later.
 */
package com.telravia.mobile.presentation.main.customers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;

import java.util.List;

public final class CustomersView$$State$SetCustomerListCommand extends ViewCommand {
    public final List listOActivePreviewFields;
    public final List orderList;
    public final PresentationSortingField sorting;
    public final int totalCount;

    /**
     * Parameter order here differs from the field declaration order but matches setCustomerList,
     * and apply passes the fields back in that same order: list, total count, preview fields,
     * sorting.
     */
    public CustomersView$$State$SetCustomerListCommand(List orderList, int totalCount, List listOActivePreviewFields, PresentationSortingField sorting) {
        super("setCustomerList", AddToEndStrategy.class);
        this.orderList = orderList;
        this.totalCount = totalCount;
        this.listOActivePreviewFields = listOActivePreviewFields;
        this.sorting = sorting;
    }

    @Override // com.arellomobile.mvp.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        ((CustomersView) mvpView).setCustomerList(this.orderList, this.totalCount, this.listOActivePreviewFields, this.sorting);
    }
}
