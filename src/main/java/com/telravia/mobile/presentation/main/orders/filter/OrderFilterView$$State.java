/*
 * Records each call the presenter makes on the order filter view and forwards it to every attached
 * view. Each method wraps its arguments in a command object and hands it to the shared command
 * queue in mViewCommands through beforeApply. Then, only if at least one view is attached, it
 * calls the same method on each view in mViews before calling afterApply. Because beforeApply runs
 * before the attached-view check, a call made while no view is attached still reaches the queue,
 * and Moxy replays that queue to views that attach later. Every method follows this order and
 * differs only in its command class and arguments.
 */
package com.telravia.mobile.presentation.main.orders.filter;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.telravia.mobile.model.FilterWCustomFields;
import com.telravia.mobile.model.filter.OrderFilter;
import com.telravia.mobile.presentation.main.extras.ExtrasVM;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args;
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs;
import com.telravia.mobile.presentation.main.pick.pickrange.RangeWithRelativeDateArgs;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State$ShowLoadingCommand;
import com.telravia.mobile.presentation.main.products.detail.OrderFilterShowLoadingMarker;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

public final class OrderFilterView$$State extends AppMvpViewState implements OrderFilterView {
    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void buildFilters(List list) {
        // This command class is also built by navigateTo, pickCustomFieldDictionaryElement,
        // pickExtras, pickRangeDate and setFilterControlText, each with a different constructor
        // form. This form takes the list and a null second argument.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(list, (Object) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply, so the command has gone
        // through beforeApply only.
        if (hasNotView()) {
            return;
        }
        // mViews is cast to Set for iteration, and each attached view receives the call in the
        // set's iteration order.
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).buildFilters(list);
        }
        // afterApply runs only after the loop completes. If any view throws, the exception leaves
        // the method and afterApply is skipped.
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void navigateTo(Fragment fragment) {
        // The command holds a reference to the Fragment instance passed in, the same instance each
        // attached view receives.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(fragment);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).navigateTo(fragment);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void pickCurrencyRange(PickRangeArgs pickRangeArgs) {
        // pickRange, pickCurrencyRange and pickTimeRange build the same command class and differ
        // only in the integer passed with the args: 0, 1 and 2 respectively.
        OrderFilterView$$State$PickRangeCommand command = new OrderFilterView$$State$PickRangeCommand(pickRangeArgs, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).pickCurrencyRange(pickRangeArgs);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void pickCustomFieldDictionaryElement(Args args) {
        // The dictionary args here and the extras args in pickExtras both go into the same command
        // class with a second argument of 0.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(args, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).pickCustomFieldDictionaryElement(args);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void pickExtras(ExtrasVM.Args extrasArgs) {
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(extrasArgs, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).pickExtras(extrasArgs);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void pickRange(PickRangeArgs pickRangeArgs) {
        // The integer 0 is what separates this call from pickCurrencyRange (1) and pickTimeRange
        // (2), which share this command class.
        OrderFilterView$$State$PickRangeCommand command = new OrderFilterView$$State$PickRangeCommand(pickRangeArgs, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).pickRange(pickRangeArgs);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void pickRangeDate(RangeWithRelativeDateArgs rangeWithRelativeDateArgs) {
        // The date-range args are the command's only constructor argument here, a different form
        // from the list-and-null form in buildFilters.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(rangeWithRelativeDateArgs);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).pickRangeDate(rangeWithRelativeDateArgs);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void pickTimeRange(PickRangeArgs pickRangeArgs) {
        // The integer 2 separates this call from the other two range methods that use this command
        // class.
        OrderFilterView$$State$PickRangeCommand command = new OrderFilterView$$State$PickRangeCommand(pickRangeArgs, 2);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).pickTimeRange(pickRangeArgs);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void setCount(int i) {
        // The count is passed as a primitive int with a second argument of 0. Zero or negative
        // values go through unchanged, because nothing here checks them.
        OrderFilterView$$State$SetCountCommand command = new OrderFilterView$$State$SetCountCommand(i, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).setCount(i);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void setFilterControlText(String str) {
        // A null string is stored and forwarded as is, because nothing here checks it.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(str);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).setFilterControlText(str);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void setFilterFullData(FilterWCustomFields filterWCustomFields, List list) {
        // The cast requires an OrderFilter. Any other FilterWCustomFields subtype throws
        // ClassCastException here, before the command is built or any view is called.
        OrderFilter orderFilter = (OrderFilter) filterWCustomFields;
        // The command receives the cast filter and the list. Each view then gets that cast filter,
        // which is the same reference as the argument.
        ProductsView$$State$ShowToastCommand command = new ProductsView$$State$ShowToastCommand(orderFilter, list);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).setFilterFullData(orderFilter, list);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void setResult(OrderFilter orderFilter) {
        // setResult and showStatuses both use this command class, with 0 here and 1 in
        // showStatuses.
        OrderFilterView$$State$SetResultCommand command = new OrderFilterView$$State$SetResultCommand(orderFilter, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).setResult(orderFilter);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void settingsAreReady(Pair pair) {
        // The Pair is stored whole, and each view receives the same Pair without unpacking.
        OrderFilterView$$State$SettingsAreReadyCommand command = new OrderFilterView$$State$SettingsAreReadyCommand(pair);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).settingsAreReady(pair);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void showBoolean(String str, List list) {
        // The argument order differs: the command takes the list first, then the string, then
        // null, while the view method takes the string first.
        ProductsView$$State$ShowToastCommand command = new ProductsView$$State$ShowToastCommand(list, str, null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).showBoolean(str, list);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void showFilterSettings() {
        // showFilterSettings and showPreviewSettings share this command class. Their only argument
        // is the integer, 0 here and 1 for the preview call.
        OrderFilterView$$State$ShowFilterSettingsCommand command = new OrderFilterView$$State$ShowFilterSettingsCommand(0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).showFilterSettings();
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void showLoading(boolean z) {
        // The null is cast to OrderFilterShowLoadingMarker, which fixes which constructor
        // signature this call matches. The loading flag is the only real value stored.
        ProductView$$State$ShowLoadingCommand command = new ProductView$$State$ShowLoadingCommand(z, (OrderFilterShowLoadingMarker) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).showLoading(z);
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void showPreviewSettings() {
        // The integer 1 separates the preview call from showFilterSettings, which builds the same
        // command with 0.
        OrderFilterView$$State$ShowFilterSettingsCommand command = new OrderFilterView$$State$ShowFilterSettingsCommand(1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).showPreviewSettings();
        }
        viewCommands.afterApply(command);
    }

    @Override // com.telravia.mobile.presentation.main.orders.filter.OrderFilterView
    public final void showStatuses(OrderFilter orderFilter) {
        // The integer 1 separates this call from setResult, which wraps an OrderFilter in the same
        // command class with 0.
        OrderFilterView$$State$SetResultCommand command = new OrderFilterView$$State$SetResultCommand(orderFilter, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = ((Set) this.mViews).iterator();
        while (it.hasNext()) {
            ((OrderFilterView) it.next()).showStatuses(orderFilter);
        }
        viewCommands.afterApply(command);
    }
}
