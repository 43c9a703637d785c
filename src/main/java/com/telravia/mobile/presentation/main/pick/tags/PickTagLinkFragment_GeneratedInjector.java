package com.telravia.mobile.presentation.main.pick.tags;

/**
 * Hilt_PickTagLinkFragment.inject casts its generated component to this type for PickTagLinkFragment.
 */
public interface PickTagLinkFragment_GeneratedInjector {
}
