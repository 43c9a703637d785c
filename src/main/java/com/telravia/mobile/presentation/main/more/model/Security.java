/*
 * Toggle row for security whose diff checks match any Security row and compare the toggle state
 * and the row position.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class Security extends MoreOptionWToggle {

    public Security(boolean isEnabled, boolean isFirstRow, boolean isLastRow) {
        super(isEnabled, R.string.more_label_security, R.drawable.ic_option_security, isFirstRow, isLastRow);
    }

    @Override
    public final boolean areContentTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        // The unchecked cast means other must be a Security, one for which areItemsTheSame holds;
        // any other type throws ClassCastException.
        return ((Security) moreOptions).isEnabled == isEnabled && moreOptions.isLastRow() == isLastRow && moreOptions.isFirstRow() == isFirstRow;
    }

    @Override
    public final boolean areItemsTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        return moreOptions instanceof Security;
    }
}
