/*
 * Plain row for calls: any two Calls rows are the same item, and their content differs only when
 * the first-row or last-row position changes.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class Calls extends MoreOptions {

    public Calls(boolean isFirstRow, boolean isLastRow) {
        super(R.string.calls, R.drawable.ic_call_forward_and_income_fill, isFirstRow, isLastRow);
    }

    @Override
    public final boolean areContentTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        // No cast here, so any option type can be passed; only the two row flags are compared.
        return moreOptions.isLastRow() == isLastRow && moreOptions.isFirstRow() == isFirstRow;
    }

    @Override
    public final boolean areItemsTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        return moreOptions instanceof Calls;
    }
}
