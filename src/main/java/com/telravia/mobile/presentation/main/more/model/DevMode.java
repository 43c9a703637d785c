/*
 * Plain row for developer mode that matches any other DevMode row and compares only first-row and
 * last-row position for content.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class DevMode extends MoreOptions {

    public DevMode(boolean isFirstRow, boolean isLastRow) {
        super(R.string.dev_mode_label, R.drawable.ic_debug_settings, isFirstRow, isLastRow);
    }

    @Override
    public final boolean areContentTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        // For example, DevMode(true,false) against DevMode(false,false) gives false because the
        // first-row flags differ.
        return moreOptions.isLastRow() == isLastRow && moreOptions.isFirstRow() == isFirstRow;
    }

    @Override
    public final boolean areItemsTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        return moreOptions instanceof DevMode;
    }
}
