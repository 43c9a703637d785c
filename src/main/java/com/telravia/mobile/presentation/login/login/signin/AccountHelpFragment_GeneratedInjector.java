package com.telravia.mobile.presentation.login.login.signin;

/**
 * Hilt_AccountHelpFragment.inject casts its generated component to this type for AccountHelpFragment.
 */
public interface AccountHelpFragment_GeneratedInjector {
}
