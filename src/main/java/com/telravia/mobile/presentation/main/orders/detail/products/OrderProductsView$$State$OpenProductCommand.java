/*
 * Holds one product and a classId, and on apply forwards the product to whichever of the view's
 * two navigation calls the classId picks, naming the command after that same call.
 */
package com.telravia.mobile.presentation.main.orders.detail.products;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telravia.mobile.model.order.product.OrderProduct;

/**
 * A recorded navigation to a product of OrderProductsView$$State, run once: classId 0 opens the
 * product (openProduct), 1 opens its long-press sheet (navigateToLongClickProduct).
 */
public final class OrderProductsView$$State$OpenProductCommand extends ViewCommand<OrderProductsView> {
    public final OrderProduct product;
    public final int classId;

    public OrderProductsView$$State$OpenProductCommand(OrderProduct product, int classId) {
        // Any classId other than 0 takes the navigateToLongClickProduct branch here and in apply,
        // so the name and the call stay in step.
        super(classId == 0 ? "openProduct" : "navigateToLongClickProduct", OneExecutionStateStrategy.class);
        this.product = product;
        this.classId = classId;
    }

    @Override
    public void apply(OrderProductsView view) {
        if (classId == 0) {
            view.openProduct(product);
        } else {
            view.navigateToLongClickProduct(product);
        }
    }
}
