package com.telravia.mobile.presentation.main.chats.bottom.response;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for QuickResponseGroupsFragment.
 */
public interface QuickResponseGroupsFragment_GeneratedInjector {
}
