package com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices;

/**
 * Hilt_OrderPurchasePricesFragment.inject casts its generated component to this type for OrderPurchasePricesFragment.
 */
public interface OrderPurchasePricesFragment_GeneratedInjector {
}
