/*
 * Renders a status-change entry from the order history: the old status, the new status and, when
 * there was no previous status, a label shown instead. createBinding inflates the row and looks up
 * each child view by hand, failing at creation with the name of the first missing view. bind then
 * fills the two small tag bindings through StatusKt.setStutus. Rows are matched by id for diffing
 * and rebound only when the whole adapter item differs.
 */
package com.telravia.mobile.presentation.main.orders.detail.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemOrderHistoryChangeStatusBinding;
import com.telravia.mobile.databinding.ViewTagSmallBinding;
import com.telravia.mobile.model.order.history.OrderHistoryItemChangeStatus;
import com.telravia.mobile.presentation.app.model.StatusKt;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryStatusViewBinder extends ViewBindingViewBinder {
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        OrderHistoryStatusAdapterItem oldAdapterItem = (OrderHistoryStatusAdapterItem)oldItem;
        OrderHistoryStatusAdapterItem newAdapterItem = (OrderHistoryStatusAdapterItem)newItem;
        Intrinsics.checkNotNullParameter(oldAdapterItem, "oldItem");
        Intrinsics.checkNotNullParameter(newAdapterItem, "newItem");
        // Equality of whole adapter items decides whether a matched row must be rebound.
        return Intrinsics.areEqual(oldAdapterItem, newAdapterItem);
    }

    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        OrderHistoryStatusAdapterItem oldAdapterItem = (OrderHistoryStatusAdapterItem)oldItem;
        OrderHistoryStatusAdapterItem newAdapterItem = (OrderHistoryStatusAdapterItem)newItem;
        Intrinsics.checkNotNullParameter(oldAdapterItem, "oldItem");
        Intrinsics.checkNotNullParameter(newAdapterItem, "newItem");
        // Rows are matched by id alone; two null ids also count as the same row.
        return Intrinsics.areEqual(oldAdapterItem.id, newAdapterItem.id);
    }

    public final void bind(ViewBinding binding, Object item) {
        ItemOrderHistoryChangeStatusBinding itemBinding = (ItemOrderHistoryChangeStatusBinding)binding;
        OrderHistoryStatusAdapterItem adapterItem = (OrderHistoryStatusAdapterItem)item;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        TextView tvEmptyStartStatus = itemBinding.tvEmptyStartStatus;
        Intrinsics.checkNotNullExpressionValue(tvEmptyStartStatus, "tvEmptyStartStatus");
        OrderHistoryItemChangeStatus change = adapterItem.data;
        byte visibility;
        // The empty-start label shows only when there was no previous status.
        if (change.getOldStatus() == null) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        // Visibility is set on every bind because a recycled row may still show the label from an
        // earlier item.
        tvEmptyStartStatus.setVisibility(visibility);
        ViewTagSmallBinding statusBinding = itemBinding.vOldStatus;
        Intrinsics.checkNotNullExpressionValue(statusBinding, "vOldStatus");
        // The old status is passed through as it is, null included; the label above is what marks
        // the empty case.
        StatusKt.setStutus(statusBinding, change.getOldStatus());
        statusBinding = itemBinding.vNewStatus;
        Intrinsics.checkNotNullExpressionValue(statusBinding, "vNewStatus");
        StatusKt.setStutus(statusBinding, change.getNewStatus());
    }

    public final ViewBinding createBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false inflates the row without adding it to parent.
        View root = inflater.inflate(R.layout.item_order_history_change_status, parent, false);
        // missingId is set just before each lookup, so a lookup that returns null leaves that
        // view's id to report at the end.
        int missingId = R.id.fbStatus;
        // fbStatus, tvTitle and v_divider are only checked for presence. The binding keeps the
        // root, tvEmptyStartStatus and both tag bindings.
        FlexboxLayout fbStatus = (FlexboxLayout) ViewBindings.findChildViewById(root, R.id.fbStatus);
        if (fbStatus != null) {
            missingId = R.id.tvEmptyStartStatus;
            TextView tvEmptyStartStatus = (TextView) ViewBindings.findChildViewById(root, R.id.tvEmptyStartStatus);
            if (tvEmptyStartStatus != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
                if (tvTitle != null) {
                    missingId = R.id.v_divider;
                    View divider = ViewBindings.findChildViewById(root, R.id.v_divider);
                    if (divider != null) {
                        missingId = R.id.vNewStatus;
                        View tagView = ViewBindings.findChildViewById(root, R.id.vNewStatus);
                        if (tagView != null) {
                            // Each tag is its own small layout, wrapped by ViewTagSmallBinding.
                            ViewTagSmallBinding vNewStatus = ViewTagSmallBinding.bind(tagView);
                            tagView = ViewBindings.findChildViewById(root, R.id.vOldStatus);
                            if (tagView != null) {
                                ViewTagSmallBinding vOldStatus = ViewTagSmallBinding.bind(tagView);
                                return new ItemOrderHistoryChangeStatusBinding((ConstraintLayout)root, tvEmptyStartStatus, vNewStatus, vOldStatus);
                            }

                            // Here the id is recorded after the failed lookup because tagView is
                            // reused. For example, a row missing only vOldStatus reaches this line
                            // with vNewStatus already bound and reports vOldStatus.
                            missingId = R.id.vOldStatus;
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/name form, which names the missing view in
        // the message.
        String resourceName = root.getResources().getResourceName(missingId);
        // A layout lacking any required child fails here at creation time, before bind could reach
        // a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
