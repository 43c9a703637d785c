/*
 * Binds the top of the order header: order number, country and total. createBinding inflates the
 * layout and checks five child views in turn, keeping three of the text views. bind fills them
 * from the header item's order, using the view model for the site currency and its payment
 * delegate for the computed total. On every bind it also attaches a click listener built from this
 * binder with selector 4.
 */
package com.telravia.mobile.presentation.main.orders.detail.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemOrderHeaderTopBinding;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper;
import com.telravia.mobile.presentation.main.orders.detail.OrderVM;
import com.telravia.mobile.presentation.main.orders.detail.delegates.payment.OrderPaymentDelegate;
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHeaderAdapter$HeaderTopBinder extends OrderHeaderAdapter$SingletonViewBinder {
    public final OrderVM model;

    public OrderHeaderAdapter$HeaderTopBinder(OrderVM model) {
        this.model = model;
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemOrderHeaderTopBinding itemOrderHeaderTopBinding = (ItemOrderHeaderTopBinding) viewBinding;
        OrderHeaderAdapter$Item$Header header = (OrderHeaderAdapter$Item$Header) item;
        Intrinsics.checkNotNullParameter(itemOrderHeaderTopBinding, "binding");
        View view = itemOrderHeaderTopBinding.rootView;
        final Context context = view.getContext();
        final OrderVM orderVM = this.model;
        view.setOnClickListener(new AutoPaymentErrorViewClickListener(4, this));
        Order.Set1 order = header.order;
        String number = order.getNumber();
        TextView textView = itemOrderHeaderTopBinding.orderNumber;
        // With a number, the text is the R.string.order resource, a space and the number; for
        // number 1024 that is the resource text followed by " 1024". An order with no number yet
        // shows R.string.new_order.
        if (number != null) {
            textView.setText(context.getString(R.string.order) + " " + order.getNumber());
        } else {
            textView.setText(R.string.new_order);
        }
        String country = order.getCountry();
        TextView textView2 = itemOrderHeaderTopBinding.orderCountryTop;
        // ServiceHelper.getCountryNameByIso turns a non-null ISO code into a display name. A
        // missing code shows R.string.country_not_specified.
        if (country != null) {
            textView2.setText(ServiceHelper.getCountryNameByIso(order.getCountry()));
        } else {
            textView2.setText(R.string.country_not_specified);
        }
        // The getClass() call only makes this line throw NullPointerException when paymentDelegate
        // is null. The next call is static and takes only the order.
        this.model.paymentDelegate.getClass();
        OrderPaymentDelegate.ContentInfoData contentInfoData = OrderPaymentDelegate.getContentInfoData(order);
        // The total shown is contentInfoData.allSumm, formatted by Extensions.format with the view
        // model's site currency code.
        itemOrderHeaderTopBinding.orderSumm.setText(Extensions.format(contentInfoData.allSumm, orderVM.getSiteCurrencyCode(), null));
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_order_header_top, viewGroup, false);
        // id always holds the id of the view being looked up, so a failed lookup makes the
        // exception below name the first missing view. For example, if order_number is missing, id
        // was set to R.id.order_number just before that lookup.
        int id = R.id.order_country_top;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_country_top);
        if (textView != null) {
            id = R.id.order_number;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_number);
            if (textView2 != null) {
                id = R.id.order_number_wrapper;
                // The two wrapper layouts are only checked for presence. The binding keeps only
                // the country, number and sum text views.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.order_number_wrapper)) != null) {
                    id = R.id.order_summ;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_summ);
                    if (textView3 != null) {
                        id = R.id.order_summ_wrapper;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.order_summ_wrapper)) != null) {
                            return new ItemOrderHeaderTopBinding((LinearLayout) inflate, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
