/*
 * Stands between a presenter and the attached ProductFilterView instances. Each call builds a
 * command object describing it and records it in the ViewCommands queue through beforeApply, so
 * the Moxy state can replay it to views that attach later. It then forwards the call to every
 * attached view and reports the command through afterApply. With no view attached, a method
 * returns right after beforeApply, so the command is recorded but afterApply is never called for
 * it. Several methods share one command class and differ only in the integer or the extra argument
 * passed to its constructor.
 */
package com.telravia.mobile.presentation.main.products.filter;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State$ShowLoadingCommand;
import com.telravia.mobile.presentation.main.products.detail.ProductFilterShowLoadingMarker;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Iterator;
import java.util.List;

public final class ProductFilterView$$State extends AppMvpViewState implements ProductFilterView {

    @Override
    public final void pickCurrencyRange(PickRangeArgs pickRangeArgs) {
        // This uses the same command class as pickRange; the 1 here versus the 0 there is the only
        // thing that tells the two calls apart.
        ProductFilterView$$State$PickRangeCommand command =
                new ProductFilterView$$State$PickRangeCommand(pickRangeArgs, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the same arguments, in the iteration order of mViews.
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).pickCurrencyRange(pickRangeArgs);
        }
        // afterApply is reached only once each attached view has handled the call, so an exception
        // thrown by a view skips it.
        viewCommands.afterApply(command);
    }

    @Override
    public final void pickRange(PickRangeArgs pickRangeArgs) {
        ProductFilterView$$State$PickRangeCommand command =
                new ProductFilterView$$State$PickRangeCommand(pickRangeArgs, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).pickRange(pickRangeArgs);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setCount(int count, boolean flag) {
        // The count and the flag both go into the command as given, with no range check on the
        // count.
        ProductFilterView$$State$SetCountCommand command =
                new ProductFilterView$$State$SetCountCommand(count, flag);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).setCount(count, flag);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setFilterControlText(String text) {
        // The text travels in a command of the ExtrasView state's retry type, with null as the
        // second constructor argument. The views still receive setFilterControlText.
        ExtrasView$$State$ShowRetryCommand command =
                new ExtrasView$$State$ShowRetryCommand(text, (Object) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).setFilterControlText(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setFilterData(ProductFilter productFilter) {
        // SetResultCommand is shared by seven methods and told apart only by the integer: 0
        // setResult, 1 setFilterData, 2 showPriceTypes, 3 showProductGroup, 4 showStoreCities, 5
        // showStoreRegions, 6 showStores.
        ProductFilterView$$State$SetResultCommand command =
                new ProductFilterView$$State$SetResultCommand(productFilter, 1);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).setFilterData(productFilter);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setResult(ProductFilter productFilter) {
        ProductFilterView$$State$SetResultCommand command =
                new ProductFilterView$$State$SetResultCommand(productFilter, 0);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).setResult(productFilter);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading(boolean loading) {
        // The loading flag is wrapped in a command type from the product detail view's state, with
        // a null marker as the second argument.
        ProductView$$State$ShowLoadingCommand command =
                new ProductView$$State$ShowLoadingCommand(loading, (ProductFilterShowLoadingMarker) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).showLoading(loading);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showPriceTypes(ProductFilter productFilter) {
        ProductFilterView$$State$SetResultCommand command =
                new ProductFilterView$$State$SetResultCommand(productFilter, 2);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).showPriceTypes(productFilter);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProductGroup(ProductFilter productFilter) {
        ProductFilterView$$State$SetResultCommand command =
                new ProductFilterView$$State$SetResultCommand(productFilter, 3);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).showProductGroup(productFilter);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showSites(ProductFilter productFilter, List sites) {
        // The filter and the sites list go into one command. The list is passed on as given, with
        // no copy or null check in this method.
        ProductsView$$State$ShowToastCommand command =
                new ProductsView$$State$ShowToastCommand(productFilter, sites);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).showSites(productFilter, sites);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showStoreCities(ProductFilter productFilter) {
        ProductFilterView$$State$SetResultCommand command =
                new ProductFilterView$$State$SetResultCommand(productFilter, 4);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).showStoreCities(productFilter);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showStoreRegions(ProductFilter productFilter) {
        ProductFilterView$$State$SetResultCommand command =
                new ProductFilterView$$State$SetResultCommand(productFilter, 5);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).showStoreRegions(productFilter);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showStores(ProductFilter productFilter) {
        // Kind 6 is the highest value this class passes to SetResultCommand.
        ProductFilterView$$State$SetResultCommand command =
                new ProductFilterView$$State$SetResultCommand(productFilter, 6);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();
        while (iterator.hasNext()) {
            ((ProductFilterView) iterator.next()).showStores(productFilter);
        }
        // Views that attached before the call have all handled showStores by this point.
        viewCommands.afterApply(command);
    }
}
