package com.telravia.mobile.presentation.main.orders.detail.privilegetype;

/**
 * Hilt_OrderPrivilegeTypeDialogFragment.inject casts its generated component to this type for OrderPrivilegeTypeDialogFragment.
 */
public interface OrderPrivilegeTypeDialogFragment_GeneratedInjector {
}
