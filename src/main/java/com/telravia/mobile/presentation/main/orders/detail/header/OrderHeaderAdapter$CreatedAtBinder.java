/*
 * Binds the order-header row that shows when the order was created. createBinding inflates the
 * layout and requires its order_created_at text view, and bind writes the order's formatted
 * creation time into it.
 */
package com.telravia.mobile.presentation.main.orders.detail.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemOrderHeaderCreatedAtBinding;
import com.telravia.mobile.presentation.app.DateTimeKt;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHeaderAdapter$CreatedAtBinder extends OrderHeaderAdapter$SingletonViewBinder {
    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemOrderHeaderCreatedAtBinding itemOrderHeaderCreatedAtBinding = (ItemOrderHeaderCreatedAtBinding) viewBinding;
        OrderHeaderAdapter$Item$CreatedAt createdAtItem = (OrderHeaderAdapter$Item$CreatedAt) item;
        Intrinsics.checkNotNullParameter(itemOrderHeaderCreatedAtBinding, "binding");
        itemOrderHeaderCreatedAtBinding.rootView.getContext();
        LocalDateTime createdAt = createdAtItem.order.getCreatedAt();
        // A null creation time gives null text, which a TextView shows as empty, so the row does
        // not keep text from an earlier bind. Otherwise DateTimeKt.toDateTime1String formats the
        // value.
        String dateTime1String = createdAt != null ? DateTimeKt.toDateTime1String(createdAt) : null;
        TextView textView = itemOrderHeaderCreatedAtBinding.orderCreatedAt;
        textView.setText(dateTime1String);
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_order_header_created_at, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_created_at);
        if (textView != null) {
            return new ItemOrderHeaderCreatedAtBinding((LinearLayout) inflate, textView);
        }
        // The exception names the resource that findChildViewById could not find, so a renamed or
        // deleted id in the layout shows up as soon as the row is inflated.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.order_created_at)));
    }
}
