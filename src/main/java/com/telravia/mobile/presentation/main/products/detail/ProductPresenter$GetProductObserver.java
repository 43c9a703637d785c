/*
 * Receives the single result of the product and offer load started by ProductPresenter.initialize
 * and writes it back to that presenter and its view state. On failure it logs the throwable,
 * clears the loading indicator and shows a retry message built from the error. On success it
 * clears loading, stores the product and offer on the presenter, and passes them to setData
 * together with the presenter's order and order product. Its callbacks run on the main thread
 * because initialize applies observeOn with AndroidSchedulers.mainThread before subscribing.
 */
package com.telravia.mobile.presentation.main.products.detail;

import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.domain.interactor.product.GetProductAndOfferUseCaseResult;
import com.telravia.mobile.model.offer.Offer;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.product.Product;

import io.reactivex.observers.DisposableSingleObserver;

public final class ProductPresenter$GetProductObserver extends DisposableSingleObserver {
    /**
     * Presenter whose view state and fields this observer updates; initialize creates a new
     * observer on each call.
     */
    public final ProductPresenter presenter;

    public ProductPresenter$GetProductObserver(ProductPresenter productPresenter) {
        this.presenter = productPresenter;
    }

    @Override
    public final void onError(Throwable e) {
        ProductPresenter productPresenter = this.presenter;
        // The error is logged before any view call, so it is recorded even if a view call below
        // throws.
        productPresenter.logExceptionUseCase.log(e);
        ((ProductView) productPresenter.getViewState()).showLoading(false);
        ((ProductView) productPresenter.getViewState()).showRetry(AppUtils.toErrorMessage(e));
    }

    @Override
    public final void onSuccess(Object value) {
        // The value must be a GetProductAndOfferUseCaseResult. Any other type throws
        // ClassCastException.
        GetProductAndOfferUseCaseResult result = (GetProductAndOfferUseCaseResult) value;
        ProductPresenter productPresenter = this.presenter;
        ((ProductView) productPresenter.getViewState()).showLoading(false);
        Product.Set1 product = result.product;
        // The product and offer stay on the presenter after this, so later presenter code reads
        // the loaded values.
        productPresenter.product = product;
        Offer.Set1 offer = result.offer;
        productPresenter.offer = offer;
        ProductView view = (ProductView) productPresenter.getViewState();
        OrderProduct orderProduct = productPresenter.orderProduct;
        // order and orderProduct come from the presenter as they are, so either may be null here.
        view.setData(productPresenter.order, orderProduct, product, offer);
    }
}
