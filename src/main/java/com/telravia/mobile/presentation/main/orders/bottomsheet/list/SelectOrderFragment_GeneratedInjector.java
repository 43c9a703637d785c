package com.telravia.mobile.presentation.main.orders.bottomsheet.list;

/**
 * Hilt_SelectOrderFragment.inject casts its generated component to this type for SelectOrderFragment.
 */
public interface SelectOrderFragment_GeneratedInjector {
}
