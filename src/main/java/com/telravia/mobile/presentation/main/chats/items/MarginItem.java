package com.telravia.mobile.presentation.main.chats.items;

/**
 * A blank spacer row; content is the margin type: 1 is 24dp, 2 is 20dp, 3 is 12dp, 4 is 8dp and
 * 5 is 4dp.
 */
public final class MarginItem implements ListItem {

    public final int content;

    public MarginItem(int marginType) {
        this.content = marginType;
    }

    @Override
    public Integer getContent() {
        return Integer.valueOf(this.content);
    }
}
