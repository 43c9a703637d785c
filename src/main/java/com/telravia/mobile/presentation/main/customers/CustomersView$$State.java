/*
 * Stands between a presenter and the customer list views it drives. Each CustomersView method
 * wraps its arguments in a command, hands it to the shared queue in mViewCommands, forwards the
 * call to every attached view and then notifies the queue again. The command's strategy decides
 * whether it stays queued and is replayed to views attached later, so calls made while no view is
 * attached are kept only when that strategy stores them. Several calls reuse multi-purpose command
 * classes told apart by an int code, including classes belonging to the extras and products view
 * states.
 */
package com.telravia.mobile.presentation.main.customers;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.filter.CustomerFilter;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowLoadingMoreCommand;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;

import java.util.Iterator;
import java.util.List;

/**
 * mViewCommands, mViews and hasNotView come from the superclass chain; mViews can hold several
 * views, so each method loops over all of them.
 */
public final class CustomersView$$State extends AppMvpViewState implements CustomersView {
    @Override // com.telravia.mobile.presentation.main.customers.CustomersView
    public final void clearCustomerCollection() {
        // Code 1 of HideRetryCommand, so a replay calls clearCustomerCollection while the tag
        // still reads hideRetry.
        CustomersView$$State$HideRetryCommand command = new CustomersView$$State$HideRetryCommand(1);
        // beforeApply runs first so the strategy sees the command even when no view is attached
        // and the method returns early.
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Views get the call directly with the original arguments; the command object serves only
        // the queue.
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).clearCustomerCollection();
        }
        // afterApply runs only once at least one view has received the call; the early return
        // skips it.
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.app.moxy.RetryView
    public final void hideRetry() {
        // Same class as clearCustomerCollection but with code 0, so a replay calls hideRetry.
        CustomersView$$State$HideRetryCommand command = new CustomersView$$State$HideRetryCommand(0);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).hideRetry();
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.customers.CustomersView
    public final void onCustomerSelected(Customer.Set2 customer) {
        // Skip-strategy command: a selection made with no view attached is dropped, not queued.
        CustomersView$$State$OnCustomerSelectedCommand command = new CustomersView$$State$OnCustomerSelectedCommand(customer);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).onCustomerSelected(customer);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.customers.CustomersView
    public final void onViewCustomer(Customer.Set2 customer) {
        // Also skipped rather than queued when no view is attached.
        CustomersView$$State$OnViewCustomerCommand command = new CustomersView$$State$OnViewCustomerCommand(customer);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).onViewCustomer(customer);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.customers.CustomersView
    public final void removeCustomer(String id) {
        // A String argument binds to the code 1 constructor, so a replay calls removeCustomer on
        // CustomersView.
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(id);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).removeCustomer(id);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.customers.CustomersView
    public final void selectFilter(CustomerFilter filter) {
        // The CustomerFilter overload gives code 2, which apply(CustomersView) turns back into
        // selectFilter.
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(filter);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).selectFilter(filter);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.customers.CustomersView
    public final void setCustomerList(List customerList, int totalCount, List listOActivePreviewFields, PresentationSortingField sortingField) {
        // AddToEnd, so every list update is queued and a view attaching later receives each one in
        // call order.
        CustomersView$$State$SetCustomerListCommand command = new CustomersView$$State$SetCustomerListCommand(customerList, totalCount, listOActivePreviewFields, sortingField);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).setCustomerList(customerList, totalCount, listOActivePreviewFields, sortingField);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.customers.CustomersView
    public final void showCustomerLoading(String customerId, boolean isLoading) {
        // Uses the String overload, code 0. The IntervalDateSupplier overload belongs to the filter view.
        CustomersView$$State$ShowCustomerLoadingCommand command = new CustomersView$$State$ShowCustomerLoadingCommand(customerId, isLoading);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).showCustomerLoading(customerId, isLoading);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.customers.CustomersView
    public final void showLoadingMore(boolean scrollToBottom, boolean smooth) {
        // Reuses the extras view state's command class with the trailing 1; showNotFound builds
        // the same class with 2, so only that number separates the two commands.
        ExtrasView$$State$ShowLoadingMoreCommand command = new ExtrasView$$State$ShowLoadingMoreCommand(scrollToBottom, smooth, 1);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).showLoadingMore(scrollToBottom, smooth);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.customers.CustomersView
    public final void showNotFound(boolean smooth, boolean clearImmediately) {
        // Same command class as showLoadingMore, with the two flags in the same positions and code
        // 2.
        ExtrasView$$State$ShowLoadingMoreCommand command = new ExtrasView$$State$ShowLoadingMoreCommand(smooth, clearImmediately, 2);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).showNotFound(smooth, clearImmediately);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.app.moxy.RetryView
    public final void showRetry(CharSequence description) {
        // The static type CharSequence selects the code 0 constructor, so even a String passed in
        // here is recorded as showRetry and not as removeCustomer.
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(description);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).showRetry(description);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.app.moxy.ToastView
    public final void showToast(Toast.Action action, CharSequence message) {
        // The products view state's toast command class is reused unchanged for this view.
        ProductsView$$State$ShowToastCommand command = new ProductsView$$State$ShowToastCommand(action, message);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).showToast(action, message);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.customers.CustomersView
    public final void updateOneCustomer(Customer.Set2 customer) {
        // Skip strategy: a single-customer update made while no view is attached is not stored.
        CustomersView$$State$UpdateOneCustomerCommand command = new CustomersView$$State$UpdateOneCustomerCommand(customer);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((CustomersView) it.next()).updateOneCustomer(customer);
        }
        this.mViewCommands.afterApply(command);
    }
}
