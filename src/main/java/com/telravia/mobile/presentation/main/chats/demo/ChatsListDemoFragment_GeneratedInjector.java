package com.telravia.mobile.presentation.main.chats.demo;

/**
 * Hilt_ChatsListDemoFragment.inject casts its generated component to this type for ChatsListDemoFragment.
 */
public interface ChatsListDemoFragment_GeneratedInjector {
}
