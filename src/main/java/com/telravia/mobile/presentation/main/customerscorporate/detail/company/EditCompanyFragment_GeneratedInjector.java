package com.telravia.mobile.presentation.main.customerscorporate.detail.company;

/**
 * Hilt_EditCompanyFragment.inject casts its generated component to this type for EditCompanyFragment.
 */
public interface EditCompanyFragment_GeneratedInjector {
}
