package com.telravia.mobile.presentation.login;

/**
 * Hilt_MainActivity.inject casts its generated component to this type for LoginActivity.
 */
public interface LoginActivity_GeneratedInjector {
}
