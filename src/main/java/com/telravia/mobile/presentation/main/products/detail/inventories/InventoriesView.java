package com.telravia.mobile.presentation.main.products.detail.inventories;

import com.telravia.mobile.model.offer.Inventory;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.presentation.app.moxy.LoadDataView;
import com.telravia.mobile.presentation.app.moxy.RetryView;
import com.telravia.mobile.presentation.app.moxy.ToastView;

import java.util.List;

/**
 * Screen contract for an offer's stock by store. InventoriesView$$State implements it by
 * recording each call as a command before forwarding it.
 */
public interface InventoriesView extends LoadDataView, ToastView, RetryView {

    void initialize();

    void setInventories(List<Inventory> inventories);

    void setInventoriesState(boolean isEnabled);

    void showBottomBlock(boolean isVisible);

    void setResult(OrderProduct orderProduct);

    void navigateUp();
}
