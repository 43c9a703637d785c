package com.telravia.mobile.presentation.main.filtertemplates;

/**
 * Hilt_FilterTemplatesFragment.inject casts its generated component to this type for FilterTemplatesFragment.
 */
public interface FilterTemplatesFragment_GeneratedInjector {
}
