/*
 * View-state proxy that the presenter calls in place of the real ProductView. Each method wraps
 * its arguments in a command and passes it to mViewCommands.beforeApply; then, if a view is
 * attached, it calls the same method on every attached view and ends with afterApply. With no view
 * attached the method returns right after beforeApply, so the command is still recorded under its
 * strategy but afterApply is skipped. Commands shared with other screens are built with a typed
 * null second argument, which selects the overload meant for this view.
 */
package com.telravia.mobile.presentation.main.products.detail;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.telravia.mobile.model.offer.Offer;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.product.Product;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.extras.ProductShowRetryMarker;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;
import com.telravia.mobile.presentation.main.products.ShowToastCommandMarker3;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public final class ProductView$$State extends AppMvpViewState implements ProductView {
    @Override // com.telravia.mobile.presentation.main.products.detail.ProductView
    public final void hideRetry() {
        // The (Object) cast matters. An uncast null would pick the
        // GeneratedCodeHelpers overload, id 3, and apply would cast the view to
        // OfferPricesView.
        ProductView$$State$HideRetryCommand command = new ProductView$$State$HideRetryCommand((Object) null);
        ViewCommands viewCommands = this.mViewCommands;
        // beforeApply runs before the no-view check, so the command is recorded under its strategy
        // even while nothing is attached and can be replayed on attach.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Attached views are called directly; the command is not applied here and only serves the
        // queue for later replay.
        for (ProductView productView : (Set<ProductView>) this.mViews) {
            productView.hideRetry();
        }
        // afterApply runs only after every attached view has been called, letting the strategy
        // update the queue after delivery.
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.ProductView
    public final void openOffers(Product.Set1 product) {
        // Same record-then-deliver flow as hideRetry, carrying the product whose offers should be
        // opened.
        ProductView$$State$OpenOffersCommand command = new ProductView$$State$OpenOffersCommand(product);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductView productView : (Set<ProductView>) this.mViews) {
            productView.openOffers(product);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.ProductView
    public final void setData(Order.Set1 order, OrderProduct orderProduct, Product.Set1 product, Offer.Set1 offer) {
        ProductView$$State$SetDataCommand command = new ProductView$$State$SetDataCommand(order, orderProduct, product, offer);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductView productView : (Set<ProductView>) this.mViews) {
            // Every attached view receives the same four references; order and orderProduct may be
            // null when the presenter had none.
            productView.setData(order, orderProduct, product, offer);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.ProductView
    public final void showInventories(Order.Set1 order, Offer.Set1 offer, String text) {
        // The order, offer and text are kept in the command, so a view that attaches later gets
        // the same inventories call.
        ProductView$$State$ShowInventoriesCommand command = new ProductView$$State$ShowInventoriesCommand(order, offer, text);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductView productView : (Set<ProductView>) this.mViews) {
            productView.showInventories(order, offer, text);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.ProductView
    public final void showLoading(boolean show) {
        // The typed null selects classId 0, so a replayed command calls ProductView.showLoading.
        ProductView$$State$ShowLoadingCommand command = new ProductView$$State$ShowLoadingCommand(show, (ProductShowLoadingMarker) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductView productView : (Set<ProductView>) this.mViews) {
            productView.showLoading(show);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.ProductView
    public final void showRetry(CharSequence message) {
        // The ProductShowRetryMarker cast fixes which constructor overload of the shared retry
        // command is chosen.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(message, (ProductShowRetryMarker) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductView productView : (Set<ProductView>) this.mViews) {
            productView.showRetry(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showToast(Toast.Action action, CharSequence message) {
        // The ShowToastCommandMarker3 cast fixes which constructor overload of the shared toast
        // command is chosen.
        ProductsView$$State$ShowToastCommand command = new ProductsView$$State$ShowToastCommand(action, message, (ShowToastCommandMarker3) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductView productView : (Set<ProductView>) this.mViews) {
            productView.showToast(action, message);
        }
        viewCommands.afterApply(command);
    }
}
