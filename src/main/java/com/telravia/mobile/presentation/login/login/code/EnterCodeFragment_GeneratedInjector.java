package com.telravia.mobile.presentation.login.login.code;

/**
 * Hilt_EnterCodeFragment.inject casts its generated component to this type.
 */
public interface EnterCodeFragment_GeneratedInjector {
}
