package com.telravia.mobile.presentation.main.news;

/**
 * Hilt_NewsDialogFragment.inject casts its generated component to this type for NewsDialogFragment.
 */
public interface NewsDialogFragment_GeneratedInjector {
}
