/*
 * Binds a customer-change entry from the order history into the same contact row layout used for
 * contact changes, with a title, an old value and a new value. Rows match by id for diffing and
 * rebind when the whole adapter item differs. bind chooses the title from the translation map,
 * then the custom field name, then the raw field name. Each value's view is then styled by
 * setOnCustomerClickListener, which shows a live customer as a clickable link and a null or
 * deleted customer as grey, struck-out, non-clickable text. The binder stores two callbacks and
 * hands itself to every listener it builds.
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
import com.telravia.mobile.model.customer.AbstractCustomer;
import com.telravia.mobile.model.customfield.CustomField;
import com.telravia.mobile.model.order.history.OrderHistoryItemChangeCustomer;
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class OrderHistoryCustomerViewBinder extends ViewBindingViewBinder {
    public final Function1 onContactClick;
    public final Function1 onCustomerCorporateClick;

    public OrderHistoryCustomerViewBinder(Function1 onContactClick,
            Function1 onCustomerCorporateClick) {
        // Both callbacks are kept for the binder's lifetime; the listeners receive the binder
        // rather than a callback.
        this.onContactClick = onContactClick;
        this.onCustomerCorporateClick = onCustomerCorporateClick;
    }

    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        OrderHistoryCustomerAdapterItem oldAdapterItem = (OrderHistoryCustomerAdapterItem)oldItem;
        OrderHistoryCustomerAdapterItem newAdapterItem = (OrderHistoryCustomerAdapterItem)newItem;
        Intrinsics.checkNotNullParameter(oldAdapterItem, "oldItem");
        Intrinsics.checkNotNullParameter(newAdapterItem, "newItem");
        // Full item equality decides whether a row whose id matched must be redrawn.
        return Intrinsics.areEqual(oldAdapterItem, newAdapterItem);
    }

    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        OrderHistoryCustomerAdapterItem oldAdapterItem = (OrderHistoryCustomerAdapterItem)oldItem;
        OrderHistoryCustomerAdapterItem newAdapterItem = (OrderHistoryCustomerAdapterItem)newItem;
        Intrinsics.checkNotNullParameter(oldAdapterItem, "oldItem");
        Intrinsics.checkNotNullParameter(newAdapterItem, "newItem");
        // Identity is the id alone, so an entry whose data changed is updated in place rather than
        // replaced.
        return Intrinsics.areEqual(oldAdapterItem.id, newAdapterItem.id);
    }

    public final void bind(ViewBinding binding, Object item) {
        ItemOrderHistoryContactBinding itemBinding = (ItemOrderHistoryContactBinding)binding;
        OrderHistoryCustomerAdapterItem adapterItem = (OrderHistoryCustomerAdapterItem)item;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        Context context = itemBinding.rootView.getContext();
        Intrinsics.checkNotNull(context);
        OrderHistoryItemChangeCustomer change = adapterItem.data;
        Intrinsics.checkNotNullParameter(change, "<this>");
        // Field names in the translation map take priority; for example, a mapped name shows its
        // string resource even when a custom field is also present.
        Integer resTitle = OrderHistoryUtils.orderFieldNameTranslationsMap.get(change.getFieldName());
        String title;
        if (resTitle != null) {
            title = context.getString(resTitle);
            Intrinsics.checkNotNull(title);
        } else {
            CustomField.Set2 customField = change.getCustomField();
            if (customField != null) {
                title = customField.getName();
                // A nameless custom field still yields a title, taken from the raw field name.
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
        // The customer objects, not the displayed strings, decide styling and click behaviour for
        // each side.
        this.setOnCustomerClickListener(tvOldContact, change.getOldCustomer());
        TextView tvNewContact = itemBinding.tvNewContact;
        tvNewContact.setText(change.getNewValue());
        this.setOnCustomerClickListener(tvNewContact, change.getNewCustomer());
    }

    public final ViewBinding createBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The customer row reuses the contact row binding, so both binders fill the same tvTitle,
        // tvOldContact and tvNewContact views.
        return ItemOrderHistoryContactBinding.inflate(inflater, parent);
    }

    public final void setOnCustomerClickListener(final TextView tv, final AbstractCustomer.Set8 contact) {
        // A customer treated as deleted is either null or one with a deletion time set.
        boolean isDeleted = contact == null || contact.getDeletedAt() != null;
        Context context;
        if (!isDeleted) {
            context = tv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The default value -16776961 equals 0xFF0000FF, opaque blue, given together with the
            // link colour attribute.
            tv.setTextColor(UiUtils.resolveColor(context, android.R.attr.textColorLink, -16776961));
            tv.setOnClickListener(new TagClickListener(this, 12, contact));
            tv.setClickable(true);
            // Masking with -17, which is ~16, drops the strike-through flag a reused view may
            // carry from a deleted customer.
            tv.setPaintFlags(tv.getPaintFlags() & -17);
        } else {
            context = tv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            tv.setTextColor(UiUtils.resolveColor(context, android.R.attr.textColorSecondary, -7829368));
            // The old listener must be dropped, or a reused view could still open a customer bound
            // earlier.
            tv.setOnClickListener(null);
            tv.setClickable(false);
            // Bit 16 is Paint's strike-through flag; the default -7829368 above is 0xFF888888,
            // opaque grey.
            tv.setPaintFlags(tv.getPaintFlags() | 16);
        }

    }
}
