/*
 * Finishes the presenter's load once the store list arrives: it ends loading, shows the bottom
 * block and chooses which inventory rows the view gets. When settings say reserves are used and
 * the helper's offer has inventories, the rows are those inventories limited to the returned
 * stores. Otherwise each store is mapped to a row through ProductScreensLambda(6). An empty store
 * list also raises a warning toast, whichever branch ran. Errors are handled as in
 * GetOfferObserver: logged, loading off, retry shown.
 */
package com.telravia.mobile.presentation.main.products.detail.inventories;

import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.data.repository.SettingsRepositoryImpl;
import com.telravia.mobile.model.offer.Inventory;
import com.telravia.mobile.model.settings.Settings;
import com.telravia.mobile.model.settings.SettingsYesNo;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.products.ProductScreensLambda;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InventoriesPresenter$GetStoresObserver extends DisposableSingleObserver {
    public final InventoryHelper inventoryHelper;
    public final InventoriesPresenter presenter;

    public InventoriesPresenter$GetStoresObserver(InventoriesPresenter presenter, InventoryHelper inventoryHelper) {
        this.presenter = presenter;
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
        List stores = (List) result;
        InventoriesPresenter inventoriesPresenter = this.presenter;
        inventoriesPresenter.getViewState().showLoading(false);
        inventoriesPresenter.getViewState().showBottomBlock(true);
        Settings settings = ((SettingsRepositoryImpl) inventoriesPresenter.settingsRepository).getSettings();
        // Null settings count as not using reserves and fall to the store-mapped branch.
        if (settings != null && settings.getUseReserve() == SettingsYesNo.YES) {
            // Store-mapped rows are the default here and are replaced below only when the offer's
            // inventories are available.
            List inventories = CollectionsKt.map(stores, new ProductScreensLambda(6));
            InventoryHelper inventoryHelper = this.inventoryHelper;
            if (inventoryHelper != null && inventoryHelper.offer != null && inventoryHelper.offer.getInventories() != null) {
                inventories = Inventory.filterByStores(inventoryHelper.offer.getInventories(), stores);
                // The empty flag follows the offer's full inventory count, taken before the
                // filtering by stores.
                inventoriesPresenter.getViewState().setInventoriesState(inventoryHelper.offer.getInventories().size() == 0);
            }
            inventoriesPresenter.getViewState().setInventories(inventories);
        } else {
            inventoriesPresenter.getViewState().setInventoriesState(stores.size() == 0);
            inventoriesPresenter.getViewState().setInventories(CollectionsKt.map(stores, new ProductScreensLambda(6)));
        }
        // For example, zero stores with reserves on still sets the rows and then shows the
        // no_available_stores warning.
        if (stores.size() == 0) {
            inventoriesPresenter.getViewState().showToast(Toast.Action.WARNING, inventoriesPresenter.application.getResources().getString(R.string.no_available_stores));
        }
    }
}
