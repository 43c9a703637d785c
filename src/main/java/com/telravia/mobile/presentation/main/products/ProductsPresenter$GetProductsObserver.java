/*
 * Handles one page of products for the presenter. A successful page is merged into the presenter's
 * products connection, and the whole accumulated list, not just this page, is wrapped as rows and
 * sent to the view with the total count and the current sorting. A failure is logged; if no rows
 * are loaded yet the view shows the retry state, otherwise only an error toast so the rows already
 * shown stay. In every path the loading footer is hidden. The not-found flag's second argument is
 * true only when no filter is set.
 */
package com.telravia.mobile.presentation.main.products;

import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.model.connection.ProductConnection;
import com.telravia.mobile.model.product.Product;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductsPresenter$GetProductsObserver extends DisposableSingleObserver {
    public final ProductsPresenter presenter;

    public ProductsPresenter$GetProductsObserver(ProductsPresenter productsPresenter) {
        this.presenter = productsPresenter;
    }

    @Override
    public final void onError(Throwable error) {
        ProductsPresenter presenter = this.presenter;
        presenter.logExceptionUseCase.log(error);
        List node = presenter.products.getNode();
        // Example: an error on the first page shows retry; an error on page three, with earlier
        // rows loaded, only toasts.
        if (node == null || node.isEmpty()) {
            ((ProductsView) presenter.getViewState()).showRetry(AppUtils.toErrorMessage(error));
        } else {
            ((ProductsView) presenter.getViewState()).showToast(Toast.Action.ERROR, AppUtils.toErrorMessage(error));
        }
        ((ProductsView) presenter.getViewState()).showNotFound(false, false);
        ((ProductsView) presenter.getViewState()).showLoadingMore(false, true);
    }

    @Override
    public final void onSuccess(Object value) {
        boolean isEmpty;
        ArrayList arrayList;
        ProductConnection productConnection = (ProductConnection) value;
        ProductsPresenter productsPresenter = this.presenter;
        ((ProductsView) productsPresenter.getViewState()).showLoadingMore(false, false);
        if (productConnection.getNode() != null) {
            // The rows below are rebuilt from presenter.products after this merge, so they include
            // every earlier page.
            productsPresenter.products.addDataAndCopyMeta(productConnection);
            PresentationSortingField presentationSortingField = productsPresenter.sorting;
            // Sorting must be set by the time a page arrives; a null sorting throws here.
            java.util.Objects.requireNonNull(presentationSortingField);
            if (productsPresenter.products.getNode() != null) {
                Iterable iterable = (Iterable) productsPresenter.products.getNode();
                // The list is presized to the node count, or 10 when that count can't be taken.
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Product.Set2 product : (Iterable<Product.Set2>) iterable) {
                    // Every row is rebuilt with false as its second argument, whatever it held
                    // before.
                    arrayList.add(new ProductsVM.ProductItem(product, false));
                }
            } else {
                arrayList = null;
            }
            ((ProductsView) productsPresenter.getViewState()).setProductList(arrayList, productsPresenter.products.getTotalCount(), presentationSortingField);
            ProductsView productsView = (ProductsView) productsPresenter.getViewState();
            // Emptiness is judged on the accumulated list: 19 earlier rows plus an empty page keep
            // the list shown.
            if (productsPresenter.products.getNode().size() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            productsView.showNotFound(isEmpty, !productsPresenter.filter.isFilterSet());
            return;
        }
        ((ProductsView) productsPresenter.getViewState()).showNotFound(true, !productsPresenter.filter.isFilterSet());
    }
}
