package com.telravia.mobile.presentation.main.chats.items;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

/**
 * A date header of the task list; LocalDate.MAX heads the tasks without a date.
 */
public final class DateItem implements ListItem {

    public final LocalDate content;

    public DateItem(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.content = date;
    }

    @Override
    public LocalDate getContent() {
        return this.content;
    }
}
