package com.telravia.mobile.presentation.login.login.signin;

/**
 * Hilt_SignInFragment.inject casts its generated component to this type for SignInFragment.
 */
public interface SignInFragment_GeneratedInjector {
}
