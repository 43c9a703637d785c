package com.telravia.mobile.presentation.main.chats.items;

/**
 * A divider row; it carries nothing.
 */
public final class SeparatorItem implements ListItem {

    public static final SeparatorItem INSTANCE = new SeparatorItem();

    @Override
    public Object getContent() {
        return null;
    }
}
