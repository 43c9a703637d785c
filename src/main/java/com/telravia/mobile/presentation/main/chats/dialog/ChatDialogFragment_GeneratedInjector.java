package com.telravia.mobile.presentation.main.chats.dialog;

/**
 * Hilt_ChatDialogFragment.inject casts its generated component to this type: the fragment
 * component hands the chat dialog screen its toolbar helper, intent launcher, work manager
 * helper, audio player and the document and camera contracts.
 */
public interface ChatDialogFragment_GeneratedInjector {
    void injectChatDialogFragment(ChatDialogFragment chatDialogFragment);
}
