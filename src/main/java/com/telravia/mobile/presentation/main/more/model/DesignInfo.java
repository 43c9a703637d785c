/*
 * Plain row for design info that matches any other DesignInfo row and compares only first-row and
 * last-row position for content.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class DesignInfo extends MoreOptions {

    public DesignInfo(boolean isFirstRow, boolean isLastRow) {
        super(R.string.more_label_design_info, R.drawable.file_xls, isFirstRow, isLastRow);
    }

    @Override
    public final boolean areContentTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        // Works for any option type, because only the MoreOptions row getters are read.
        return moreOptions.isLastRow() == isLastRow && moreOptions.isFirstRow() == isFirstRow;
    }

    @Override
    public final boolean areItemsTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        return moreOptions instanceof DesignInfo;
    }
}
