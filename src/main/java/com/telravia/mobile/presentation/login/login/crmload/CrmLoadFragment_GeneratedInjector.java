package com.telravia.mobile.presentation.login.login.crmload;

/**
 * Hilt_CrmLoadFragment.inject casts its generated component to this type for CrmLoadFragment.
 */
public interface CrmLoadFragment_GeneratedInjector {
}
