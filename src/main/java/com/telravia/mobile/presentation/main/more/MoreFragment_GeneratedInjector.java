package com.telravia.mobile.presentation.main.more;

/**
 * Hilt_MoreFragment.inject casts its generated component to this type for MoreFragment.
 */
public interface MoreFragment_GeneratedInjector {
}
