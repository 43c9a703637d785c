/*
 * Receives the single result of an order discount calculation on behalf of
 * `OrderProductsPresenter` and updates its view. On failure it logs the error, shows it as an
 * error toast and hides the bottom loader. On success it either re-renders the current order
 * unchanged or first runs `OnCalculateOrderDiscountUseCase.execute` with the order and the
 * calculated result. Then it re-renders and hides the loader. It reads all state from the
 * presenter's `order` at callback time.
 */
package com.telravia.mobile.presentation.main.orders.detail.products;

import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.OrderCalculateChangeSetResult;
import com.telravia.mobile.presentation.app.toast.Toast;

import io.reactivex.observers.DisposableSingleObserver;

public final class OrderProductsPresenter$CalculateDiscountsObserver extends DisposableSingleObserver {
    public final OrderProductsPresenter presenter;

    public OrderProductsPresenter$CalculateDiscountsObserver(OrderProductsPresenter orderProductsPresenter) {
        this.presenter = orderProductsPresenter;
    }

    @Override // io.reactivex.observers.DisposableSingleObserver
    public final void onError(Throwable th) {
        OrderProductsPresenter orderProductsPresenter = this.presenter;
        orderProductsPresenter.logExceptionUseCase.log(th);
        orderProductsPresenter.getViewState().showToast(Toast.Action.ERROR, AppUtils.toErrorMessage(th));
        orderProductsPresenter.getViewState().showBottomLoader(false);
    }

    @Override // io.reactivex.SingleObserver
    public final void onSuccess(Object value) {
        OrderCalculateChangeSetResult orderCalculateChangeSetResult = (OrderCalculateChangeSetResult) value;
        // Any result that is not `ChangeSetIsEmpty` is cast to `CalculatedResult`, so a third
        // subtype would throw here.
        boolean isChangeSetEmpty = orderCalculateChangeSetResult instanceof OrderCalculateChangeSetResult.ChangeSetIsEmpty;
        OrderProductsPresenter orderProductsPresenter = this.presenter;
        if (isChangeSetEmpty) {
            Order.Set1 set1 = orderProductsPresenter.order;
            // When the presenter has no order, the view is not re-initialized, but the loader is
            // still hidden below.
            if (set1 != null) {
                orderProductsPresenter.getViewState().initialize(set1);
            }
        } else {
            Order.Set1 set12 = orderProductsPresenter.order;
            if (set12 != null) {
                OrderCalculateChangeSetResult.CalculatedResult calculatedResult = (OrderCalculateChangeSetResult.CalculatedResult) orderCalculateChangeSetResult;
                // `execute` is called on the same order object that `initialize` then renders, so
                // the view shows the order after the use case has handled it.
                OnCalculateOrderDiscountUseCase.execute(set12, calculatedResult);
                orderProductsPresenter.getViewState().initialize(set12);
            }
        }
        // The loader is hidden on every success path, mirroring `onError`.
        orderProductsPresenter.getViewState().showBottomLoader(false);
    }
}
