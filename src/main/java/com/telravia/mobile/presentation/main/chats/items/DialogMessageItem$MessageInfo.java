/*
 * Value holder for the layout flags and reactions of one dialog message row. equals, hashCode and
 * toString all cover the same five fields, so two holders with equal values compare equal and hash
 * alike, and the constructor stores its arguments as given.
 */
package com.telravia.mobile.presentation.main.chats.items;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DialogMessageItem$MessageInfo {
    public final boolean isExpandedDeleted;
    /**
     * May be null: hashCode counts a null list as 0, and equals compares it with the null-safe
     * Intrinsics.areEqual, so two holders with null reactions and matching flags are equal.
     */
    public final List reactions;
    public final boolean isFirstUnread;
    public final boolean isHeaderItem;
    public final boolean isTailItem;

    public DialogMessageItem$MessageInfo(boolean isHeaderItem, boolean isTailItem, boolean isFirstUnread,
            boolean isExpandedDeleted, ArrayList reactions) {
        this.isHeaderItem = isHeaderItem;
        this.isTailItem = isTailItem;
        this.isFirstUnread = isFirstUnread;
        this.isExpandedDeleted = isExpandedDeleted;
        this.reactions = reactions;
    }

    @Override
    public final int hashCode() {
        // Starts from the header flag times 31, then folds in the tail, first-unread and
        // expanded-deleted flags in that order by passing each flag, the running value and 31 to
        // GeneratedCodeHelpers.hashStep; the reactions hash is added last without further
        // multiplying.
        int hashCode = Boolean.hashCode(this.isHeaderItem) * 31;
        int m = GeneratedCodeHelpers.hashStep(this.isTailItem, hashCode, 31);
        int m2 = GeneratedCodeHelpers.hashStep(this.isFirstUnread, m, 31);
        int m3 = GeneratedCodeHelpers.hashStep(this.isExpandedDeleted, m2, 31);
        return m3 + (this.reactions == null ? 0 : this.reactions.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageInfo(isHeaderItem=");
        sb.append(this.isHeaderItem);
        sb.append(", isTailItem=");
        sb.append(this.isTailItem);
        sb.append(", isFirstUnread=");
        sb.append(this.isFirstUnread);
        sb.append(", isExpandedDeleted=");
        sb.append(this.isExpandedDeleted);
        sb.append(", reactions=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.reactions, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogMessageItem$MessageInfo)) {
            return false;
        }
        DialogMessageItem$MessageInfo messageInfo = (DialogMessageItem$MessageInfo) obj;
        // The four flags are compared before the reactions list, so list comparison only runs when
        // every flag matches.
        if (this.isHeaderItem != messageInfo.isHeaderItem || this.isTailItem != messageInfo.isTailItem || this.isFirstUnread != messageInfo.isFirstUnread || this.isExpandedDeleted != messageInfo.isExpandedDeleted || !Intrinsics.areEqual(this.reactions, messageInfo.reactions)) {
            return false;
        }
        return true;
    }
}
