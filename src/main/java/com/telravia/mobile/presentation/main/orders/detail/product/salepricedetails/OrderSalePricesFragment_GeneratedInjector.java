package com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails;

/**
 * Hilt_OrderSalePricesFragment.inject casts its generated component to this type for OrderSalePricesFragment.
 */
public interface OrderSalePricesFragment_GeneratedInjector {
}
