package com.telravia.mobile.presentation.main.chats.items;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

/**
 * The day header between the messages of two days; dateText is the day as shown.
 */
public final class DialogDateItem implements ListItem {

    public final LocalDate content;
    public final String dateText;

    public DialogDateItem(LocalDate date, String dateText) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(dateText, "dateText");
        this.content = date;
        this.dateText = dateText;
    }

    @Override
    public LocalDate getContent() {
        return this.content;
    }
}
