package com.telravia.mobile.presentation.main.more.callerid;

/**
 * Hilt_CallerIdFragment.inject casts its generated component to this type for CallerIdFragment.
 */
public interface CallerIdFragment_GeneratedInjector {
}
