/*
 * Plain row for products and services that matches any other Products row and compares only row
 * position for content.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class Products extends MoreOptions {

    public Products(boolean isFirstRow, boolean isLastRow) {
        super(R.string.products_and_services, R.drawable.ic_option_product, isFirstRow, isLastRow);
    }

    @Override
    public final boolean areContentTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        // No cast, so any option type can be passed in; only the two row flags decide the result.
        return moreOptions.isLastRow() == isLastRow && moreOptions.isFirstRow() == isFirstRow;
    }

    @Override
    public final boolean areItemsTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        return moreOptions instanceof Products;
    }
}
