package com.telravia.mobile.presentation.login.register;

/**
 * Hilt_RegisterSuccessFragment.inject casts its generated component to this type for RegisterSuccessFragment.
 */
public interface RegisterSuccessFragment_GeneratedInjector {
}
