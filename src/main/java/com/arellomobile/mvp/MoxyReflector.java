/*
 * Three static lookup tables, filled once in the class's static initializer and only read
 * afterwards by the three public methods. A presenter class maps to a provider that builds a new
 * view state on each request, a screen class maps to a one-element list holding a binder made with
 * its own integer from 0 to 15, and a strategy class maps to one instance made up front. Every
 * lookup uses the exact Class object as the HashMap key, so a subclass of a listed class finds
 * nothing and gets null.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.presentation.main.customers.CustomersFragment;
import com.telravia.mobile.presentation.main.customers.CustomersPresenter;
import com.telravia.mobile.presentation.main.customers.CustomersView$$State;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerFragment;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerView$$State;
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterFragment;
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterPresenter;
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterView$$State;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragment;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporatePresenter;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateView$$State;
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressFragment;
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressPresenter;
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressView$$State;
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyFragment;
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyPresenter;
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyView$$State;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateFragment;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporatePresenter;
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateView$$State;
import com.telravia.mobile.presentation.main.extras.ExtrasFragment;
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter;
import com.telravia.mobile.presentation.main.extras.ExtrasPresentersBinder;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsFragment;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsPresenter;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView$$State;
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusFragment;
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusPresenter;
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusView$$State;
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterFragment;
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterPresenter;
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterView$$State;
import com.telravia.mobile.presentation.main.products.ProductsFragment;
import com.telravia.mobile.presentation.main.products.ProductsPresenter;
import com.telravia.mobile.presentation.main.products.ProductsView$$State;
import com.telravia.mobile.presentation.main.products.detail.ProductFragment;
import com.telravia.mobile.presentation.main.products.detail.ProductPresenter;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State;
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesFragment;
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesPresenter;
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesView$$State;
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesFragment;
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesPresenter;
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesView$$State;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterFragment;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterPresenter;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterView$$State;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's registry of the app's screens, as its annotation processor would write it: which view
 * state a presenter starts with, which presenter binders a screen class has (each screen one
 * {@link ExtrasPresentersBinder}, its classId naming the screen), and the shared strategy objects.
 * MvpPresenter and MvpProcessor look it up by these names.
 */
public final class MoxyReflector {

