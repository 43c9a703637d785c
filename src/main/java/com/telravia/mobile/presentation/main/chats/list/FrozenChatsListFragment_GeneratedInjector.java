/*
 * Empty interface; Hilt_FrozenChatsListFragment casts its component to it before injecting.
 */
package com.telravia.mobile.presentation.main.chats.list;

public interface FrozenChatsListFragment_GeneratedInjector {
}
