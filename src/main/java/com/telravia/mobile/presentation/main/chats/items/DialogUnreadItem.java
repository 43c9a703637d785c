package com.telravia.mobile.presentation.main.chats.items;

/**
 * The "new messages" divider placed above the first unread message of a dialog; it carries
 * nothing, so any two are the same row.
 */
public final class DialogUnreadItem implements ListItem {

    public static final DialogUnreadItem INSTANCE = new DialogUnreadItem();

    @Override
    public Object getContent() {
        return null;
    }
}
