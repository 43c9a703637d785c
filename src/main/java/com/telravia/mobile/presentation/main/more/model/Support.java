/*
 * Support row with an optional text badge; rows match by type, and content compares badge
 * visibility, badge text and row position.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class Support extends MoreOptionWBadge {

    /**
     * Takes badgeText before badgeIsEnabled, the reverse of the parent constructor, so the two are
     * swapped when passed up.
     */
    public Support(String badgeText, boolean badgeIsEnabled, boolean isFirstRow, boolean isLastRow) {
        super(badgeIsEnabled, badgeText, R.string.more_label_support, R.drawable.ic_option_support, isFirstRow, isLastRow);
    }

    @Override
    public final boolean areContentTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        // The unchecked cast requires other to be a Support; any other type throws
        // ClassCastException.
        Support support = (Support) moreOptions;
        // Badge text is compared null-safely, so two null texts count as the same.
        return support.badgeIsEnabled == badgeIsEnabled
                && Intrinsics.areEqual(badgeText, support.badgeText)
                && moreOptions.isLastRow() == isLastRow
                && moreOptions.isFirstRow() == isFirstRow;
    }

    @Override
    public final boolean areItemsTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        return moreOptions instanceof Support;
    }
}
