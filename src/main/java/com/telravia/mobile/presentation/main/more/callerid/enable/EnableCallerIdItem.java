/*
 * Immutable value for one enable-caller-ID step, holding its step id, icon, title, subtitle and
 * skip-button visibility, with field-by-field equals, hashCode and toString.
 */
package com.telravia.mobile.presentation.main.more.callerid.enable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;


import kotlin.jvm.internal.Intrinsics;

public final class EnableCallerIdItem {
    public final boolean isSkipVisible;
    public final EnableCallerIdStep id;
    public final int iconResId;
    public final String subtitle;
    public final String title;

    public EnableCallerIdItem(EnableCallerIdStep id, int iconResId, String title, String subtitle, boolean isSkipVisible) {
        this.id = id;
        this.iconResId = iconResId;
        this.title = title;
        this.subtitle = subtitle;
        this.isSkipVisible = isSkipVisible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableCallerIdItem)) {
            return false;
        }
        EnableCallerIdItem enableCallerIdItem = (EnableCallerIdItem) other;
        // id is compared by reference, while title and subtitle go through Intrinsics.areEqual, so
        // two null titles count as equal.
        return this.id == enableCallerIdItem.id && this.iconResId == enableCallerIdItem.iconResId && Intrinsics.areEqual(this.title, enableCallerIdItem.title) && Intrinsics.areEqual(this.subtitle, enableCallerIdItem.subtitle) && this.isSkipVisible == enableCallerIdItem.isSkipVisible;
    }

    @Override
    public final int hashCode() {
        // Folds id, iconResId, title and subtitle in that order through hashStep with multiplier
        // 31, then adds the hash of isSkipVisible; a null id makes this throw
        // NullPointerException.
        return Boolean.hashCode(this.isSkipVisible) + GeneratedCodeHelpers.hashStep(this.subtitle, GeneratedCodeHelpers.hashStep(this.title, GeneratedCodeHelpers.hashStep(this.iconResId, this.id.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EnableCallerIdItem(id=");
        sb.append(this.id);
        sb.append(", iconResId=");
        sb.append(this.iconResId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", isSkipVisible=");
        // Hands the last flag and ')' to appendAndClose, which returns the finished string.
        return GeneratedCodeHelpers.appendAndClose(sb, this.isSkipVisible, ')');
    }
}
