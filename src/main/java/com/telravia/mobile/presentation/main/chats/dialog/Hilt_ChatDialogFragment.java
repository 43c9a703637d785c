package com.telravia.mobile.presentation.main.chats.dialog;

import com.telravia.mobile.presentation.main.base.SearchableListFragment;

/**
 * The Hilt base of ChatDialogFragment: on top of what the base injects on attach, the fragment
 * component injects the screen's own fields (see ChatDialogFragment_GeneratedInjector).
 */
public abstract class Hilt_ChatDialogFragment<PagingDataType> extends SearchableListFragment<PagingDataType> {
    public boolean chatDialogInjected = false;

    @Override
    public void inject() {
        super.inject();
        // Both onAttach overloads call this; the flag keeps the fields from being injected twice.
        if (!this.chatDialogInjected) {
            this.chatDialogInjected = true;
            ((ChatDialogFragment_GeneratedInjector) generatedComponent()).injectChatDialogFragment((ChatDialogFragment) this);
        }
    }
}
