/*
 * Records and forwards every call made to the customer filter screen's view, in the Moxy
 * view-state manner. Each method wraps its arguments in a command object and passes it to
 * mViewCommands.beforeApply. It stops there if no view is attached; otherwise it calls the same
 * method on every view in mViews and then passes the command to afterApply. Because beforeApply
 * runs ahead of the attached-view check, a call made with no view attached still reaches the
 * command queue, while afterApply is skipped. Several command classes are shared with other
 * screens' states and are told apart by an extra int argument.
 */
package com.telravia.mobile.presentation.main.customers.filter;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;



import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;
import com.telravia.mobile.model.FilterWCustomFields;
import com.telravia.mobile.model.filter.CustomerFilter;
import com.telravia.mobile.presentation.main.customers.CustomersView$$State$ShowCustomerLoadingCommand;
import com.telravia.mobile.presentation.main.customers.CustomersView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.extras.ExtrasVM;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args;
import com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions.SubscriptionsPickerVM;
import com.telravia.mobile.presentation.main.extras.refactor.custom.tags.TagsPickerVM;
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterView$$State$SetCountCommand;
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State$ShowLoadingCommand;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

public final class CustomerFilterView$$State extends AppMvpViewState implements CustomerFilterView {
    @Override
    public final void buildFilters(List list) {
        // buildFilters, pickExtras, pickSubscriptions and pickTags all use the one-argument form
        // of this shared command class; Java picks the constructor overload from the static type
        // of the argument.
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(list);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // The cast is unchecked, so mViews is taken to hold only CustomerFilterView instances.
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            // Views get the call in the set's iteration order; if one view throws, the loop stops
            // and afterApply is never reached for this command.
            customerFilterView.buildFilters(list);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void pickCurrencyRange(PickRangeArgs pickRangeArgs) {
        // The trailing 1 is what separates this call from pickRange, which builds the same command
        // class with 0, so the two values must not be made equal.
        CustomerFilterView$$State$PickRangeCommand command = new CustomerFilterView$$State$PickRangeCommand(pickRangeArgs, 1);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.pickCurrencyRange(pickRangeArgs);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void pickCustomFieldDictionaryElement(Args args) {
        // Unlike pickExtras, this Args goes in with an extra 0, the same form that
        // setFilterControlText and setResult use.
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(args, 0);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.pickCustomFieldDictionaryElement(args);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void pickExtras(ExtrasVM.Args args) {
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(args);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.pickExtras(args);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void pickRange(PickRangeArgs pickRangeArgs) {
        // Built with 0, against 1 in pickCurrencyRange.
        CustomerFilterView$$State$PickRangeCommand command = new CustomerFilterView$$State$PickRangeCommand(pickRangeArgs, 0);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.pickRange(pickRangeArgs);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void pickRangeDate(IntervalDateSupplier simpleActor, boolean flag) {
        // Both the supplier and the flag go into one command, so they are recorded and forwarded
        // as a pair.
        CustomersView$$State$ShowCustomerLoadingCommand command = new CustomersView$$State$ShowCustomerLoadingCommand(simpleActor, flag);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.pickRangeDate(simpleActor, flag);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void pickSubscriptions(SubscriptionsPickerVM.SubscriptionPickerArgs args) {
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(args);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.pickSubscriptions(args);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void pickTags(TagsPickerVM.TagPickerArgs args) {
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(args);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.pickTags(args);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void setCount(int count) {
        // No range check is made, so zero or negative counts reach the queue and every view
        // unchanged.
        CustomerFilterView$$State$SetCountCommand command = new CustomerFilterView$$State$SetCountCommand(count);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.setCount(count);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void setFilterControlText(String text) {
        // Text goes in with the extra 0, like setResult and pickCustomFieldDictionaryElement.
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(text, 0);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.setFilterControlText(text);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void setFilterFullData(FilterWCustomFields filterWCustomFields, List list) {
        // The filter must really be a CustomerFilter; any other FilterWCustomFields throws
        // ClassCastException here, before anything is queued or forwarded.
        ProductsView$$State$ShowToastCommand command = new ProductsView$$State$ShowToastCommand((CustomerFilter) filterWCustomFields, list);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.setFilterFullData(filterWCustomFields, list);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void setResult(CustomerFilter customerFilter) {
        CustomersView$$State$ShowRetryCommand command = new CustomersView$$State$ShowRetryCommand(customerFilter, 0);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.setResult(customerFilter);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void settingsAreReady(Pair pair) {
        // The pair is raw, so nothing here checks the types it holds.
        CustomerFilterView$$State$SettingsAreReadyCommand command = new CustomerFilterView$$State$SettingsAreReadyCommand(pair);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.settingsAreReady(pair);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void showBoolean(String name, List list) {
        // This constructor takes the list first and the name second, the reverse of this method's
        // parameters.
        ProductsView$$State$ShowToastCommand command = new ProductsView$$State$ShowToastCommand(list, name);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.showBoolean(name, list);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void showFilterSettings() {
        // Built with 0, against 1 in showPreviewSettings.
        CustomerFilterView$$State$ShowFilterSettingsCommand command = new CustomerFilterView$$State$ShowFilterSettingsCommand(0);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.showFilterSettings();
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void showLoading(boolean isLoading) {
        // The flag goes in with an extra 0 to a command class shared with the product detail
        // state.
        ProductView$$State$ShowLoadingCommand command = new ProductView$$State$ShowLoadingCommand(isLoading, 0);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.showLoading(isLoading);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public final void showPreviewSettings() {
        // Built with 1, against 0 in showFilterSettings.
        CustomerFilterView$$State$ShowFilterSettingsCommand command = new CustomerFilterView$$State$ShowFilterSettingsCommand(1);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CustomerFilterView customerFilterView : (Set<CustomerFilterView>) this.mViews) {
            customerFilterView.showPreviewSettings();
        }
        this.mViewCommands.afterApply(command);
    }
}
