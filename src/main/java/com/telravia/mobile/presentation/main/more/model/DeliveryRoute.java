/*
 * Delivery-route row that carries an isLocked flag; it matches other DeliveryRoute rows by type
 * and compares only row position for content.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryRoute extends MoreOptions {

    public final boolean isLocked;

    public DeliveryRoute(boolean isLocked, boolean isFirstRow, boolean isLastRow) {
        super(R.string.delivery_route_icon_title, R.drawable.ic_delivery_route, isFirstRow, isLastRow);
        // Fixed at construction; neither diff check reads it, so rows that differ only in isLocked
        // report the same item and the same content.
        this.isLocked = isLocked;
    }

    @Override
    public final boolean areContentTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        return moreOptions.isLastRow() == isLastRow && moreOptions.isFirstRow() == isFirstRow;
    }

    @Override
    public final boolean areItemsTheSame(MoreOptions moreOptions) {
        Intrinsics.checkNotNullParameter(moreOptions, "other");
        return moreOptions instanceof DeliveryRoute;
    }
}
