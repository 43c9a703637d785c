package com.telravia.mobile.presentation.main.customerscorporate.detail.contact;

/**
 * Hilt_EditCustomerContactFragment.inject casts its generated component to this type for EditCustomerContactFragment.
 */
public interface EditCustomerContactFragment_GeneratedInjector {
}
