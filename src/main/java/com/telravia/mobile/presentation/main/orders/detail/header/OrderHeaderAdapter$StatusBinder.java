/*
 * Binds the order-header status row: a small status tag and an optional status comment. bind
 * applies the order's status to the tag through StatusKt.bind and writes the comment through a
 * string pattern. createBinding inflates the layout and checks five views, keeping the comment
 * text view and the tag binding. On every bind a click listener built from this binder with
 * selector 6 is attached.
 */
package com.telravia.mobile.presentation.main.orders.detail.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemOrderHeaderStatusBinding;
import com.telravia.mobile.databinding.ViewTagSmallBinding;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.Status;
import com.telravia.mobile.presentation.app.model.StatusKt;
import com.telravia.mobile.presentation.main.orders.detail.OrderVM;
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHeaderAdapter$StatusBinder extends OrderHeaderAdapter$SingletonViewBinder {
    public final OrderVM model;

    public OrderHeaderAdapter$StatusBinder(OrderVM model) {
        this.model = model;
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemOrderHeaderStatusBinding itemOrderHeaderStatusBinding = (ItemOrderHeaderStatusBinding) viewBinding;
        OrderHeaderAdapter$Item$Status statusItem = (OrderHeaderAdapter$Item$Status) item;
        Intrinsics.checkNotNullParameter(itemOrderHeaderStatusBinding, "binding");
        View view = itemOrderHeaderStatusBinding.rootView;
        Context context = view.getContext();
        view.setOnClickListener(new AutoPaymentErrorViewClickListener(6, this));
        Order.Set1 order = statusItem.order;
        Status.Set1 status = order.getStatus();
        ViewTagSmallBinding viewTagSmallBinding = itemOrderHeaderStatusBinding.vOrderStatus;
        TextView textView = itemOrderHeaderStatusBinding.orderStatusComment;
        if (status != null) {
            Intrinsics.checkNotNullExpressionValue(viewTagSmallBinding, "vOrderStatus");
            StatusKt.bind(viewTagSmallBinding, status);
            // The tag is made visible again here because a previous bind with no status may have
            // hidden it.
            viewTagSmallBinding.rootView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space in the layout, so the surrounding
            // views do not shift when the order has no status.
            viewTagSmallBinding.rootView.setVisibility(View.INVISIBLE);
        }
        String statusComment = order.getStatusComment();
        // Null and empty comments are treated alike. Both collapse the text view with GONE, so the
        // row takes no space for it.
        if (statusComment == null || statusComment.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // The comment is the single argument of R.string.pattern_3, so any prefix or wrapping
            // text comes from that resource.
            textView.setText(context.getString(R.string.pattern_3, order.getStatusComment()));
        }
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_order_header_status, viewGroup, false);
        // id tracks the view about to be looked up, so the exception below names the first one
        // missing. For example, if everything is present except v_order_status, the message names
        // v_order_status.
        int id = R.id.order_status_arrow;
        // order_status_arrow, order_status_wrapper and tv_order_label_order_status are only
        // checked for presence and are not stored in the binding.
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.order_status_arrow)) != null) {
            id = R.id.order_status_comment;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_status_comment);
            if (textView != null) {
                id = R.id.order_status_wrapper;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.order_status_wrapper)) != null) {
                    id = R.id.tv_order_label_order_status;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_order_label_order_status)) != null) {
                        id = R.id.v_order_status;
                        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.v_order_status);
                        if (findChildViewById != null) {
                            // The view found as v_order_status becomes the root of a nested
                            // ViewTagSmallBinding.
                            return new ItemOrderHeaderStatusBinding((LinearLayout) inflate, textView, ViewTagSmallBinding.bindView(findChildViewById));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
