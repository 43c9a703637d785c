package com.telravia.mobile.presentation.login.login.crmselect;

/**
 * Hilt_SelectCrmFragment.inject casts its generated component to this type for SelectCrmFragment.
 */
public interface SelectCrmFragment_GeneratedInjector {
}
