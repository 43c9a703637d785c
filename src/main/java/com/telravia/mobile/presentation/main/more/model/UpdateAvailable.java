/*
 * Row for an available update with an optional text badge; rows match by type, and content
 * compares badge visibility, badge text and first-row and last-row position.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateAvailable extends MoreOptionWBadge {

    /**
     * Argument order is badgeText then badgeIsEnabled, the reverse of MoreOptionWBadge's
     * constructor, so the two are swapped when passed up.
     */
    public UpdateAvailable(String badgeText, boolean badgeIsEnabled, boolean isFirstRow, boolean isLastRow) {
        super(badgeIsEnabled, badgeText, R.string.more_label_update_avalaible, R.drawable.ic_option_updateavailable, isFirstRow, isLastRow);
    }

    @Override
    public final boolean areContentTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        // The unchecked cast means other must already be an UpdateAvailable; any other type throws
        // ClassCastException.
        UpdateAvailable updateAvailable = (UpdateAvailable) moreOptions;
        // Changing only the badge text, with visibility and row flags unchanged, is enough to make
        // this false.
        return updateAvailable.badgeIsEnabled == badgeIsEnabled
               && Intrinsics.areEqual(badgeText, updateAvailable.badgeText)
               && moreOptions.isLastRow() == isLastRow
               && moreOptions.isFirstRow() == isFirstRow;
    }

    @Override
    public final boolean areItemsTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        return moreOptions instanceof UpdateAvailable;
    }
}
