/*
 * Drives the product list that picks products for an order. It holds the current filter, sorting
 * and order, plus a products connection that grows page by page. updateFilters is the central
 * reset: it stores the filter, clears paging state, the shown list and every pending subscription,
 * then reloads categories and the first page either at once or after a 400 ms timer. Paging goes
 * from loadProducts to the shared sorting helper and then to runQuery, whose GetProductsObserver
 * appends each page. Quantity changes and results from other screens, keyed by RequestKey
 * subtypes, update the order and recalculate its sums through updateDiscounts.
 */
package com.telravia.mobile.presentation.main.products;

import android.os.Bundle;

import com.arellomobile.mvp.MvpPresenter;
import com.telravia.core.android.fragment.FragmentResultGenericListener;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.data.repository.FilterRepositoryImpl;
import com.telravia.mobile.data.repository.OrderRepositoryImpl;
import com.telravia.mobile.data.repository.NewOrderCallable;
import com.telravia.mobile.data.repository.ProductRepositoryImpl;
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.domain.interactor.order.GetPriceForNewOrderProductUseCase;
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase;
import com.telravia.mobile.domain.interactor.order.UpdateOrderProductQuantityUseCase;
import com.telravia.mobile.domain.repository.FilterRepository;
import com.telravia.mobile.domain.repository.OrderRepository;
import com.telravia.mobile.domain.repository.ProductRepository;
import com.telravia.mobile.domain.repository.ReferenceRepository;
import com.telravia.mobile.domain.repository.SortingSettingsRepository;
import com.telravia.mobile.model.connection.Connection;
import com.telravia.mobile.model.connection.PageInfo;
import com.telravia.mobile.model.connection.ProductConnection;
import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.model.filter.ProductGroupFilter;
import com.telravia.mobile.model.filter.SavedFilterType;
import com.telravia.mobile.model.offer.Offer;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.order.OrderCalculateChangeSetResult;
import com.telravia.mobile.model.orderby.ProductOrderBy;
import com.telravia.mobile.model.product.ProductGroup;
import com.telravia.mobile.model.settings.SortingFieldOwner;
import com.telravia.mobile.presentation.main.pick.sorting.PresenterWSorting;
import com.telravia.mobile.presentation.main.pick.sorting.PresenterWSortingKt;
import com.telravia.mobile.presentation.main.pick.sorting.SortingObserver;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterFragment;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsPresenter extends MvpPresenter implements FragmentResultGenericListener, PresenterWSorting {
    /**
     * Read from the "args" parcelable; supplies the starting order, previous order, filter and
     * useProductShowSetting.
     */
    public final ProductsVM$Args args;
    /**
     * Only the latest sum calculation is observed; updateDiscounts disposes and replaces this
     * observer.
     */
    public ProductsPresenter$CalculateDiscountsObserver calculateDiscountsObserver;
    /**
     * The order being edited; while it is null, quantity changes are ignored.
     */
    public Order.Set1 order;
    /**
     * Fixed at construction and passed alongside the current order to every sum calculation.
     */
    public final Order.Set1 processedOrder;
    /**
     * Categories from the last successful group load; starts empty.
     */
    public List productGroups;
    public ProductsPresenter.GetProductGroupsObserver getProductGroupsObserver;
    public RequestKey$ProductGroupProducts productGroupProductsRequestKey;
    public ProductsPresenter$GetProductsObserver getProductsObserver;
    public final FilterRepository filterRepository;
    public ProductFilter filter;
    public final LogExceptionUseCase logExceptionUseCase;
    public RequestKey[] requestKeys;
    public final ReferenceRepository referenceRepository;
    public final OnCalculateOrderDiscountUseCase onCalculateOrderDiscountUseCase;
    public final OrderRepository orderRepository;
    public final ProductRepository productRepository;
    /**
     * Accumulates every loaded page and holds the page info with the next cursor; initialize
     * replaces it to restart paging.
     */
    public ProductConnection products;
    public SortingObserver sortingObserver;
    public final SortingSettingsRepository sortingSettingsRepository;
    /**
     * Holds the page, category and delay-timer subscriptions; updateFilters clears it and
     * onDestroy disposes it, but the discount observer is never added to it.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final ProductsVM productsVM;
    /**
     * Stays null until the sorting helper or a picked sorting sets it; GetProductsObserver
     * requires it to be set.
     */
    public PresentationSortingField sorting = null;
    /** Changes the order's quantities from the list's quantity buttons; it needs no other state. */
    public final UpdateOrderProductQuantityUseCase updateOrderProductQuantityUseCase =
            new UpdateOrderProductQuantityUseCase(new GetPriceForNewOrderProductUseCase());

    /**
     * bundle must hold the "args" parcelable; bundle2 is saved state and is null on a fresh start.
     */
    public ProductsPresenter(OnCalculateOrderDiscountUseCase onCalculateOrderDiscountUseCase, OrderRepository orderRepository, ProductRepository productRepository, FilterRepository filterRepository, LogExceptionUseCase logExceptionUseCase, SortingSettingsRepository sortingSettingsRepository, ReferenceRepository referenceRepository, Bundle bundle, Bundle bundle2, ProductsVM productsVM) {
        this.onCalculateOrderDiscountUseCase = onCalculateOrderDiscountUseCase;
        this.orderRepository = orderRepository;
        this.productRepository = productRepository;
        this.filterRepository = filterRepository;
        this.logExceptionUseCase = logExceptionUseCase;
        this.args = (ProductsVM$Args) bundle.getParcelable("args");
        this.sortingSettingsRepository = sortingSettingsRepository;
        this.referenceRepository = referenceRepository;
        this.productsVM = productsVM;
        this.productGroups = new ArrayList();
        this.calculateDiscountsObserver = null;
        // Makes products non-null from the start, even before updateFilters replaces it again.
        initialize();
        // On a fresh start, the order and filter come from args.
        if (bundle2 == null) {
            this.order = this.args.order;
            this.processedOrder = this.args.prevOrder;
            ProductFilter productFilter = this.args.filter;
            this.filter = productFilter;
            if (productFilter == null) {
                // Without a filter in args, the filter comes from the repository's current filter
                // through copyFilter, or is a new empty filter if there is none.
                ProductFilter value = ((FilterRepositoryImpl) filterRepository).productFilter.getValue();
                this.filter = value != null ? value.copyFilter() : new ProductFilter();
            }
            Order.Set1 currentOrder = this.order;
            // The order's site, when present, narrows the products to that site.
            if (currentOrder != null && currentOrder.getSite() != null) {
                this.filter.setSite(this.order.getSite());
            }
        } else {
            // After recreation, the order, previous order and filter come back from saved state
            // instead of args.
            this.order = (Order.Set1) bundle2.getParcelable("state.order");
            this.processedOrder = (Order.Set1) bundle2.getParcelable("state.processedOrder");
            this.filter = (ProductFilter) bundle2.getParcelable("state.filter");
        }
        // Both paths start loading at once, without the typing delay.
        updateFilters(this.filter, false);
    }

    /**
     * Returns the first selected group, or null when the filter has no groups.
     */
    public final ProductGroup.Set1 getProductGroup() {
        ProductFilter productFilter = this.filter;
        if (productFilter == null || productFilter.getGroups() == null || this.filter.getGroups().size() <= 0) {
            return null;
        }
        return this.filter.getGroups().get(0);
    }

    /**
     * Resets paging: a fresh connection whose page info holds a null cursor and true for a next
     * page, so the next loadProducts starts at the first page.
     */
    public final void initialize() {
        ProductConnection productConnection = new ProductConnection();
        this.products = productConnection;
        productConnection.setPageInfo(new PageInfo(null, true));
    }

    /**
     * Does nothing once the last page reported no next page, so scrolling or retrying past the end
     * sends no request.
     */
    public final void loadProducts() {
        ProductConnection productConnection = this.products;
        if (productConnection != null && productConnection.getPageInfo() != null && this.products.getPageInfo().getHasNextPage()) {
            ((ProductsView) this.getViewState()).showNotFound(false, false);
            ((ProductsView) this.getViewState()).showLoadingMore(true, false);
            ((ProductsView) this.getViewState()).hideRetry();
            // Paging goes through the shared sorting helper with no extra arguments and
            // ProductOrderBy as the sort type.
            PresenterWSortingKt.checkSortingNRunQuery(this, SortingFieldOwner.PRODUCT, Collections.emptyMap(), ProductOrderBy.class);
        }
    }

    @Override
    public final void onDestroy() {
        // The running sum calculation is not in subscriptions and is not disposed here.
        this.subscriptions.dispose();
    }

    @Override
    public final void onFragmentResult(Bundle bundle, Object key) {
        // The key's type picks the branch; a key of any other type throws
        // IllegalArgumentException.
        RequestKey requestKey = (RequestKey) key;
        if (requestKey instanceof RequestKey$Scan) {
            Intrinsics.checkNotNullParameter(bundle, "result");
            // The scan result must be a string under "result"; a missing one fails checkNotNull.
            String string = bundle.getString("result");
            Intrinsics.checkNotNull(string);
            ((ProductsView) this.getViewState()).setSearchQuery(string);
        } else if ((requestKey instanceof RequestKey$ProductFilter) || (requestKey instanceof RequestKey$OrderAddProductFilter)) {
            ((ProductsView) this.getViewState()).clearSearchText();
            // A null filter skips the reload, but it is still stored in the repository and saved.
            ProductFilter productFilter = (ProductFilter) bundle.getParcelable("result");
            if (productFilter != null) {
                updateFilters(productFilter, true);
            }
            FilterRepositoryImpl filterRepositoryImpl = (FilterRepositoryImpl) this.filterRepository;
            filterRepositoryImpl.productFilter.setValue(productFilter);
            filterRepositoryImpl.saveFilterInternal(productFilter, SavedFilterType.PRODUCTS);
        } else if (requestKey instanceof RequestKey$ProductGroupProducts) {
            Order.Set1 updatedOrder = (Order.Set1) bundle.getParcelable("result.updatedOrder");
            if (updatedOrder != null && updatedOrder.getOrderProducts() != null) {
                ((ProductsView) this.getViewState()).setOrderProductCollection(updatedOrder.getOrderProducts().getNode());
                ((ProductsView) this.getViewState()).setFragmentResult(updatedOrder);
                // The view gets the changed order first; the recalculated sums follow through
                // CalculateDiscountsObserver.
                updateDiscounts(updatedOrder);
            }
        } else if (requestKey instanceof RequestKey$Offers) {
            Intrinsics.checkNotNullParameter(bundle, "result");
            // setFragmentResult below runs even when this order is null or has no product lines.
            Order.Set1 resultOrder = (Order.Set1) bundle.getParcelable("result");
            if (resultOrder != null && resultOrder.getOrderProducts() != null) {
                ((ProductsView) this.getViewState()).setOrderProductCollection(resultOrder.getOrderProducts().getNode());
                updateDiscounts(resultOrder);
            }
            ((ProductsView) this.getViewState()).setFragmentResult(resultOrder);
        } else if (requestKey instanceof RequestKey$PickSorting) {
            PresentationSortingField result = PresentationSortingField.getResult(bundle);
            Objects.requireNonNull(result);
            // Picking the same sorting changes nothing; a different one resets paging, empties the
            // list and loads the first page again.
            if (!result.equals(this.sorting)) {
                this.sorting = result;
                initialize();
                ((ProductsView) this.getViewState()).clearProductCollection();
                loadProducts();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The sort list from the sorting helper is passed to the repository unchanged.
     */
    @Override
    public final void runQuery(List list) {
        // The cursor of the last loaded page; it is null right after initialize, which asks for
        // the first page.
        String endCursor = this.products.getPageInfo().getEndCursor();
        ProductFilter productFilter = this.filter;
        // page size
        Integer num = 19;
        Single products = ((ProductRepositoryImpl) this.productRepository).products(endCursor, productFilter, num, list, this.order, this.args.useProductShowSetting);
        Scheduler singleObserveOn = AndroidSchedulers.mainThread();
        ProductsPresenter$GetProductsObserver getProductsObserver = this.getProductsObserver;
        // Disposing the earlier observer means only the latest page request can append, so a slow
        // older page can't add its rows twice.
        if (getProductsObserver != null) {
            getProductsObserver.dispose();
        }
        ProductsPresenter$GetProductsObserver getProductsObserver2 = new ProductsPresenter$GetProductsObserver(this);
        this.getProductsObserver = getProductsObserver2;
        CompositeDisposable compositeDisposable = this.subscriptions;
        try {
            // observeOn the main thread keeps every view call in the observer on that thread.
            products.observeOn(singleObserveOn).subscribe(getProductsObserver2);
            compositeDisposable.add(getProductsObserver2);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e2) {
            throw GeneratedCodeHelpers.subscribeFailure(e2, "subscribeActual failed", e2);
        }
    }

    /**
     * Categories load only when there is no name search; during a search the rail is hidden
     * through showCategoryLoading(true).
     */
    public final void updateCategories() {
        if (this.filter.getMixNameProduct() == null || this.filter.getMixNameProduct().isEmpty()) {
            // Only active groups are asked for, limited to the filter's site when one is set.
            ProductGroupFilter productGroupFilter = new ProductGroupFilter();
            productGroupFilter.setActive(Boolean.TRUE);
            ProductFilter productFilter = this.filter;
            if (productFilter != null && productFilter.getSite() != null) {
                productGroupFilter.setSite(Collections.singletonList(this.filter.getSite().getId()));
            }
            ProductFilter productFilter2 = this.filter;
            // With no selected group, the top level (level 1) is loaded; otherwise the children of
            // the first selected group.
            if (productFilter2 == null || productFilter2.getGroups() == null || this.filter.getGroups().size() <= 0) {
                productGroupFilter.setLvl(1);
            } else {
                productGroupFilter.setParent(this.filter.getGroups().get(0).getId());
            }
            ((ProductsView) this.getViewState()).showCategoryLoading(false);
            ProductRepositoryImpl productRepositoryImpl = (ProductRepositoryImpl) this.productRepository;
            // Up to 1000 groups come back in a single request, with no cursor.
            Integer num = 1000;
            // getClass() only makes a null repository fail fast with a NullPointerException.
            productRepositoryImpl.getClass();

            Single groupsQuery = productRepositoryImpl.productGroups(productGroupFilter, null, num);
            Single single = groupsQuery;
            Scheduler singleObserveOn = AndroidSchedulers.mainThread();
            // As with pages, only the latest group request may deliver.
            ProductsPresenter.GetProductGroupsObserver getProductGroupsObserver = this.getProductGroupsObserver;
            if (getProductGroupsObserver != null) {
                getProductGroupsObserver.dispose();
            }
            ProductsPresenter.GetProductGroupsObserver getProductGroupsObserver2 = new ProductsPresenter.GetProductGroupsObserver(this);
            this.getProductGroupsObserver = getProductGroupsObserver2;
            try {
                single.observeOn(singleObserveOn).subscribe(getProductGroupsObserver2);
                subscriptions.add(getProductGroupsObserver2);
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e2) {
                throw GeneratedCodeHelpers.subscribeFailure(e2, "subscribeActual failed", e2);
            }
        }
        ((ProductsView) this.getViewState()).showCategoryLoading(true);
    }

    /**
     * Stores the order before calculating, so CalculateDiscountsObserver applies the result to
     * this order; the loader shows until that observer hides it.
     */
    public final void updateDiscounts(Order.Set1 updatedOrder) {
        this.order = updatedOrder;
        ((ProductsView) this.getViewState()).showBottomLoader(true);
        // Sums are calculated from the new order and processedOrder, and each answer is wrapped as
        // a CalculatedResult.
        Single calculateOrderSumsRx = ((OrderRepositoryImpl) this.orderRepository).calculateOrderSumsRx(updatedOrder, this.processedOrder).map(OrderCalculateChangeSetResult.CalculatedResult::new);
        Scheduler singleObserveOn = AndroidSchedulers.mainThread();
        ProductsPresenter$CalculateDiscountsObserver calculateDiscountsObserver = this.calculateDiscountsObserver;
        if (calculateDiscountsObserver != null) {
            calculateDiscountsObserver.dispose();
        }
        ProductsPresenter$CalculateDiscountsObserver calculateDiscountsObserver2 = new ProductsPresenter$CalculateDiscountsObserver(this);
        this.calculateDiscountsObserver = calculateDiscountsObserver2;
        try {
            // This subscription is not added to subscriptions, so updateFilters does not cancel
            // it; only the next updateDiscounts disposes it.
            calculateOrderSumsRx.observeOn(singleObserveOn).subscribe(calculateDiscountsObserver2);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e2) {
            throw GeneratedCodeHelpers.subscribeFailure(e2, "subscribeActual failed", e2);
        }
    }

    /** Pull to refresh: the categories and the first page load again, at once. */
    public final void onRefresh() {
        updateFilters(this.filter, false);
    }

    /** The list's end was reached: the next page loads, if there is one. */
    public final void onLoadNextPage() {
        loadProducts();
    }

    /** The retry button: the page that failed is asked for again. */
    public final void onLoadRetry() {
        loadProducts();
    }

    /** The empty list's button: the filter screen opens with the current filter. */
    public final void openFilters() {
        ((ProductsView) getViewState()).openFilters(this.filter, this.args.useProductShowSetting, this.order);
    }

    /**
     * A row's quantity buttons: the offer's quantity in the order becomes [quantity] (0 removes
     * the line); the changed order goes to the list and back to the caller, and its sums are
     * calculated again. Without an order nothing happens.
     */
    public final void onQuantityChanged(ProductsVM.ProductItem productItem, OrderProduct orderProduct, double quantity, Offer offer) {
        Order.Set1 currentOrder = this.order;
        if (currentOrder == null) {
            return;
        }
        // execute returns the changed order, which becomes the current order through
        // updateDiscounts below.
        Order.Set1 updatedOrder = this.updateOrderProductQuantityUseCase.execute(currentOrder, orderProduct, offer, quantity);
        // The order holds the row's product now: the row shows it in the order again.
        productItem.setAdding(false);
        ((ProductsView) getViewState()).setOrderProductCollection(updatedOrder.getOrderProducts() != null ? updatedOrder.getOrderProducts().getNode() : null);
        ((ProductsView) getViewState()).setFragmentResult(updatedOrder);
        updateDiscounts(updatedOrder);
    }

    /**
     * Trims the typed name and treats a blank name as no name; it reloads only when the name
     * really changes, after the typing delay.
     */
    public final void updateFilterName(String name) {
        String trim = name.trim();
        if (trim.isEmpty()) {
            trim = null;
        }
        // Examples: " tea " against a stored "tea" does nothing; blank against a stored "tea"
        // clears the name and reloads; blank against no name does nothing.
        if (trim == null || !trim.equals(this.filter.getMixNameProduct())) {
            if (trim != null || this.filter.getMixNameProduct() != null) {
                this.filter.setMixNameProduct(trim);
                updateFilters(this.filter, true);
            }
        }
    }

    /**
     * Order of steps: store the filter, reset paging, empty the shown list, then cancel every
     * pending request and timer before loading again.
     */
    public final void updateFilters(ProductFilter productFilter, boolean withDelay) {
        this.filter = productFilter;
        ((ProductsView) this.getViewState()).setFilterState(productFilter.isFilterSet());
        initialize();
        ((ProductsView) this.getViewState()).clearProductCollection();
        // Clearing also cancels an earlier delay timer, so each keystroke restarts the 400 ms wait
        // and only the last one loads.
        this.subscriptions.clear();
        if (withDelay) {
            // reload after a 400 ms delay
            CompositeDisposable compositeDisposable = this.subscriptions;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Scheduler mainThread = AndroidSchedulers.mainThread();
            if (timeUnit != null) {
                // Math.max(400L, 0L) is 400, so the timer fires once after 400 ms on the main
                // thread.
                Observable debounceTimer = new ObservableTimer(Math.max(400L, 0L), timeUnit, mainThread);
                ProductScreensLambda consumer = new ProductScreensLambda(27, this);
                io.reactivex.disposables.Disposable lambdaObserver = debounceTimer.subscribe(consumer);
                // The timer sits in subscriptions so that the next updateFilters can cancel it.
                compositeDisposable.add(lambdaObserver);
                return;
            }
            throw new NullPointerException("unit is null");
        }
        // Without delay, categories and the first page load at once.
        updateCategories();
        loadProducts();
    }

    /**
     * These accessors and setters implement PresenterWSorting, giving the sorting helper the
     * logger, repositories and sorting state.
     */
    @Override
    public final LogExceptionUseCase getLogger() {
        return this.logExceptionUseCase;
    }

    @Override
    public final ReferenceRepository getReferenceRepository() {
        return this.referenceRepository;
    }

    @Override
    public final PresentationSortingField getSorting() {
        return this.sorting;
    }

    @Override
    public final SortingObserver getSortingObserver() {
        return this.sortingObserver;
    }

    @Override
    public final SortingSettingsRepository getSortingSettingsRepository() {
        return this.sortingSettingsRepository;
    }

    @Override
    public final void setSorting(PresentationSortingField presentationSortingField) {
        this.sorting = presentationSortingField;
    }

    @Override
    public final void setSortingObserver(SortingObserver sortingObserver) {
        this.sortingObserver = sortingObserver;
    }

    /**
     * Receives the product categories for the category rail: they replace the presenter's list
     * and the rail's, and an empty answer hides the rail. A failure is logged and hides the rail;
     * the products still load.
     */
    public static final class GetProductGroupsObserver extends DisposableSingleObserver {
        public final ProductsPresenter presenter;

        public GetProductGroupsObserver(ProductsPresenter productsPresenter) {
            this.presenter = productsPresenter;
        }

        @Override
        public final void onError(Throwable error) {
            presenter.logExceptionUseCase.log(error);
            ((ProductsView) presenter.getViewState()).showCategoryLoading(true);
        }

        @Override
        public final void onSuccess(Object value) {
            List groups = ((Connection) value).getNode();
            // A null node becomes an empty list, which the line below turns into a hidden rail.
            presenter.productGroups = groups != null ? new ArrayList(groups) : new ArrayList();
            ((ProductsView) presenter.getViewState()).setProductGroups(presenter.productGroups);
            ((ProductsView) presenter.getViewState()).showCategoryLoading(presenter.productGroups.isEmpty());
        }
    }
}
