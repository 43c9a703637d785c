/*
 * Extends a dialog message row with order-specific texts for an OrderMessage: a header with the
 * order number, one description per order line, and delivery, address, payment, discount and total
 * texts. The base constructor runs first, so every DialogMessageItem field is set before these are
 * derived. Most missing values collapse to fixed fallbacks such as empty strings, an empty list or
 * a dash, while the external id and address may stay null. The nested OrderItemInfo formats each
 * order line.
 */
package com.telravia.mobile.presentation.main.chats.items;

import android.content.Context;
import android.text.SpannableString;

import android.text.Spanned;
import com.telravia.mobile.R;
import com.telravia.mobile.model.mg.chat.Cost;
import com.telravia.mobile.model.mg.chat.message.OrderMessage;
import com.telravia.mobile.model.mg.chat.order.OrderDelivery;
import com.telravia.mobile.model.mg.chat.order.OrderItem;
import com.telravia.mobile.model.mg.chat.payment.OrderPayment;
import com.telravia.mobile.model.mg.chat.payment.OrderPaymentStatus;
import com.telravia.mobile.presentation.App;
import com.telravia.mobile.presentation.app.model.chats.CostKt;
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.telravia.core.android.AndroidUtils;
import com.telravia.mobile.model.mg.chat.Quantity;
import com.telravia.mobile.presentation.app.model.chats.QuantityKt;
import java.text.DecimalFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class DialogOrderItem extends DialogMessageItem {

    /**
     * Same object as the one passed to the base constructor; getInfo returns this field.
     */
    public final DialogMessageItem.MessageInfo info;
    public final String addressText;
    public final String deliveryText;
    public final String discountText;
    public final String externalId;
    public final List items;
    public final SpannableString orderHeaderText;
    public final String orderNumber;
    public final String paymentText;
    public final String priceTotalText;

    public DialogOrderItem(OrderMessage orderMessage, DialogMessageItem.MessageInfo info) {
        super(orderMessage, info);
        Intrinsics.checkNotNullParameter(orderMessage, "message");
        this.info = info;
        String number = orderMessage.getNumber();
        // A null number becomes an empty string, so the header template always receives a string.
        this.orderNumber = number == null ? "" : number;
        this.externalId = orderMessage.getExternalId();
        Context context = App.APPLICATION;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
            throw null;
        }
        // The header is the localized order-number template filled with orderNumber. It is wrapped
        // in a SpannableString so a click span can be attached below.
        String string = context.getString(R.string.messages_order_number, Arrays.copyOf(new Object[]{this.orderNumber}, 1));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SpannableString valueOf = SpannableString.valueOf(string);
        String externalId = this.externalId;
        // The header is made clickable only when an external id exists, and the span covers the
        // whole header.
        if (externalId != null) {
            Unit unit = Unit.INSTANCE;
            int length = valueOf.length();
            Intrinsics.checkNotNullParameter(valueOf, "text");
            valueOf.setSpan(new ExtendedClickableSpan(unit), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        this.orderHeaderText = valueOf;
        List<OrderItem> orderItems = orderMessage.getOrderItems();
        // With no order lines the list is the shared empty list. Otherwise each OrderItem is
        // wrapped in an OrderItemInfo in the same order, and the size hint only presizes the
        // ArrayList.
        List list = EmptyList.INSTANCE;
        if (orderItems != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderItems, 10));
            for (OrderItem orderItem : orderItems) {
                arrayList.add(new DialogOrderItem.OrderItemInfo(orderItem));
            }
            list = arrayList;
        }
        this.items = list;
        OrderDelivery delivery = orderMessage.getDelivery();
        String name;
        Cost price;
        // There are three outcomes. A delivery with both name and price gives the name, a newline
        // and the formatted price. A delivery with a price but no name gives just the price. No
        // delivery or no price gives null, which is shown as a dash, so a name without a price
        // also yields the dash.
        String format = (delivery == null || (name = delivery.getName()) == null || delivery.getPrice() == null) ? (delivery == null || (price = delivery.getPrice()) == null) ? null : CostKt.format(price) : name + "\n" + CostKt.format(delivery.getPrice());
        this.deliveryText = format == null ? "—" : format;
        OrderDelivery delivery2 = orderMessage.getDelivery();
        this.addressText = delivery2 != null ? delivery2.getAddress() : null;
        String paymentText = "";
        // Only the first payment is shown. When its status reports payed, the name gets a space
        // and the paid label in parentheses, so a paid payment named Card reads Card followed by
        // the parenthesized label. With no payment list or an empty one, the text stays empty.
        List<OrderPayment> payments = orderMessage.getPayments();
        if (payments != null) {
            OrderPayment orderPayment = CollectionsKt.firstOrNull(payments);
            if (orderPayment != null) {
                OrderPaymentStatus status = orderPayment.getStatus();
                String paidSuffix;
                if (status == null || !status.getPayed()) {
                    paidSuffix = "";
                } else {
                    StringBuilder sb = new StringBuilder(" (");
                    Context context2 = App.APPLICATION;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                        throw null;
                    }
                    String string2 = context2.getString(R.string.order_filter_label_paid);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    sb.append(string2);
                    sb.append(')');
                    paidSuffix = sb.toString();
                }
                paymentText = orderPayment.getName() + paidSuffix;
            }
        }
        this.paymentText = paymentText;
        // Discount and total go straight through CostKt.format, with no fallback here.
        this.discountText = CostKt.format(orderMessage.getDiscount());
        this.priceTotalText = CostKt.format(orderMessage.getCost());
    }

    /**
     * Returns the subclass's own info field, which holds the same value given to the base class.
     */
    @Override
    public final DialogMessageItem.MessageInfo getInfo() {
        return this.info;
    }

    /**
     * Formats one order line as the name, a newline, the quantity with unit, an x and the price,
     * with a click span over the name only.
     */
    public static final class OrderItemInfo {
        public final CharSequence descriptionText;
        public final OrderItem item;

        public OrderItemInfo(OrderItem orderItem) {
            Intrinsics.checkNotNullParameter(orderItem, "item");
            this.item = orderItem;
            String name = orderItem.getName();
            DecimalFormat decimalFormat = QuantityKt.quantityFormat;
            Quantity quantity = orderItem.getQuantity();
            // A null quantity throws here.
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
            // The span ends at the name's length, so it covers only the first line; a null name
            // leaves an empty span.
            valueOf.setSpan(new ExtendedClickableSpan(Unit.INSTANCE), 0, orderItem.getName() != null ? orderItem.getName().length() : 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            this.descriptionText = AndroidUtils.processEmoji(valueOf);
        }
    }
}
