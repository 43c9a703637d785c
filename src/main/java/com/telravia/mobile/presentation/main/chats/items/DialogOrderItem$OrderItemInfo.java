/*
 * Builds the two-line description of one order line: the item name, then the formatted quantity
 * and unit, an x and the formatted price. Only the name part is made clickable, the text is
 * emoji-processed, and the item is kept alongside it.
 */
package com.telravia.mobile.presentation.main.chats.items;

import android.text.SpannableString;

import com.telravia.core.android.AndroidUtils;
import com.telravia.mobile.model.mg.chat.Quantity;
import com.telravia.mobile.model.mg.chat.order.OrderItem;
import com.telravia.mobile.presentation.app.model.chats.CostKt;
import com.telravia.mobile.presentation.app.model.chats.QuantityKt;
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DialogOrderItem$OrderItemInfo {
    public final CharSequence descriptionText;
    public final OrderItem item;

    public DialogOrderItem$OrderItemInfo(OrderItem orderItem) {
        Intrinsics.checkNotNullParameter(orderItem, "item");
        this.item = orderItem;
        String name = orderItem.getName();
        DecimalFormat decimalFormat = QuantityKt.quantityFormat;
        Quantity quantity = orderItem.getQuantity();
        // A null quantity throws here, before it is formatted.
        Intrinsics.checkNotNullParameter(quantity, "<this>");
        String format = QuantityKt.quantityFormat.format(Float.valueOf(quantity.getValue()));
        String unit = quantity.getUnit();
        StringBuilder sb = new StringBuilder();
        sb.append(format);
        sb.append(" ");
        sb.append(unit);
        String format2 = CostKt.format(orderItem.getPrice());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(name);
        sb2.append("\n");
        sb2.append(sb.toString());
        sb2.append(" x ");
        sb2.append(format2);
        SpannableString valueOf = SpannableString.valueOf(sb2.toString());
        // The span runs from 0 to the name's length, so only the first line is clickable. For the
        // name Tea it covers three characters, and a null name gives an empty span. Flag 17 is
        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        valueOf.setSpan(new ExtendedClickableSpan(Unit.INSTANCE), 0, orderItem.getName() != null ? orderItem.getName().length() : 0, 17);
        this.descriptionText = AndroidUtils.processEmoji(valueOf);
    }
}
