/*
 * Binds the order-header row that shows the order's last conversation channel. When the order has
 * an MGLastDialogDTO, bind puts an icon for the channel type at the start of the text and uses the
 * channel name as the text. createBinding inflates the layout and requires its
 * tv_order_last_dialog text view. Whether bind adds a tap handler depends on isParentBottomSheet,
 * which is fixed at construction.
 */
package com.telravia.mobile.presentation.main.orders.detail.header;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.model.chats.MGChannelTypesKt;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemOrderHeaderLastDialogBinding;
import com.telravia.mobile.model.order.dto.MGLastDialogDTO;
import com.telravia.mobile.presentation.main.LastDialogVM;
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHeaderAdapter$LastDialogBinder extends OrderHeaderAdapter$SingletonViewBinder {
    /**
     * When true, bind never sets a click listener for the dialog, so no tap handler is added for
     * it.
     */
    public final boolean isParentBottomSheet;
    public final LastDialogVM lastDialogVM;

    public OrderHeaderAdapter$LastDialogBinder(LastDialogVM lastDialogVM, boolean isParentBottomSheet) {
        this.lastDialogVM = lastDialogVM;
        this.isParentBottomSheet = isParentBottomSheet;
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemOrderHeaderLastDialogBinding itemOrderHeaderLastDialogBinding = (ItemOrderHeaderLastDialogBinding) viewBinding;
        OrderHeaderAdapter$Item$LastDialog lastDialogItem = (OrderHeaderAdapter$Item$LastDialog) item;
        Intrinsics.checkNotNullParameter(itemOrderHeaderLastDialogBinding, "binding");
        View view = itemOrderHeaderLastDialogBinding.rootView;
        Context context = view.getContext();
        MGLastDialogDTO mgLastDialog = lastDialogItem.order.getMgLastDialog();
        if (mgLastDialog != null) {
            Drawable drawable = ContextCompat.getDrawable(context, MGChannelTypesKt.getIconResIdOf(mgLastDialog.getChannelType()));
            // InsetDrawable's arguments are left, top, right, bottom. The icon gets grid_0_25
            // pixels above it and grid_2 pixels on its right, which is the gap before the text.
            InsetDrawable insetDrawable = new InsetDrawable(drawable, 0, context.getResources().getDimensionPixelSize(R.dimen.grid_0_25), context.getResources().getDimensionPixelSize(R.dimen.grid_2), 0);
            TextView textView = itemOrderHeaderLastDialogBinding.tvOrderLastDialog;
            // The relative variant places the icon at the start edge, which is the left in
            // left-to-right layouts and the right in right-to-left ones. The icon is sized to its
            // intrinsic bounds.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(insetDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
            textView.setText(mgLastDialog.getChannelName());
            if (!this.isParentBottomSheet) {
                // TagClickListener gets this binder, selector 10 and the dialog DTO, so a tap
                // carries the channel it refers to.
                view.setOnClickListener(new TagClickListener(this, 10, mgLastDialog));
            }
        } else {
            // Without a last dialog, the row's click listener is removed. The text and icon are
            // not touched in this branch.
            view.setOnClickListener(null);
        }
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_order_header_last_dialog, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_order_last_dialog);
        if (textView != null) {
            return new ItemOrderHeaderLastDialogBinding((ConstraintLayout) inflate, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_order_last_dialog)));
    }
}
