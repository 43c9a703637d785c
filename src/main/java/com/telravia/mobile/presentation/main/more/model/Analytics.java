/*
 * Option row for analytics that shows a NEW badge when isNew is set, and keeps its own copies of
 * the row flags and isNew for the equality, hash and diff checks. areItemsTheSame matches any
 * other Analytics row. areContentTheSame also compares row position and, for Analytics rows,
 * isNew.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class Analytics extends MoreOptionWBadge {

    public final boolean isFirstRow;
    public final boolean isLastRow;
    public final boolean isNew;

    public Analytics(boolean isFirstRow, boolean isLastRow, boolean isNew) {
        // isNew also serves as the badge-enabled flag; the text pads NEW with a non-breaking space
        // on each side, and this row passes its own badge background instead of the default.
        super(isNew, "\u00A0NEW\u00A0", R.drawable.ic_more_options_new_background, R.string.analytics, R.drawable.ic_chart_bar, isFirstRow, isLastRow);
        this.isFirstRow = isFirstRow;
        this.isLastRow = isLastRow;
        this.isNew = isNew;
    }

    @Override
    public final boolean isFirstRow() {
        // Returns this class's copy, which holds the same value that was passed to the parent
        // constructor.
        return isFirstRow;
    }

    @Override
    public final boolean isLastRow() {
        return isLastRow;
    }

    @Override
    public final boolean areContentTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        // Reads row position through the MoreOptions getters, so any option type can be
        // passed; the isNew flag is also compared when the other option is an Analytics row.
        return isLastRow == moreOptions.isLastRow() && isFirstRow == moreOptions.isFirstRow()
                && (!(moreOptions instanceof Analytics) || isNew == ((Analytics) moreOptions).isNew);
    }

    @Override
    public final boolean areItemsTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        // Identity is by type only: Analytics(true,false,true) and Analytics(true,false,false) are
        // the same item, but areContentTheSame differs on isNew.
        return moreOptions instanceof Analytics;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Analytics)) {
            return false;
        }
        Analytics analytics = (Analytics) other;
        // Compares all three flags; unlike areContentTheSame, a non-Analytics argument is never
        // equal here.
        return isFirstRow == analytics.isFirstRow && isLastRow == analytics.isLastRow && isNew == analytics.isNew;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isNew) + GeneratedCodeHelpers.hashStep(isLastRow, Boolean.hashCode(isFirstRow) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Analytics(isFirstRow=");
        sb.append(isFirstRow);
        sb.append(", isLastRow=");
        sb.append(isLastRow);
        sb.append(", isNew=");
        return GeneratedCodeHelpers.appendAndClose(sb, isNew, ')');
    }
}
