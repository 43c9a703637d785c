package com.telravia.mobile.presentation.main.more.callerid.unsupported;

/**
 * Hilt_CallerIdUnsupportedFragment.inject casts its generated component to this type for CallerIdUnsupportedFragment.
 */
public interface CallerIdUnsupportedFragment_GeneratedInjector {
}
