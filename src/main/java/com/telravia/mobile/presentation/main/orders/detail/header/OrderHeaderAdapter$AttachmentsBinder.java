/*
 * Binds the order-header attachments row. createBinding inflates the layout and checks for its one
 * text view. bind attaches a click listener and subscribes an observer built around the row's
 * binding to the view model's attachmentsLiveData, and recycle unsubscribes it. The subscription
 * uses observeForever and has no lifecycle owner. Because bind removes the previous observer
 * before adding a new one, at most one observer from this binder is registered at a time.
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
import com.telravia.mobile.databinding.ItemOrderHeaderAttachmentsBinding;
import com.telravia.mobile.presentation.app.fragment.AlertDialogDelegateObserver;
import com.telravia.mobile.presentation.main.orders.detail.OrderVM;
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHeaderAdapter$AttachmentsBinder extends OrderHeaderAdapter$SingletonViewBinder {
    public final OrderVM model;
    /**
     * Holds the last observer this binder registered. bind replaces it and recycle removes it, but
     * the field is not reset to null, so removing the same instance again later is a no-op in
     * LiveData.
     */
    public AlertDialogDelegateObserver attachmentsObserver;

    public OrderHeaderAdapter$AttachmentsBinder(OrderVM model) {
        this.model = model;
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        final ItemOrderHeaderAttachmentsBinding itemOrderHeaderAttachmentsBinding = (ItemOrderHeaderAttachmentsBinding) viewBinding;
        OrderHeaderAdapter$Item$Attachments attachments = (OrderHeaderAdapter$Item$Attachments) item;
        Intrinsics.checkNotNullParameter(itemOrderHeaderAttachmentsBinding, "binding");
        View view = itemOrderHeaderAttachmentsBinding.rootView;
        view.getContext();
        final OrderVM orderVM = this.model;
        // The listener gets this binder and the selector 3. What a click does is decided inside
        // AutoPaymentErrorViewClickListener, which the other header binders also use with other
        // selectors.
        view.setOnClickListener(new AutoPaymentErrorViewClickListener(3, this));
        // Drops the observer from the previous bind first. Without this, each rebind would leave
        // one more forever-observer attached to the LiveData, each still holding the binding it
        // captured.
        if (this.attachmentsObserver != null) {
            orderVM.orderHeaderDelegate.attachmentsLiveData.removeObserver(this.attachmentsObserver);
        }
        AlertDialogDelegateObserver observer = new AlertDialogDelegateObserver(1, itemOrderHeaderAttachmentsBinding);
        // observeForever needs no lifecycle owner. If the LiveData already holds a value, that
        // value is delivered to the new observer right away.
        orderVM.orderHeaderDelegate.attachmentsLiveData.observeForever(observer);
        this.attachmentsObserver = observer;
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_order_header_attachments, viewGroup, false);
        int id = R.id.order_attachments_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_attachments_text);
        if (textView != null) {
            return new ItemOrderHeaderAttachmentsBinding((LinearLayout) inflate, textView);
        }
        // findChildViewById returns null when no descendant has the id, so a layout without
        // order_attachments_text fails here with the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void recycle(ViewBinding viewBinding) {
        ItemOrderHeaderAttachmentsBinding itemOrderHeaderAttachmentsBinding = (ItemOrderHeaderAttachmentsBinding) viewBinding;
        Intrinsics.checkNotNullParameter(itemOrderHeaderAttachmentsBinding, "binding");
        AlertDialogDelegateObserver observer = this.attachmentsObserver;
        if (observer != null) {
            // Unsubscribes when the row is recycled, so the LiveData stops referencing this row's
            // binding.
            this.model.orderHeaderDelegate.attachmentsLiveData.removeObserver(observer);
        }
    }
}
