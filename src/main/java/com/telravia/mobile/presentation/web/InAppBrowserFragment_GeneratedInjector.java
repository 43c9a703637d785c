package com.telravia.mobile.presentation.web;

/**
 * Declares no methods; Hilt_InAppBrowserFragment casts its component to this type.
 */
public interface InAppBrowserFragment_GeneratedInjector {
}
