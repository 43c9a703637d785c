package com.telravia.mobile.presentation.login.login.crm.enter;

/**
 * Hilt_EnterCrmFragment.inject casts its generated component to this type for EnterCrmFragment.
 */
public interface EnterCrmFragment_GeneratedInjector {
}
