package com.telravia.mobile.presentation.main.chats.demo;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for ChatsDemoFragment.
 */
public interface ChatsDemoFragment_GeneratedInjector {
}
