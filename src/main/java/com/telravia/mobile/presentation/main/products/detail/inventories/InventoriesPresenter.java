/*
 * Drives the inventory screen for one product line of an order. The constructor takes its
 * InventoryHelper and order snapshot either from the args Bundle on first creation or from saved
 * state on re-creation, then calls initialize. initialize resets the view and either asks for the
 * order product's offer, whose observer stores it and chains the stores request, or asks for the
 * stores at once. The two observers write back into this presenter's fields and drive the view
 * through getViewState. Fragment results can replace the helper or confirm leaving, and
 * splitOrderProduct hands a finished line to the view.
 */
package com.telravia.mobile.presentation.main.products.detail.inventories;

import android.app.Application;
import android.os.Bundle;


import com.arellomobile.mvp.MvpPresenter;
import com.telravia.core.android.ParcelablesKt;
import com.telravia.core.android.fragment.FragmentResultGenericListener;
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.domain.interactor.order.OrderUseCaseKt;
import com.telravia.mobile.domain.repository.OrderRepository;
import com.telravia.mobile.domain.repository.ProductRepository;
import com.telravia.mobile.domain.repository.ReferenceRepository;
import com.telravia.mobile.domain.repository.SettingsRepository;
import com.telravia.mobile.model.filter.OfferFilter;
import com.telravia.mobile.model.filter.StoreFilter;
import com.telravia.mobile.model.offer.Offer;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

public final class InventoriesPresenter extends MvpPresenter<InventoriesView> implements FragmentResultGenericListener {
    public final InventoriesVM.Args args;

    public final LogExceptionUseCase logExceptionUseCase;
    public final Application application;
    public final OrderRepository orderRepository;
    public final ProductRepository productRepository;
    public final ReferenceRepository referenceRepository;
    public final SettingsRepository settingsRepository;
    /**
     * Not final: a returned inventory result replaces it, while observers keep the reference that
     * initialize gave them.
     */
    public InventoryHelper inventoryHelper;
    /**
     * Set once, in the constructor. On first creation it comes from ParcelablesKt.clone of the helper's
     * order, or stays null without an order. On re-creation it comes from saved state.
     */
    public final Order.Set1 initialOrder;
    /**
     * Null until GetOfferObserver stores the first loaded offer, or restored from the
     * "state.offer" entry.
     */
    public Offer.Set1 initialOffer;

    public InventoriesPresenter(
            Application application,
            OrderRepository orderRepository,
            ReferenceRepository referenceRepository,
            ProductRepository productRepository,
            SettingsRepository settingsRepository,
            LogExceptionUseCase logExceptionUseCase,
            Bundle args,
            Bundle savedState
    ) {
        this.application = application;
        this.orderRepository = orderRepository;
        this.referenceRepository = referenceRepository;
        this.productRepository = productRepository;
        this.settingsRepository = settingsRepository;
        this.logExceptionUseCase = logExceptionUseCase;
        this.args = args.getParcelable("args");
        // A null savedState means first creation; the args Bundle must then hold the Parcelable
        // under "args", since its helper is read at once.
        if (savedState == null) { // just created
            inventoryHelper = this.args.getInventoryHelper();
            initialOrder = inventoryHelper.order != null ? ParcelablesKt.clone(inventoryHelper.order) : null;
        } else {
            // These keys have to match the ones the saved-state Bundle is written with, or the
            // fields come back null.
            inventoryHelper = savedState.getParcelable("state.helper");
            initialOrder = savedState.getParcelable("state.order");
            initialOffer = savedState.getParcelable("state.offer");
        }
        // Runs from the constructor, so its view calls go into the view state's command queue
        // before any view is attached.
        initialize();
    }

    /**
     * Always asks for active stores; a site restriction is added only when the helper's order has
     * a site, e.g. an order at site 7 gives site list [7]; without one, no site is set.
     */
    public final StoreFilter getStoreRepositoryFilter() {
        StoreFilter storeFilter = new StoreFilter();
        storeFilter.setActive(true);
        if (inventoryHelper != null && inventoryHelper.order != null && inventoryHelper.order.getSite() != null)
            storeFilter.setSite(Collections.singletonList(inventoryHelper.order.getSite().getId()));
        return storeFilter;
    }

    public final void initialize() {
        getViewState().showLoading(true);
        getViewState().showBottomBlock(false);
        getViewState().hideRetry();
        // the offer of an order product has to be loaded before the stores
        if (inventoryHelper != null && inventoryHelper.offer == null && inventoryHelper.order != null && inventoryHelper.orderProductIdentifier != null) {
            OrderProduct orderProduct = OrderUseCaseKt.getOrderProduct(inventoryHelper.order, inventoryHelper.orderProductIdentifier);
            // When initialize runs from the constructor, this exception propagates out of the
            // constructor.
            if (orderProduct == null)
                throw new IllegalArgumentException("Can't find order product w given id");
            OfferFilter offerFilter = new OfferFilter(Collections.singletonList(orderProduct.getOffer().getId()));
            // Unlike the stores request below, this one sets subscribeOn(io) itself; both deliver
            // on the main thread, where the observers touch the view state.
            productRepository.offers(offerFilter, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InventoriesPresenter$GetOfferObserver(this, inventoryHelper));
        } else {
            StoreFilter storeFilter = getStoreRepositoryFilter();
            referenceRepository.stores(storeFilter).observeOn(AndroidSchedulers.mainThread()).subscribe(new InventoriesPresenter$GetStoresObserver(this, inventoryHelper));
        }
    }

    @Override
    public final void onFragmentResult(Bundle bundle, Object requestKey) {
        // Dispatch is by ordinal: 0 is INVENTORY and 1 is CONFIRM_EXIT, so reordering RequestKey
        // changes the mapping; a key of any other type fails the cast.
        switch (((RequestKey) requestKey).ordinal()) {
            case 0: // updated inventory returned
                inventoryHelper = bundle.getParcelable("result.updatedHelper");
                // Only the view is told to re-initialize; this presenter's initialize is not
                // called, so no stores load starts from this branch.
                getViewState().initialize();
                break;
            case 1: // confirmation dialog answered
                // Any answer other than POSITIVE keeps the user on the screen.
                if (AlertDialogFragment.getResult(bundle) == AlertDialogFragment.Action.POSITIVE) {
                    getViewState().navigateUp();
                }
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Saves the order line as split between the stores on this screen: the view puts it into the
     * order and hands the order back.
     */
    public final void splitOrderProduct(OrderProduct orderProduct) {
        getViewState().setResult(orderProduct);
    }

    /** The fragment results this presenter listens to, matched by ordinal above. */
    public enum RequestKey {
        INVENTORY,
        CONFIRM_EXIT
    }

    /** Builds the presenter from the fragment's Args and its saved state. */
    public interface Factory {
        InventoriesPresenter create(InventoriesVM.Args args, Bundle savedState);
    }
}
