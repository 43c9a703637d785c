package com.telravia.mobile.presentation.main.chats.list;

/**
 * Hilt_ChatsListFragment.inject casts its generated component to this type for ChatsListFragment.
 */
public interface ChatsListFragment_GeneratedInjector {
}
