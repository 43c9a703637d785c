/*
 * Continues the presenter's load after the single-offer request. It takes the first offer of the
 * returned connection, stores it on the InventoryHelper handed in by initialize, and records it as
 * the presenter's initialOffer if none is set yet. It then starts the stores request, whose result
 * goes to GetStoresObserver. Every failure, including an empty or null node list, takes the same
 * path: the exception is logged, loading is switched off and a retry message built from the
 * throwable is shown.
 */
package com.telravia.mobile.presentation.main.products.detail.inventories;

import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.core.android.ParcelablesKt;
import com.telravia.mobile.data.repository.ReferenceRepositoryImpl;
import com.telravia.mobile.model.connection.Connection;
import com.telravia.mobile.model.filter.StoreFilter;
import com.telravia.mobile.model.offer.Offer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public final class InventoriesPresenter$GetOfferObserver extends DisposableSingleObserver {
    public final InventoryHelper inventoryHelper;
    public final InventoriesPresenter presenter;

    public InventoriesPresenter$GetOfferObserver(InventoriesPresenter inventoriesPresenter, InventoryHelper inventoryHelper) {
        this.presenter = inventoriesPresenter;
        this.inventoryHelper = inventoryHelper;
    }

    @Override // io.reactivex.SingleObserver
    public final void onError(Throwable throwable) {
        InventoriesPresenter inventoriesPresenter = this.presenter;
        inventoriesPresenter.logExceptionUseCase.log(throwable);
        inventoriesPresenter.getViewState().showLoading(false);
        inventoriesPresenter.getViewState().showRetry(AppUtils.toErrorMessage(throwable));
    }

    @Override // io.reactivex.SingleObserver
    public final void onSuccess(Object result) {
        List<Offer.Set1> node = ((Connection) result).getNode();
        // Expects at least one node. An empty result is reported through onError.
        if (node == null || node.isEmpty()) {
            // Calling onError directly runs the same log, loading and retry steps as a request
            // failure.
            onError(new IndexOutOfBoundsException("Offer not found"));
            return;
        }
        Offer.Set1 offer = node.get(0);
        InventoryHelper inventoryHelper = this.inventoryHelper;
        // The helper is the object initialize passed in, so this writes the offer into the
        // presenter's helper as it was at that call; GetStoresObserver later reads it from the
        // same object.
        inventoryHelper.offer = offer;
        InventoriesPresenter inventoriesPresenter = this.presenter;
        // Only the first loaded offer is kept: on re-creation initialOffer is restored from saved
        // state, and a later load leaves it unchanged.
        if (inventoriesPresenter.initialOffer == null) {
            inventoriesPresenter.initialOffer = ParcelablesKt.clone(offer);
        }
        StoreFilter storeRepositoryFilter = inventoriesPresenter.getStoreRepositoryFilter();
        ((ReferenceRepositoryImpl) inventoriesPresenter.referenceRepository).stores(storeRepositoryFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InventoriesPresenter$GetStoresObserver(this.presenter, inventoryHelper));
    }
}
