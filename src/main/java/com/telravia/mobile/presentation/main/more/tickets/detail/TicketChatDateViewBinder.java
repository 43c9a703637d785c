/*
 * Shows the date separators of the ticket chat list through one reusable binder that holds no
 * state. createBinding inflates a layout whose root is itself the date TextView. bind writes
 * either a localized today label or a formatted date into it, and the diff callbacks identify rows
 * by their LocalDate.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemTicketChatDateBinding;
import com.telravia.mobile.presentation.app.DateTimeKt;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TicketChatDateViewBinder extends ViewBindingViewBinder {

    /**
     * One shared instance is enough because the binder holds no fields.
     */
    public static final TicketChatDateViewBinder INSTANCE = new TicketChatDateViewBinder();

    @Override
    public final void bind(ViewBinding binding, Object item) {
        ItemTicketChatDateBinding ffBinding = (ItemTicketChatDateBinding) binding;
        ChatItem.Date ffItem = (ChatItem.Date) item;
        Intrinsics.checkNotNullParameter(ffBinding, "binding");
        Context itemContext = ffBinding.getRoot().getContext();
        Intrinsics.checkNotNull(itemContext);
        DateTimeFormatter formatter = DateTimeKt.getDATE_1_FORMATTER();
        LocalDate itemDate = ffItem.date;
        Intrinsics.checkNotNullParameter(itemDate, "<this>");
        // Today's date is shown as a label instead of a formatted date
        String dateText;
        // The check uses the device clock at bind time, so a row keeps whichever text it got until
        // it is bound again. Any date that is not today goes through toDate2String instead.
        if (itemDate.isEqual(LocalDate.now())) {
            dateText = itemContext.getString(R.string.today);
            Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
        } else {
            dateText = DateTimeKt.toDate2String(itemDate);
        }
        ffBinding.tvTicketChatDate.setText(dateText);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ChatItem.Date date = (ChatItem.Date) oldItem;
        ChatItem.Date date2 = (ChatItem.Date) newItem;
        Intrinsics.checkNotNullParameter(date, "oldItem");
        Intrinsics.checkNotNullParameter(date2, "newItem");
        // Always true, so once two items match by date the diff never reports a content change for
        // them.
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ChatItem.Date date = (ChatItem.Date) oldItem;
        ChatItem.Date date2 = (ChatItem.Date) newItem;
        Intrinsics.checkNotNullParameter(date, "oldItem");
        Intrinsics.checkNotNullParameter(date2, "newItem");
        // Rows match when their LocalDate values are equal by value; Intrinsics.areEqual also
        // treats two nulls as equal.
        return Intrinsics.areEqual(date.date, date2.date);
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater inflater, ViewGroup parent) {
        LayoutInflater ffInflater = inflater;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the returned view is the inflated root and not the parent.
        View inflate = ffInflater.inflate(R.layout.item_ticket_chat_date, parent, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is the TextView, so it is passed both as the binding root and as
        // tvTicketChatDate.
        TextView textView = (TextView) inflate;
        return new ItemTicketChatDateBinding(textView, textView);
    }
}
