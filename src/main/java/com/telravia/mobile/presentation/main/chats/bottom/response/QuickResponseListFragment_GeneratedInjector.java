package com.telravia.mobile.presentation.main.chats.bottom.response;

/**
 * Hilt_QuickResponseListFragment.inject casts its generated component to this type for QuickResponseListFragment.
 */
public interface QuickResponseListFragment_GeneratedInjector {
}
