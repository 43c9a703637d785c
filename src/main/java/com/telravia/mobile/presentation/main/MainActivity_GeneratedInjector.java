package com.telravia.mobile.presentation.main;

/**
 * Hilt_MainActivity.inject casts its generated component to this type for MainActivity.
 */
public interface MainActivity_GeneratedInjector {
}
