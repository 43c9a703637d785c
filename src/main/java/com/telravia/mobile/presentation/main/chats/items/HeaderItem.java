package com.telravia.mobile.presentation.main.chats.items;

import kotlin.jvm.internal.Intrinsics;

/**
 * A section title of the chat search list: content 1 titles the dialogs section and 2 the
 * messages section. The first section hides its top divider.
 */
public final class HeaderItem implements ListItem {

    public enum Position {
        FIRST,
        OTHER
    }

    public final int content;
    public final Position position;

    public HeaderItem(int content, Position position) {
        Intrinsics.checkNotNullParameter(position, "position");
        this.content = content;
        this.position = position;
    }

    @Override
    public Integer getContent() {
        return Integer.valueOf(this.content);
    }
}
