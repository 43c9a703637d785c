package com.telravia.mobile.presentation.login.register;

/**
 * Hilt_RegisterFragment.inject casts its generated component to this type for RegisterFragment.
 */
public interface RegisterFragment_GeneratedInjector {
}
