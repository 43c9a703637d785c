package com.telravia.mobile.presentation.main.chats.links;

/**
 * Hilt_PaymentLinksBottomSheetFragment.inject casts its generated component to this type for PaymentLinksBottomSheetFragment.
 */
public interface PaymentLinksBottomSheetFragment_GeneratedInjector {
}
