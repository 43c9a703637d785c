package com.telravia.mobile.presentation.main.products;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl;
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$2;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$3;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$5;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$14;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$15;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$17;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$18;
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesPresenter;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterPresenter;
import com.telravia.mobile.di.BuildModule_PackageNameFactory;
import com.telravia.mobile.domain.IChats;
import com.telravia.mobile.domain.interactor.order.GetPriceForNewOrderProductUseCase;
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceEditableInOrderUseCase;
import com.telravia.mobile.domain.repository.FilterRepository;
import com.telravia.mobile.domain.repository.SettingsRepository;
import com.telravia.mobile.presentation.analytics.ui.MvpAnalyticsFragment;
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper;
import com.telravia.mobile.presentation.main.chats.dialog.contract.GetContactContentsContract;
import com.telravia.mobile.presentation.intent.IntentLauncher;
import com.telravia.mobile.presentation.main.customers.CustomerAdapter;
import com.telravia.mobile.presentation.main.customers.CustomersFragment;
import com.telravia.mobile.presentation.main.customers.CustomersFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerFragment;
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.customerscorporate.CustomerCorporateAdapter;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragment;
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductAdapter;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsFragment;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusAdapter;
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusFragment;
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.products.detail.HorizontalOfferAdapter;
import com.telravia.mobile.presentation.main.products.detail.ProductFragment;
import com.telravia.mobile.presentation.main.products.detail.ProductFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesFragment;
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoryAdapter;
import com.telravia.mobile.presentation.main.products.detail.inventories.detail.InventoryFragment;
import com.telravia.mobile.presentation.main.products.detail.inventories.detail.InventoryFragment_GeneratedInjector;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterFragment;
import com.telravia.mobile.presentation.main.products.filter.ProductFilterFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

import dagger.hilt.android.flags.FragmentGetContextFix;

import okhttp3.ConnectionPool;

import dagger.hilt.internal.Preconditions;
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceVisibleInOrderUseCase;

/**
 * One base class shared by ten fragment kinds, chosen by classId. It builds the fragment's
 * component context when the fragment attaches and injects the fields of the concrete subclass on
 * first attach. Every switch below must keep the same id-to-kind mapping.
 */
public abstract class Hilt_ProductsFragment extends MvpAnalyticsFragment {
    // Selects which of the merged fragment kinds this instance injects and wraps
    public final int classId;
    /**
     * Null until the first initializeComponentContext call. Nothing in this class clears it
     * afterwards, so the first wrapper built is kept for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * Read only once, together with the first wrapper. It stays false until then.
     */
    public boolean disableGetContextFix;
    /**
     * Set on the first inject() and never reset here, so fields are injected at most once per
     * instance.
     */
    public boolean injected = false;

    /**
     * classId is fixed at construction and decides every branch below. It must match the runtime
     * subclass: 0 ProductsFragment, 1 CustomersFragment, 2 EditCustomerFragment, 3
     * CustomersCorporateFragment, 4 OrderProductsFragment, 5 OrderStatusFragment, 6
     * ProductFragment, 7 InventoriesFragment, 8 InventoryFragment, and any other value
     * ProductFilterFragment. A mismatched id fails with a ClassCastException on the first
     * inject().
     */
    public Hilt_ProductsFragment(int classId) {
        super();
        this.classId = classId;
    }

