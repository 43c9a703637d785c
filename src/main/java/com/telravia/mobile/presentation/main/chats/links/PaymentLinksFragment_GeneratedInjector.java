package com.telravia.mobile.presentation.main.chats.links;

/**
 * Hilt_PaymentLinksFragment.inject casts its generated component to this type for PaymentLinksFragment.
 */
public interface PaymentLinksFragment_GeneratedInjector {
}
