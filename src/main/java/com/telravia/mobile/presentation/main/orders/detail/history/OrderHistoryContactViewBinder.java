/*
 * Binds a contact-change entry from the order history to a row showing a title, the old value and
 * the new value. The list's diffing matches rows by id through areItemsTheSame and rebinds a
 * matched row only when areContentsTheSame finds the whole item changed. bind resolves the title
 * from the translation map, then the custom field name, then the raw field name. It then sets each
 * value's text and styles that view through setOnContactClickListener, which shows a live contact
 * as a clickable link and a missing or deleted one as inert, struck-out text.
 */
package com.telravia.mobile.presentation.main.orders.detail.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.databinding.ItemOrderHistoryContactBinding;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.customfield.CustomField;
import com.telravia.mobile.model.order.history.OrderHistoryItemChangeContact;
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class OrderHistoryContactViewBinder extends ViewBindingViewBinder {
    /**
     * This callback is kept on the binder, and the binder itself is passed to every click listener
     * it creates.
     */
    public final Function1 onContactClick;

    public OrderHistoryContactViewBinder(Function1 onContactClick) {
        this.onContactClick = onContactClick;
    }

    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        OrderHistoryContactAdapterItem oldAdapterItem = (OrderHistoryContactAdapterItem)oldItem;
        OrderHistoryContactAdapterItem newAdapterItem = (OrderHistoryContactAdapterItem)newItem;
        Intrinsics.checkNotNullParameter(oldAdapterItem, "oldItem");
        Intrinsics.checkNotNullParameter(newAdapterItem, "newItem");
        // This compares whole adapter items, so a change in any compared field, not just the id,
        // makes the row rebind.
        return Intrinsics.areEqual(oldAdapterItem, newAdapterItem);
    }

    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        OrderHistoryContactAdapterItem oldAdapterItem = (OrderHistoryContactAdapterItem)oldItem;
        OrderHistoryContactAdapterItem newAdapterItem = (OrderHistoryContactAdapterItem)newItem;
        Intrinsics.checkNotNullParameter(oldAdapterItem, "oldItem");
        Intrinsics.checkNotNullParameter(newAdapterItem, "newItem");
        // Rows count as the same entry when their ids match, even if their data differs; two null
        // ids also compare equal.
        return Intrinsics.areEqual(oldAdapterItem.id, newAdapterItem.id);
    }

    public final void bind(ViewBinding binding, Object item) {
        ItemOrderHistoryContactBinding itemBinding = (ItemOrderHistoryContactBinding)binding;
        OrderHistoryContactAdapterItem adapterItem = (OrderHistoryContactAdapterItem)item;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        Context context = itemBinding.rootView.getContext();
        Intrinsics.checkNotNull(context);
        OrderHistoryItemChangeContact change = adapterItem.data;
        Intrinsics.checkNotNullParameter(change, "<this>");
        // A field name found in the translation map shows its localized string resource; a name
        // absent from the map falls through to the custom field lookup.
        Integer resTitle = OrderHistoryUtils.orderFieldNameTranslationsMap.get(change.getFieldName());
        String title;
        if (resTitle != null) {
            title = context.getString(resTitle);
            Intrinsics.checkNotNull(title);
        } else {
            CustomField.Set2 customField = change.getCustomField();
            if (customField != null) {
                title = customField.getName();
                // A custom field without a name falls back to the raw field name, the same as
                // having no custom field at all.
                if (title == null) {
                    title = change.getFieldName();
                }
            } else {
                title = change.getFieldName();
            }
        }

        itemBinding.tvTitle.setText(title);
        TextView tvOldContact = itemBinding.tvOldContact;
        tvOldContact.setText(change.getOldValue());
        // The click target is the contact object, not the displayed text, so a row can show a
        // value whose contact is gone.
        this.setOnContactClickListener(tvOldContact, change.getOldContact());
        TextView tvNewContact = itemBinding.tvNewContact;
        tvNewContact.setText(change.getNewValue());
        this.setOnContactClickListener(tvNewContact, change.getNewContact());
    }

    public final ViewBinding createBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ItemOrderHistoryContactBinding.inflate(inflater, parent);
    }

    public final void setOnContactClickListener(final TextView tv, final Customer.Set8 contact) {
        // A null contact counts as deleted, so a missing contact and a soft-deleted one get the
        // same inert styling.
        boolean isDeleted = contact == null || contact.getDeletedAt() != null;
        Context context;
        if (!isDeleted) {
            context = tv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The value -16776961 is 0xFF0000FF, opaque blue, passed as the default alongside the
            // theme's link colour attribute.
            tv.setTextColor(UiUtils.resolveColor(context, android.R.attr.textColorLink, -16776961));
            tv.setOnClickListener(new TagClickListener(this, 11, contact));
            tv.setClickable(true);
            // This clears bit 16 (-17 is ~16), Paint's strike-through flag, which a recycled view
            // may still carry from an earlier deleted contact.
            tv.setPaintFlags(tv.getPaintFlags() & -17);
        } else {
            context = tv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            tv.setTextColor(UiUtils.resolveColor(context, android.R.attr.textColorSecondary, -7829368));
            // The listener is removed explicitly because a recycled view may hold one from a live
            // contact bound before.
            tv.setOnClickListener(null);
            tv.setClickable(false);
            // The value -7829368 above is 0xFF888888, opaque grey. OR-ing in 16 strikes the text
            // through, so a deleted contact reads as crossed out.
            tv.setPaintFlags(tv.getPaintFlags() | 16);
        }

    }
}
