/*
 * Binds the order-header marks row, whose four child views in the nested ViewCountBinding are used
 * as ImageViews for four flags. bind picks a drawable for each one from the order: expired, call,
 * and the union customer's vip and bad flags. createBinding requires v_order_marks and builds the
 * nested binding from it. On every bind a click listener built from this binder with selector 5 is
 * attached.
 */
package com.telravia.mobile.presentation.main.orders.detail.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemOrderHeaderMarksBinding;
import com.telravia.mobile.databinding.ViewCountBinding;
import com.telravia.mobile.model.customer.AbstractCustomer;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.presentation.main.orders.detail.OrderVM;
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHeaderAdapter$MarksBinder extends OrderHeaderAdapter$SingletonViewBinder {
    public final OrderVM model;

    public OrderHeaderAdapter$MarksBinder(OrderVM model) {
        this.model = model;
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemOrderHeaderMarksBinding itemOrderHeaderMarksBinding = (ItemOrderHeaderMarksBinding) viewBinding;
        OrderHeaderAdapter$Item$Marks marks = (OrderHeaderAdapter$Item$Marks) item;
        Intrinsics.checkNotNullParameter(itemOrderHeaderMarksBinding, "binding");
        View view = itemOrderHeaderMarksBinding.rootView;
        view.getContext();
        view.setOnClickListener(new AutoPaymentErrorViewClickListener(5, this));
        Order.Set1 order = marks.order;
        Boolean expired = order.getExpired();
        ViewCountBinding viewCountBinding = itemOrderHeaderMarksBinding.vOrderMarks;
        // raw numbers are drawable resource ids
        if (expired != null) {
            ((ImageView) viewCountBinding.btnCountRemove).setImageResource(expired.booleanValue() ? 2131231596 : 2131231597);
        }
        Boolean call = order.getCall();
        // The same rule applies to call on btnCountIncrease: null leaves the current image
        // unchanged.
        if (call != null) {
            ((ImageView) viewCountBinding.btnCountIncrease).setImageResource(call.booleanValue() ? 2131231254 : 2131231255);
        }
        AbstractCustomer.Set1 unionCustomer = order.getUnionCustomer();
        // Starts as the drawable for a customer that is not bad. It is swapped only when getBad()
        // is true.
        int badIconRes = 2131231216;
        if (unionCustomer != null) {
            ((ImageView) viewCountBinding.tvCount).setImageResource(unionCustomer.getVip() ? 2131231629 : 2131231630);
            if (unionCustomer.getBad()) {
                badIconRes = 2131231215;
            }
            ((ImageView) viewCountBinding.btnCountDecrease).setImageResource(badIconRes);
            // Returning here skips the fallback below, so the fallback applies only when there is
            // no union customer.
            return;
        }
        ((ImageView) viewCountBinding.tvCount).setImageResource(2131231630);
        ((ImageView) viewCountBinding.btnCountDecrease).setImageResource(2131231216);
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_order_header_marks, viewGroup, false);
        // The view found as v_order_marks is handed to ViewCountBinding.bindMarks, which builds
        // the nested binding instead of looking up its children here.
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.v_order_marks);
        if (findChildViewById != null) {
            return new ItemOrderHeaderMarksBinding((LinearLayout) inflate, ViewCountBinding.bindMarks(findChildViewById));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.v_order_marks)));
    }
}
