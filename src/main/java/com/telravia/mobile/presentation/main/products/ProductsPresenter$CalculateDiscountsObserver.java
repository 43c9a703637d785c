/*
 * Receives the order-sum calculation that updateDiscounts starts and applies it to the products
 * screen on the main thread. On success with a calculated result, the discount use case applies
 * the result to the presenter's current order. The view then gets that order's product lines and
 * the order itself as the screen's result. A failure is logged and shown as an error toast. Both
 * paths hide the bottom loader that updateDiscounts showed before subscribing.
 */
package com.telravia.mobile.presentation.main.products;

import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.OrderCalculateChangeSetResult;
import com.telravia.mobile.presentation.app.toast.Toast;

import io.reactivex.observers.DisposableSingleObserver;

public final class ProductsPresenter$CalculateDiscountsObserver extends DisposableSingleObserver {
    public final ProductsPresenter presenter;

    public ProductsPresenter$CalculateDiscountsObserver(ProductsPresenter productsPresenter) {
        this.presenter = productsPresenter;
    }

    @Override
    public final void onError(Throwable error) {
        ProductsPresenter presenter = this.presenter;
        presenter.logExceptionUseCase.log(error);
        ((ProductsView) presenter.getViewState()).showToast(Toast.Action.ERROR, AppUtils.toErrorMessage(error));
        ((ProductsView) presenter.getViewState()).showBottomLoader(false);
    }

    @Override
    public final void onSuccess(Object value) {
        OrderCalculateChangeSetResult orderCalculateChangeSetResult = (OrderCalculateChangeSetResult) value;
        // Any other kind of result leaves the order untouched and only hides the loader.
        boolean isCalculated = orderCalculateChangeSetResult instanceof OrderCalculateChangeSetResult.CalculatedResult;
        ProductsPresenter productsPresenter = this.presenter;
        if (isCalculated) {
            // updateDiscounts stores the order before subscribing and disposes any earlier
            // observer, so this is the order whose sums the result carries; a null order skips the
            // update.
            Order.Set1 order = productsPresenter.order;
            if (order != null) {
                OrderCalculateChangeSetResult.CalculatedResult calculatedResult = (OrderCalculateChangeSetResult.CalculatedResult) orderCalculateChangeSetResult;
                // getClass() only makes a null use case fail fast with a NullPointerException,
                // since execute is called statically.
                productsPresenter.onCalculateOrderDiscountUseCase.getClass();
                OnCalculateOrderDiscountUseCase.execute(order, calculatedResult);
                ((ProductsView) productsPresenter.getViewState()).setOrderProductCollection(order.getOrderProducts() != null ? order.getOrderProducts().getNode() : null);
                ((ProductsView) productsPresenter.getViewState()).setFragmentResult(order);
            }
        }
        ((ProductsView) productsPresenter.getViewState()).showBottomLoader(false);
    }
}
