package com.telravia.mobile.presentation.main.chats.create;

/**
 * Hilt_CreateChatDialogFragment.inject casts its generated component to this type for CreateChatDialogFragment.
 */
public interface CreateChatDialogFragment_GeneratedInjector {
}
