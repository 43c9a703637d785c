package com.telravia.mobile.presentation.main.pick.tags;

/**
 * Hilt_PickTagFragment.inject casts its generated component to this type for PickTagFragment.
 */
public interface PickTagFragment_GeneratedInjector {
}
