package com.telravia.mobile.presentation.main.orders.detail.payment;

/**
 * Hilt_PaymentFragment.inject casts its generated component to this type for PaymentFragment.
 */
public interface PaymentFragment_GeneratedInjector {
}
