package com.telravia.mobile.presentation.web;

/**
 * Declares no methods, so it gives callers nothing to invoke.
 */
public interface InAppBrowserActivity_GeneratedInjector {
}