    /**
     * Keyed by presenter class, with sixteen entries. Each value is an anonymous ViewStateProvider
     * whose only job is to call one view-state constructor, so every call to getViewState gets a
     * separate state object rather than a stored one.
     */
    private static final Map<Class<?>, ViewStateProvider> sViewStateProviders = new HashMap<>();
    /**
     * Keyed by fragment class, with sixteen entries. Each value is an immutable one-element list
     * from Collections.singletonList, built once. Every lookup for a class returns that same list
     * and binder object, and adding to the list throws UnsupportedOperationException.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Keyed by strategy class, with three entries. Each value is an instance of its own key class,
     * so a caller of getStrategy(AddToEndStrategy.class) can cast the result to AddToEndStrategy.
     */
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Each put pairs a presenter with the view-state class that shares its stem, such as
        // ExtrasPresenter with ExtrasView$$State. A second put for the same key would replace the
        // first without notice, so each presenter class appears once.
        sViewStateProviders.put(ExtrasPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                // This builds a new object on every call, so two presenters of the same class
                // asking in turn get two distinct view states, not a shared one.
                return new ExtrasView$$State();
            }
        });
        sViewStateProviders.put(CustomersPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new CustomersView$$State();
            }
        });
        sViewStateProviders.put(EditCustomerPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new EditCustomerView$$State();
            }
        });
        sViewStateProviders.put(CustomerFilterPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new CustomerFilterView$$State();
            }
        });
        sViewStateProviders.put(CustomersCorporatePresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new CustomersCorporateView$$State();
            }
        });
        sViewStateProviders.put(CustomerAddressPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new CustomerAddressView$$State();
            }
        });
        sViewStateProviders.put(EditCompanyPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new EditCompanyView$$State();
            }
        });
        sViewStateProviders.put(EditCustomerCorporatePresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new EditCustomerCorporateView$$State();
            }
        });
        // The order of the puts doesn't affect lookups, since HashMap finds each entry by key. It
        // matches the order of the binder puts below, which runs from ExtrasFragment with 0 to
        // ProductFilterFragment with 15.
        sViewStateProviders.put(OrderProductsPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new OrderProductsView$$State();
            }
        });
        sViewStateProviders.put(OrderStatusPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new OrderStatusView$$State();
            }
        });
        sViewStateProviders.put(OrderFilterPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new OrderFilterView$$State();
            }
        });
        sViewStateProviders.put(ProductsPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new ProductsView$$State();
            }
        });
        // Worked lookup: getViewState(ProductPresenter.class) reaches this provider and returns a
        // new ProductView$$State. The matching screen, ProductFragment, is registered below with
        // binder number 12.
        sViewStateProviders.put(ProductPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new ProductView$$State();
            }
        });
        sViewStateProviders.put(InventoriesPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new InventoriesView$$State();
            }
        });
        sViewStateProviders.put(OfferPricesPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new OfferPricesView$$State();
            }
        });
        // This is the last of the sixteen providers. A presenter class without its own put here
        // gets null from getViewState.
        sViewStateProviders.put(ProductFilterPresenter.class, new ViewStateProvider() {
            @Override
            public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
                return new ProductFilterView$$State();
            }
        });

        // Screen classes with their binder's classId, as ExtrasPresenterBinder numbers them
        sPresenterBinders.put(ExtrasFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(0)));
        // The numbers run from 0 to 15 with no gaps or repeats, in the same order as the
        // presenters above. So CustomersFragment takes 1, lining up with CustomersPresenter, the
        // second provider.
        sPresenterBinders.put(CustomersFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(1)));
        sPresenterBinders.put(EditCustomerFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(2)));
        sPresenterBinders.put(CustomerFilterFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(3)));
        sPresenterBinders.put(CustomersCorporateFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(4)));
        sPresenterBinders.put(CustomerAddressFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(5)));
        sPresenterBinders.put(EditCompanyFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(6)));
        sPresenterBinders.put(EditCustomerCorporateFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(7)));
        sPresenterBinders.put(OrderProductsFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(8)));
        sPresenterBinders.put(OrderStatusFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(9)));
        sPresenterBinders.put(OrderFilterFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(10)));
        sPresenterBinders.put(ProductsFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(11)));
        sPresenterBinders.put(ProductFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(12)));
        sPresenterBinders.put(InventoriesFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(13)));
        sPresenterBinders.put(OfferPricesFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(14)));
        // ProductFilterFragment takes 15, the last of the sixteen numbers in use.
        sPresenterBinders.put(ProductFilterFragment.class, Collections.<Object>singletonList(new ExtrasPresentersBinder(15)));

        // One instance per strategy class is created here and shared by every caller of
        // getStrategy. Any strategy class not among these three yields null.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    /** A fresh view state for a presenter of [presenterClass]; null for a presenter it doesn't know. */
    public static Object getViewState(Class<?> presenterClass) {
        // HashMap.get is called with the exact Class object. A null presenterClass also misses,
        // since HashMap accepts a null key and none was stored.
        ViewStateProvider viewStateProvider = sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            // A presenter without an entry gets null rather than an exception, so callers have to
            // check the result.
            return null;
        }
        // The result is returned as Object, although the provider's declared type is MvpViewState,
        // so the caller casts it back.
        return viewStateProvider.getViewState();
    }

    /** The presenter binders of the screen class [delegated]; null for a class that has none. */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // This returns the stored list itself, not a copy. For example,
        // getPresenterBinders(OrderStatusFragment.class) gives the list holding the binder built
        // with 9, while an unlisted class gives null, not an empty list.
        return sPresenterBinders.get(delegated);
    }

    /** The shared instance of a view-command strategy; null for one it doesn't know. */
    public static Object getStrategy(Class<?> strategyClass) {
        // This returns the same instance each time: two calls to getStrategy(SkipStrategy.class)
        // return one and the same SkipStrategy object.
        return sStrategies.get(strategyClass);
    }
}
