/*
 * Implements ProductsView as a Moxy view state. Each method wraps its arguments in a ViewCommand
 * and offers it to mViewCommands through beforeApply. It then calls the same method on each
 * ProductsView in mViews and finishes with afterApply. Several calls share one command class and
 * differ only by a kind number, and five are recorded through ExtrasView$$State$ShowRetryCommand
 * overloads picked by argument types. The command's strategy decides whether the call is kept in
 * mViewCommands and replayed to a view that attaches later.
 */
package com.telravia.mobile.presentation.main.products;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.extras.ProductsShowRetryMarker;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeVM;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;
import java.util.Set;

public final class ProductsView$$State extends AppMvpViewState implements ProductsView {

    @Override
    public final void clearProductCollection() {
        // Kind 1 of HideRetryCommand, queued with AddToEndStrategy.
        ProductsView$$State$HideRetryCommand command = new ProductsView$$State$HideRetryCommand(1);
        ViewCommands mViewCommands = this.mViewCommands;
        // beforeApply lets the strategy add the command to the queue before any view sees it, and
        // it runs even when no view is attached.
        mViewCommands.beforeApply(command);
        // With no view the method returns here: the call stays in the queue as its strategy
        // allows, and afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        // Forwards to each view directly rather than through command.apply, which is why mViews is
        // cast to Set<ProductsView>.
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.clearProductCollection();
        }
        // afterApply runs once, after all views have received the call, letting the strategy keep
        // or drop the command.
        mViewCommands.afterApply(command);
    }

    @Override
    public final void clearSearchText() {
        // Kind 2 carries SkipStrategy, so clearing the search text reaches the views present now
        // but is not stored for later ones.
        ProductsView$$State$HideRetryCommand command = new ProductsView$$State$HideRetryCommand(2);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.clearSearchText();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void hideRetry() {
        // Kind 0 of HideRetryCommand, queued with AddToEndStrategy.
        ProductsView$$State$HideRetryCommand command = new ProductsView$$State$HideRetryCommand(0);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.hideRetry();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void openFilters(ProductFilter productFilter, boolean withImages, Order.Set1 order) {
        // withImages is stored in the command's isAllProducts field, since both name the same
        // second argument of openFilters; with SkipStrategy the call reaches only views attached
        // at that moment.
        ProductsView$$State$OpenFiltersCommand command = new ProductsView$$State$OpenFiltersCommand(productFilter, withImages, order);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.openFilters(productFilter, withImages, order);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void openListByCategory(ProductFilter productFilter) {
        // The ProductFilter argument selects the matching ExtrasView$$State$ShowRetryCommand
        // overload, while the views still receive openListByCategory directly.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(productFilter);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.openListByCategory(productFilter);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void scanBarcode(ScanBarcodeVM.Args args) {
        // The ScanBarcodeVM.Args argument selects its own ExtrasView$$State$ShowRetryCommand
        // overload.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(args);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.scanBarcode(args);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void setFilterState(boolean isFilterApply) {
        // Kind 1 of ShowLoadingCommand: the flag lands in its show field, and apply routes it to
        // setFilterState.
        ProductsView$$State$ShowLoadingCommand command = new ProductsView$$State$ShowLoadingCommand(isFilterApply, 1);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.setFilterState(isFilterApply);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void setFragmentResult(Order.Set1 order) {
        // Stored with AddToEndStrategy, so the same Order.Set1 is delivered again to a view that
        // attaches later.
        ProductsView$$State$SetFragmentResultCommand command = new ProductsView$$State$SetFragmentResultCommand(order);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.setFragmentResult(order);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void setOrderProductCollection(List list) {
        // The cast on null only selects the (List, GeneratedCodeHelpers) constructor; no marker object
        // is passed.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(list, (GeneratedCodeHelpers) null);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.setOrderProductCollection(list);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void setProductGroups(List list) {
        // Keeps the group list by reference in the command, and AddToEndStrategy replays it.
        ProductsView$$State$SetProductGroupsCommand command = new ProductsView$$State$SetProductGroupsCommand(list);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.setProductGroups(list);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void setProductList(List list, int totalCount, PresentationSortingField sorting) {
        // All three values stay in one command, so replay calls setProductList with the same list,
        // count and sorting together.
        ProductsView$$State$SetProductListCommand command = new ProductsView$$State$SetProductListCommand(list, totalCount, sorting);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.setProductList(list, totalCount, sorting);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void setSearchQuery(String str) {
        // The literal 0 selects the (String, int) overload of ExtrasView$$State$ShowRetryCommand.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(str, 0);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.setSearchQuery(str);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void showBottomLoader(boolean isLoading) {
        // Kind 2 of ShowLoadingCommand, the only loading kind with SkipStrategy, so this state is
        // not replayed.
        ProductsView$$State$ShowLoadingCommand command = new ProductsView$$State$ShowLoadingCommand(isLoading, 2);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.showBottomLoader(isLoading);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void showCategoryLoading(boolean isLoading) {
        // Kind 3 falls to the default branch of ShowLoadingCommand.apply, which calls
        // showCategoryLoading.
        ProductsView$$State$ShowLoadingCommand command = new ProductsView$$State$ShowLoadingCommand(isLoading, 3);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.showCategoryLoading(isLoading);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void showLoading(boolean show) {
        // Kind 0 of ShowLoadingCommand, queued with AddToEndStrategy.
        ProductsView$$State$ShowLoadingCommand command = new ProductsView$$State$ShowLoadingCommand(show, 0);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.showLoading(show);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void showLoadingMore(boolean isLoading, boolean hasMore) {
        // Kind 1 of ShowNotFoundCommand; isLoading and hasMore travel in the fields named
        // isCollectionEmpty and createProduct, in the same order.
        ProductsView$$State$ShowNotFoundCommand command = new ProductsView$$State$ShowNotFoundCommand(isLoading, hasMore, 1);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.showLoadingMore(isLoading, hasMore);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void showNotFound(boolean isCollectionEmpty, boolean createProduct) {
        // Kind 0 of ShowNotFoundCommand, queued with AddToEndStrategy.
        ProductsView$$State$ShowNotFoundCommand command = new ProductsView$$State$ShowNotFoundCommand(isCollectionEmpty, createProduct, 0);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.showNotFound(isCollectionEmpty, createProduct);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void showRetry(CharSequence charSequence) {
        // The typed null only selects the (CharSequence, ProductsShowRetryMarker) constructor.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(charSequence, (ProductsShowRetryMarker) null);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.showRetry(charSequence);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public final void showToast(Toast.Action action, CharSequence charSequence) {
        // The null cast to ShowToastCommandMarker1 selects kind 0, whose apply calls
        // ProductsView.showToast; an untyped null would match several marker overloads and fail to
        // compile.
        ProductsView$$State$ShowToastCommand command = new ProductsView$$State$ShowToastCommand(action, charSequence, (ShowToastCommandMarker1) null);
        ViewCommands mViewCommands = this.mViewCommands;
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductsView productsView : (Set<ProductsView>) mViews) {
            productsView.showToast(action, charSequence);
        }
        mViewCommands.afterApply(command);
    }
}
