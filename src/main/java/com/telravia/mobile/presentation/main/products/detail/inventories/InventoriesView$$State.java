/*
 * Moxy view state standing between InventoriesPresenter and its views. Every method wraps its
 * arguments in a command object and passes it to ViewCommands.beforeApply. If views are attached,
 * it then calls the same method on each one and reports afterApply. With no view attached the
 * method returns right after beforeApply and leaves the command to the queue, which is how calls
 * made from the presenter's constructor reach a view that attaches later. Command classes are
 * shared with other screens and are told apart by an int or by a typed null marker argument.
 */
package com.telravia.mobile.presentation.main.products.detail.inventories;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.extras.InventoriesShowRetryMarker;
import com.telravia.mobile.presentation.main.extras.SetInventoriesMarker;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;
import com.telravia.mobile.presentation.main.products.ShowToastCommandMarker0;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Iterator;
import java.util.List;

public final class InventoriesView$$State extends AppMvpViewState<InventoriesView> implements InventoriesView {

    @Override // com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView
    public final void hideRetry() {
        // The int is what tells these commands apart: 0 here, 1 for initialize and 2 for
        // navigateUp.
        InventoriesView$$State$HideRetryCommand hideRetryCommand = new InventoriesView$$State$HideRetryCommand(0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(hideRetryCommand);
        // Returning here skips afterApply; the command stays as beforeApply left it.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the call, in mViews iteration order.
        Iterator<InventoriesView> iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().hideRetry();
        }
        // afterApply runs once, after every attached view has handled the call.
        viewCommands.afterApply(hideRetryCommand);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView
    public final void initialize() {
        // Same command class as hideRetry, selected by 1.
        InventoriesView$$State$HideRetryCommand hideRetryCommand = new InventoriesView$$State$HideRetryCommand(1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(hideRetryCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<InventoriesView> iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().initialize();
        }
        viewCommands.afterApply(hideRetryCommand);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView
    public final void navigateUp() {
        // Selected by 2; as with the other methods, a call made with no view attached stops after
        // beforeApply.
        InventoriesView$$State$HideRetryCommand hideRetryCommand = new InventoriesView$$State$HideRetryCommand(2);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(hideRetryCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<InventoriesView> iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().navigateUp();
        }
        viewCommands.afterApply(hideRetryCommand);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView
    public final void setInventories(List list) {
        // The null cast to SetInventoriesMarker picks the list constructor of a class that
        // showRetry also uses, with a different marker.
        ExtrasView$$State$ShowRetryCommand setInventoriesCommand = new ExtrasView$$State$ShowRetryCommand(list,
                (SetInventoriesMarker) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(setInventoriesCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<InventoriesView> iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            // Every attached view receives the same list instance.
            iterator.next().setInventories(list);
        }
        viewCommands.afterApply(setInventoriesCommand);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView
    public final void setInventoriesState(boolean z) {
        // ShowLoadingCommand carries the flag plus an int: 0 for showLoading, 1 here, 2 for
        // showBottomBlock.
        InventoriesView$$State$ShowLoadingCommand setInventoriesStateCommand = new InventoriesView$$State$ShowLoadingCommand(z, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(setInventoriesStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<InventoriesView> iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().setInventoriesState(z);
        }
        viewCommands.afterApply(setInventoriesStateCommand);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView
    public final void setResult(OrderProduct orderProduct) {
        // The single-argument constructor of the same shared class builds the result command.
        ExtrasView$$State$ShowRetryCommand setResultCommand = new ExtrasView$$State$ShowRetryCommand(orderProduct);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(setResultCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<InventoriesView> iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().setResult(orderProduct);
        }
        viewCommands.afterApply(setResultCommand);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView
    public final void showBottomBlock(boolean z) {
        // The int 2 picks showBottomBlock, which the presenter sends false from initialize and
        // true once stores arrive.
        InventoriesView$$State$ShowLoadingCommand showBottomBlockCommand = new InventoriesView$$State$ShowLoadingCommand(z, 2);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showBottomBlockCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<InventoriesView> iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showBottomBlock(z);
        }
        viewCommands.afterApply(showBottomBlockCommand);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView
    public final void showLoading(boolean z) {
        // The int 0 picks showLoading; the presenter sends true from initialize and false from
        // each observer.
        InventoriesView$$State$ShowLoadingCommand showLoadingCommand = new InventoriesView$$State$ShowLoadingCommand(z, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<InventoriesView> iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showLoading(z);
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView
    public final void showRetry(CharSequence charSequence) {
        // The null InventoriesShowRetryMarker cast selects the text constructor, separate from the
        // list one that setInventories uses.
        ExtrasView$$State$ShowRetryCommand showRetryCommand = new ExtrasView$$State$ShowRetryCommand(charSequence,
                (InventoriesShowRetryMarker) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showRetryCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<InventoriesView> iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showRetry(charSequence);
        }
        viewCommands.afterApply(showRetryCommand);
    }

    @Override // com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView
    public final void showToast(Toast.Action action, CharSequence charSequence) {
        // The toast command class comes from the products screen; the null ShowToastCommandMarker0
        // only selects its constructor.
        ProductsView$$State$ShowToastCommand showToastCommand = new ProductsView$$State$ShowToastCommand(action, charSequence,
                (ShowToastCommandMarker0) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showToastCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<InventoriesView> iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().showToast(action, charSequence);
        }
        // As in every method here, afterApply is reached only when the method did not return early
        // for lack of a view.
        viewCommands.afterApply(showToastCommand);
    }
}
