/*
 * Renders one payment link row, an order paired with a payment and an invoice, into the simple
 * payment item layout. Row taps go through a BinderClickListener built with this binder. Across
 * list updates, rows are matched by order id and rebound only when the whole model differs. bind
 * sets every text and visibility on both branches, which matters because recycled views would
 * otherwise keep the previous row's state. The view model supplies the currency code for the
 * amount.
 */
package com.telravia.mobile.presentation.main.chats.links;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.google.android.material.card.MaterialCardView;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.IncludeSimplePaymentBinding;
import com.telravia.mobile.databinding.ItemSimplePaymentBinding;
import com.telravia.mobile.databinding.ViewTagSmallBinding;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.Status;
import com.telravia.mobile.model.order.payment.Payment;
import com.telravia.mobile.model.order.payment.PaymentType;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.model.StatusKt;
import com.telravia.mobile.presentation.main.calls.BinderClickListener;

import java.time.LocalDateTime;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentLinksViewBinder extends ViewBindingViewBinder {
    /**
     * Held for row taps; bind passes this binder, not the listener itself, to BinderClickListener.
     */
    public final Function1 listener;
    /**
     * Checked non-null at construction and read on every bind for the currency code.
     */
    public final PaymentLinksVM model;

    public PaymentLinksViewBinder(PaymentLinksVM paymentLinksVM, Function1<? super PaymentLinkAdapterModel, Unit> listener) {
        Intrinsics.checkNotNullParameter(paymentLinksVM, "model");
        this.model = paymentLinksVM;
        this.listener = listener;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areContentsTheSame(Object oldValue, Object newValue) {
        PaymentLinkAdapterModel oldModel = (PaymentLinkAdapterModel) oldValue;
        PaymentLinkAdapterModel newModel = (PaymentLinkAdapterModel) newValue;
        Intrinsics.checkNotNullParameter(oldModel, "oldItem");
        Intrinsics.checkNotNullParameter(newModel, "newItem");
        // Equal items are taken as equal contents, so such a row is not rebound.
        return Intrinsics.areEqual(oldModel, newModel);
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areItemsTheSame(Object oldValue, Object newValue) {
        PaymentLinkAdapterModel oldModel = (PaymentLinkAdapterModel) oldValue;
        PaymentLinkAdapterModel newModel = (PaymentLinkAdapterModel) newValue;
        Intrinsics.checkNotNullParameter(oldModel, "oldItem");
        Intrinsics.checkNotNullParameter(newModel, "newItem");
        // Two rows are the same item when their orders share an id, even if the payment or invoice
        // changed; areContentsTheSame then decides whether the row is rebound.
        return Intrinsics.areEqual(oldModel.order.getId(), newModel.order.getId());
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemSimplePaymentBinding itemSimplePaymentBinding = (ItemSimplePaymentBinding) viewBinding;
        PaymentLinkAdapterModel paymentLinkAdapterModel = (PaymentLinkAdapterModel) item;
        Intrinsics.checkNotNullParameter(itemSimplePaymentBinding, "binding");
        IncludeSimplePaymentBinding includeSimplePaymentBinding = itemSimplePaymentBinding.incPayment;
        View rootView = includeSimplePaymentBinding.rootView;
        Context context = rootView.getContext();
        // Replaced on every bind, so a recycled row never reports the model of the row it showed
        // before.
        rootView.setOnClickListener(new BinderClickListener(this, 13, paymentLinkAdapterModel));
        Order.Set5 order = paymentLinkAdapterModel.order;
        // Fall back to the order id when the number is missing or blank
        String orderName = order.getNumber();
        // For example a number of "  " trims to length 0, so the order id is shown; a null number
        // falls back the same way.
        if (orderName == null || orderName.trim().length() == 0) {
            orderName = order.getId();
        }
        includeSimplePaymentBinding.tvOrderName.setText(orderName);
        Payment.Set3 payment = paymentLinkAdapterModel.payment;
        // The currency always comes from the view model's default, not from the payment, so every
        // row is formatted in that one currency.
        includeSimplePaymentBinding.tvPaymentAmount.setText(Extensions.format(payment.getAmount(), this.model.getDefaultCurrencyCode()));
        TextView textView = includeSimplePaymentBinding.tvPaymentCreated;
        String string = context.getString(R.string.order_payment_payment_link_created_at);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Object[] formatArgs = {DateTimeKt.toDateTime1String(paymentLinkAdapterModel.invoice.getCreatedAt())};
        // The invoice creation time, not the order's, fills the single argument of the localized
        // template.
        String format = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
        TextView paymentTypeView = (TextView) includeSimplePaymentBinding.tvPaymentTypeName;
        PaymentType.Set2 paymentType = payment.getType();
        // A payment with no type clears the text rather than leaving a recycled row's old name.
        paymentTypeView.setText(paymentType != null ? paymentType.getName() : null);
        LocalDateTime orderCreatedAt = order.getCreatedAt();
        // A missing order date shows the not-specified string instead of an empty field.
        includeSimplePaymentBinding.tvOrderDate.setText(orderCreatedAt != null ? DateTimeKt.toDateTime1String(orderCreatedAt) : context.getString(R.string.not_specified));
        ViewBinding orderStatusBinding = includeSimplePaymentBinding.vOrderStatus;
        Status.Set1 status = order.getStatus();
        // When no status exists the tag is INVISIBLE rather than GONE, which keeps its space so
        // the row layout does not shift.
        if (status != null) {
            ViewTagSmallBinding tagBinding = (ViewTagSmallBinding) orderStatusBinding;
            Intrinsics.checkNotNullExpressionValue(tagBinding, "vOrderStatus");
            StatusKt.bind(tagBinding, status);
            tagBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            ((ViewTagSmallBinding) orderStatusBinding).getRoot().setVisibility(View.INVISIBLE);
        }
        ImageView markPhoneView = (ImageView) includeSimplePaymentBinding.tvMarkPhone;
        Intrinsics.checkNotNullExpressionValue(markPhoneView, "tvMarkPhone");
        Boolean call = order.getCall();
        Boolean trueValue = Boolean.TRUE;
        // Only Boolean.TRUE shows the phone mark, so a call value of null or false both give GONE.
        markPhoneView.setVisibility(Intrinsics.areEqual(call, trueValue) ? View.VISIBLE : View.GONE);
        ImageView markTimeView = (ImageView) includeSimplePaymentBinding.tvMarkTime;
        Intrinsics.checkNotNullExpressionValue(markTimeView, "tvMarkTime");
        // The time mark follows the same rule for the expired flag: null or false hides it.
        markTimeView.setVisibility(Intrinsics.areEqual(order.getExpired(), trueValue) ? View.VISIBLE : View.GONE);
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // view type i is unused.
        return ItemSimplePaymentBinding.bind(layoutInflater.inflate(R.layout.item_simple_payment, viewGroup, false));
    }
}