    /**
     * Assigns this instance's dependencies from the fragment component, picked by classId. Both
     * onAttach overloads call it, and the framework's onAttach(Context) also invokes
     * onAttach(Activity) when the host is an activity. The injected flag turns every call after
     * the first into a no-op.
     */
    @Override
    public final void inject() {
        switch (classId) {
            case 0:
                if (!this.injected) {
                    // The flag is raised before any field is assigned. If a provider throws part
                    // way through, later attaches will not retry, and the fields assigned so far
                    // stay as they are.
                    this.injected = true;
                    // The cast only holds when classId matches the subclass. See the constructor
                    // for the mapping.
                    ProductsFragment productsFragment = (ProductsFragment) this;
                    // generatedComponent() is read here, after onAttach has built the component
                    // context.
                    ProductsFragment_GeneratedInjector productsFragment_GeneratedInjector = (ProductsFragment_GeneratedInjector) generatedComponent();
                    DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) productsFragment_GeneratedInjector;
                    productsFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.analyticsFragmentHelper();
                    productsFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$17) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.factoryProvider17.get();
                    productsFragment.adapter = new ProductAdapter(daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.getBaseCurrencyCodeUseCase(), new GetPriceForNewOrderProductUseCase());
                    ProductGroupAdapter productGroupAdapter = new ProductGroupAdapter();
                    // Starts with an empty list, so the adapter has a list to read before the
                    // first data arrives.
                    productGroupAdapter.productGroupList = new ArrayList();
                    productsFragment.productGroupsAdapter = productGroupAdapter;
                    // Built over the application context from the singleton component, not over
                    // this fragment's wrapped context, so it does not hold on to the activity.
                    productsFragment.preferenceUtils = new ConnectionPool(16, BuildModule_PackageNameFactory.provideApplication(daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl.singletonCImpl.applicationContextModule));
                    return;
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    CustomersFragment customersFragment = (CustomersFragment) this;
                    CustomersFragment_GeneratedInjector customersFragment_GeneratedInjector = (CustomersFragment_GeneratedInjector) generatedComponent();
                    DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl2 = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) customersFragment_GeneratedInjector;
                    customersFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl2.analyticsFragmentHelper();
                    customersFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$2) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl2.factoryProvider2.get();
                    customersFragment.adapter = new CustomerAdapter(daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl2.getBaseCurrencyCodeUseCase());
                    customersFragment.filterRepository = (FilterRepository) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl2.singletonCImpl.filterRepositoryImplProvider.get();
                    // A new use case from the singleton component on each injection. It is not
                    // cached on this class.
                    customersFragment.isFrozenAccountUseCase = DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl._$$Nest$misFrozenAccountUseCase(daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl2.singletonCImpl);
                    return;
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    EditCustomerFragment editCustomerFragment = (EditCustomerFragment) this;
                    EditCustomerFragment_GeneratedInjector editCustomerFragment_GeneratedInjector = (EditCustomerFragment_GeneratedInjector) generatedComponent();
                    DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl3 = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) editCustomerFragment_GeneratedInjector;
                    editCustomerFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl3.analyticsFragmentHelper();
                    // Also takes the application context, so the contract does not keep a
                    // reference to the attached activity.
                    editCustomerFragment.contactContentsContract = new GetContactContentsContract(BuildModule_PackageNameFactory.provideApplication(daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl3.singletonCImpl.applicationContextModule));
                    editCustomerFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$3) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl3.factoryProvider3.get();
                    editCustomerFragment.iChats = (IChats) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl3.singletonCImpl.iChatsImplProvider.get();
                    editCustomerFragment.intentLauncher = (IntentLauncher) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl3.singletonCImpl.intentLauncherProvider.get();
                    editCustomerFragment.isFrozenAccountUseCase = DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl._$$Nest$misFrozenAccountUseCase(daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl3.singletonCImpl);
                    return;
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    CustomersCorporateFragment customersCorporateFragment = (CustomersCorporateFragment) this;
                    CustomersCorporateFragment_GeneratedInjector customersCorporateFragment_GeneratedInjector = (CustomersCorporateFragment_GeneratedInjector) generatedComponent();
                    DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl4 = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) customersCorporateFragment_GeneratedInjector;
                    customersCorporateFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl4.analyticsFragmentHelper();
                    customersCorporateFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$5) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl4.factoryProvider5.get();
                    customersCorporateFragment.adapter = new CustomerCorporateAdapter(daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl4.getBaseCurrencyCodeUseCase());
                    customersCorporateFragment.isActionGrantedUseCase = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl4.isMeActionGrantedUseCase();
                    customersCorporateFragment.filterRepository = (FilterRepository) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl4.singletonCImpl.filterRepositoryImplProvider.get();
                    customersCorporateFragment.isFrozenAccountUseCase = DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl._$$Nest$misFrozenAccountUseCase(daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl4.singletonCImpl);
                    return;
                }
                return;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    OrderProductsFragment orderProductsFragment = (OrderProductsFragment) this;
                    OrderProductsFragment_GeneratedInjector orderProductsFragment_GeneratedInjector = (OrderProductsFragment_GeneratedInjector) generatedComponent();
                    DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl5 = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) orderProductsFragment_GeneratedInjector;
                    orderProductsFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl5.analyticsFragmentHelper();
                    orderProductsFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$14) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl5.factoryProvider14.get();
                    orderProductsFragment.adapter = new OrderProductAdapter(daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl5.getBaseCurrencyCodeUseCase(), daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl5.getUniqueOrderShowBasePropertiesUseCase(), daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl5.getUniqueOrderShowMobilePropertiesUseCase());
                    orderProductsFragment.isActionGrantedUseCase = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl5.isMeActionGrantedUseCase();
                    return;
                }
                return;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    OrderStatusFragment orderStatusFragment = (OrderStatusFragment) this;
                    OrderStatusFragment_GeneratedInjector orderStatusFragment_GeneratedInjector = (OrderStatusFragment_GeneratedInjector) generatedComponent();
                    DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl6 = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) orderStatusFragment_GeneratedInjector;
                    orderStatusFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl6.analyticsFragmentHelper();
                    orderStatusFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$15) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl6.factoryProvider15.get();
                    // The adapter's collections are set to empty lists and SINGLE_MODE to false
                    // here, before the fragment receives it. Any other creation path for this
                    // adapter needs the same setup.
                    OrderStatusAdapter orderStatusAdapter = new OrderStatusAdapter();
                    orderStatusAdapter.statuses = new ArrayList();
                    orderStatusAdapter.SINGLE_MODE = false;
                    orderStatusAdapter.collection = new ArrayList();
                    orderStatusAdapter.selectedCollection = new ArrayList();
                    orderStatusFragment.adapter = orderStatusAdapter;
                    return;
                }
                return;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    ProductFragment productFragment = (ProductFragment) this;
                    ProductFragment_GeneratedInjector productFragment_GeneratedInjector = (ProductFragment_GeneratedInjector) generatedComponent();
                    DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl7 = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) productFragment_GeneratedInjector;
                    productFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl7.analyticsFragmentHelper();
                    productFragment.presenterFactory = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$18) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl7.factoryProvider18.get();
                    productFragment.offersAdapter = new HorizontalOfferAdapter(daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl7.getBaseCurrencyCodeUseCase());
                    productFragment.serviceHelper = (ServiceHelper) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl7.singletonCImpl.serviceHelperProvider.get();
                    return;
                }
                return;
            case 7:
                if (!this.injected) {
                    this.injected = true;
                    InventoriesFragment inventoriesFragment = (InventoriesFragment) this;
                    InventoriesFragment_GeneratedInjector inventoriesFragment_GeneratedInjector = (InventoriesFragment_GeneratedInjector) generatedComponent();
                    DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl8 = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) inventoriesFragment_GeneratedInjector;
                    inventoriesFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl8.analyticsFragmentHelper();
                    inventoriesFragment.presenterFactory = (InventoriesPresenter.Factory) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl8.factoryProvider19.get();
                    inventoriesFragment.adapter = new InventoryAdapter((SettingsRepository) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl8.singletonCImpl.settingsRepositoryImplProvider.get());
                    return;
                }
                return;
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    InventoryFragment inventoryFragment = (InventoryFragment) this;
                    InventoryFragment_GeneratedInjector inventoryFragment_GeneratedInjector = (InventoryFragment_GeneratedInjector) generatedComponent();
                    DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl9 = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) inventoryFragment_GeneratedInjector;
                    inventoryFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl9.analyticsFragmentHelper();
                    inventoryFragment.getBaseCurrencyCodeUseCase = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl9.getBaseCurrencyCodeUseCase();
                    inventoryFragment.settingsRepository = (SettingsRepository) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl9.singletonCImpl.settingsRepositoryImplProvider.get();
                    // The settings repository is requested from its provider separately for each
                    // of these three fields. Whether they share one instance depends on how that
                    // provider is scoped.
                    inventoryFragment.isPurchasePriceVisibleInOrderUseCase = new IsPurchasePriceVisibleInOrderUseCase((SettingsRepository) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl9.singletonCImpl.settingsRepositoryImplProvider.get(), daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl9.isMeActionGrantedUseCase());
                    inventoryFragment.isPurchasePriceEditableInOrderUseCase = new IsPurchasePriceEditableInOrderUseCase((SettingsRepository) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl9.singletonCImpl.settingsRepositoryImplProvider.get(), 0);
                    return;
                }
                return;
            // Every id other than 0 to 8 falls here and is treated as ProductFilterFragment. A new
            // fragment kind needs its own case added above this branch, or its id will be cast to
            // the wrong class.
            default:
                if (!this.injected) {
                    this.injected = true;
                    ProductFilterFragment productFilterFragment = (ProductFilterFragment) this;
                    ProductFilterFragment_GeneratedInjector productFilterFragment_GeneratedInjector = (ProductFilterFragment_GeneratedInjector) generatedComponent();
                    DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl10 = (DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl) productFilterFragment_GeneratedInjector;
                    productFilterFragment.analyticsFragmentHelper = daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl10.analyticsFragmentHelper();
                    productFilterFragment.factoryTemplateChips = (TemplateChipsVM.Factory) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl10.factoryProvider.get();
                    productFilterFragment.presenterFactory = (ProductFilterPresenter.Factory) daggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl10.factoryProvider23.get();
                    return;
                }
                return;
        }
    }

    /**
     * Creates the component context wrapper around the host context on the first call only. Later
     * calls return without effect, even if the host context has changed since. Each class id calls
     * its own copy of this method: 0 uses $48, 1 $40, 2 $41, 3 $42, 4 $46, 5 $47, 6 $49, 7 $50, 8
     * $51 and the rest $53. All copies have the same body, so a change made to one copy alone
     * makes the kinds behave differently.
     */
    public final void initializeComponentContext$40() {
        if (this.componentContext == null) {
            // super.getContext() must already be non-null here, so callers invoke this only after
            // super.onAttach or after checking the host context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context as the wrapper, and only once, so the flag cannot
            // change while the wrapper exists.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContext$41() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContext$42() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContext$46() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContext$47() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContext$48() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContext$49() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContext$50() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContext$51() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initializeComponentContext$53() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component context wrapper instead of the host context, so code asking the
     * fragment for a context sees its Hilt component. Before the first attach it returns null.
     * After detach it also returns null, unless disableGetContextFix was set, in which case the
     * cached wrapper is still returned.
     */
    @Override
    public final Context getContext() {
        // Null is the result whenever the condition below fails.
        ContextWrapper viewComponentManager$FragmentContextWrapper = null;
        switch (classId) {
            case 0:
                // Both branches test the host context first. While the fragment is attached, this
                // call also builds the wrapper lazily if onAttach has not built it yet.
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContext$48();
                    viewComponentManager$FragmentContextWrapper = this.componentContext;
                }
                return viewComponentManager$FragmentContextWrapper;
            case 1:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContext$40();
                    viewComponentManager$FragmentContextWrapper = this.componentContext;
                }
                return viewComponentManager$FragmentContextWrapper;
            case 2:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContext$41();
                    viewComponentManager$FragmentContextWrapper = this.componentContext;
                }
                return viewComponentManager$FragmentContextWrapper;
            case 3:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContext$42();
                    viewComponentManager$FragmentContextWrapper = this.componentContext;
                }
                return viewComponentManager$FragmentContextWrapper;
            case 4:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContext$46();
                    viewComponentManager$FragmentContextWrapper = this.componentContext;
                }
                return viewComponentManager$FragmentContextWrapper;
            case 5:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContext$47();
                    viewComponentManager$FragmentContextWrapper = this.componentContext;
                }
                return viewComponentManager$FragmentContextWrapper;
            case 6:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContext$49();
                    viewComponentManager$FragmentContextWrapper = this.componentContext;
                }
                return viewComponentManager$FragmentContextWrapper;
            case 7:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContext$50();
                    viewComponentManager$FragmentContextWrapper = this.componentContext;
                }
                return viewComponentManager$FragmentContextWrapper;
            case 8:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContext$51();
                    viewComponentManager$FragmentContextWrapper = this.componentContext;
                }
                return viewComponentManager$FragmentContextWrapper;
            default:
                if (super.getContext() != null || this.disableGetContextFix) {
                    initializeComponentContext$53();
                    viewComponentManager$FragmentContextWrapper = this.componentContext;
                }
                return viewComponentManager$FragmentContextWrapper;
        }
    }

    /**
     * Order matters in every branch. super.onAttach makes super.getContext() non-null, the wrapper
     * is then built from it, and injection comes last.
     */
    @Override
    public final void onAttach(Context context) {
        switch (classId) {
            case 0:
                // Must stay first: the initializer below reads super.getContext(), which is null
                // before attach.
                super.onAttach(context);
                initializeComponentContext$48();
                // Also reached through onAttach(Activity) during the same attach. The injected
                // flag keeps the second call from assigning anything.
                inject();
                return;
            case 1:
                super.onAttach(context);
                initializeComponentContext$40();
                inject();
                return;
            case 2:
                super.onAttach(context);
                initializeComponentContext$41();
                inject();
                return;
            case 3:
                super.onAttach(context);
                initializeComponentContext$42();
                inject();
                return;
            case 4:
                super.onAttach(context);
                initializeComponentContext$46();
                inject();
                return;
            case 5:
                super.onAttach(context);
                initializeComponentContext$47();
                inject();
                return;
            case 6:
                super.onAttach(context);
                initializeComponentContext$49();
                inject();
                return;
            case 7:
                super.onAttach(context);
                initializeComponentContext$50();
                inject();
                return;
            case 8:
                super.onAttach(context);
                initializeComponentContext$51();
                inject();
                return;
            default:
                super.onAttach(context);
                initializeComponentContext$53();
                inject();
                return;
        }
    }

    /**
     * Each call wraps the inflater the superclass returns in a new component context wrapper.
     * Views inflated by this fragment therefore get a context tied to this fragment. The cached
     * componentContext is not used here.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (classId) {
            case 0:
                LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                // cloneInContext leaves the superclass inflater unchanged and returns a copy bound
                // to the wrapper.
                return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
            case 1:
                LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater2, this));
            case 2:
                LayoutInflater onGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater3.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater3, this));
            case 3:
                LayoutInflater onGetLayoutInflater4 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater4.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater4, this));
            case 4:
                LayoutInflater onGetLayoutInflater5 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater5.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater5, this));
            case 5:
                LayoutInflater onGetLayoutInflater6 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater6.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater6, this));
            case 6:
                LayoutInflater onGetLayoutInflater7 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater7.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater7, this));
            case 7:
                LayoutInflater onGetLayoutInflater8 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater8.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater8, this));
            case 8:
                LayoutInflater onGetLayoutInflater9 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater9.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater9, this));
            default:
                LayoutInflater onGetLayoutInflater10 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater10.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater10, this));
        }
    }

    /**
     * Same sequence as onAttach(Context), preceded by a check that a wrapper built during an
     * earlier attach belongs to this same activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (classId) {
            case 0:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
                // The check passes when no wrapper exists yet, or when the activity found behind
                // the existing wrapper is the one being attached. This comparison is by reference.
                boolean z = viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity;
                // Fails the attach when the fragment comes back under a different activity.
                // Otherwise the kept wrapper, which is never rebuilt, would still point at the old
                // activity.
                Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // The check runs before this call, because the initializer does nothing once a
                // wrapper exists and would keep the old one silently.
                initializeComponentContext$48();
                inject();
                return;
            case 1:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper2 = this.componentContext;
                boolean z2 = viewComponentManager$FragmentContextWrapper2 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper2) == activity;
                Preconditions.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext$40();
                inject();
                return;
            case 2:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper3 = this.componentContext;
                boolean z3 = viewComponentManager$FragmentContextWrapper3 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper3) == activity;
                Preconditions.checkState(z3, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext$41();
                inject();
                return;
            case 3:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper4 = this.componentContext;
                boolean z4 = viewComponentManager$FragmentContextWrapper4 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper4) == activity;
                Preconditions.checkState(z4, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext$42();
                inject();
                return;
            case 4:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper5 = this.componentContext;
                boolean z5 = viewComponentManager$FragmentContextWrapper5 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper5) == activity;
                Preconditions.checkState(z5, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext$46();
                inject();
                return;
            case 5:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper6 = this.componentContext;
                boolean z6 = viewComponentManager$FragmentContextWrapper6 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper6) == activity;
                Preconditions.checkState(z6, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext$47();
                inject();
                return;
            case 6:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper7 = this.componentContext;
                boolean z7 = viewComponentManager$FragmentContextWrapper7 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper7) == activity;
                Preconditions.checkState(z7, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext$49();
                inject();
                return;
            case 7:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper8 = this.componentContext;
                boolean z8 = viewComponentManager$FragmentContextWrapper8 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper8) == activity;
                Preconditions.checkState(z8, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext$50();
                inject();
                return;
            case 8:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper9 = this.componentContext;
                boolean z9 = viewComponentManager$FragmentContextWrapper9 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper9) == activity;
                Preconditions.checkState(z9, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext$51();
                inject();
                return;
            default:
                super.onAttach(activity);
                ContextWrapper viewComponentManager$FragmentContextWrapper10 = this.componentContext;
                boolean z10 = viewComponentManager$FragmentContextWrapper10 == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper10) == activity;
                Preconditions.checkState(z10, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext$53();
                inject();
                return;
        }
    }
}
