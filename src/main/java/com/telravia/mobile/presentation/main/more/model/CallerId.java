/*
 * Toggle row for caller ID whose diff checks match any CallerId and compare the toggle state and
 * the row position.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class CallerId extends MoreOptionWToggle {

    public CallerId(boolean isEnabled, boolean isFirstRow, boolean isLastRow) {
        super(isEnabled, R.string.more_label_caller_id, R.drawable.ic_option_callerid, isFirstRow, isLastRow);
    }

    @Override
    public final boolean areContentTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        // The unchecked cast expects other to be a CallerId, that is, one for which
        // areItemsTheSame holds; any other type throws ClassCastException.
        return ((CallerId) moreOptions).isEnabled == isEnabled && moreOptions.isLastRow() == isLastRow && moreOptions.isFirstRow() == isFirstRow;
    }

    @Override
    public final boolean areItemsTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        return moreOptions instanceof CallerId;
    }
}
