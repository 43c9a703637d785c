package com.telravia.mobile.presentation.main.orders.detail.products;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * A recorded one-off call of OrderProductsView$$State without arguments, run once: classId 0
 * hands the order back (setResult), 1 tells that a product was taken out (showToastForDeletedItem).
 */
public final class OrderProductsView$$State$SetResultCommand extends ViewCommand<OrderProductsView> {
    public final int classId;

    public OrderProductsView$$State$SetResultCommand(int classId) {
        super(classId == 0 ? "setResult" : "showToastForDeletedItem", OneExecutionStateStrategy.class);
        this.classId = classId;
    }

    @Override
    public void apply(OrderProductsView view) {
        if (classId == 0) {
            view.setResult();
        } else {
            view.showToastForDeletedItem();
        }
    }
}
