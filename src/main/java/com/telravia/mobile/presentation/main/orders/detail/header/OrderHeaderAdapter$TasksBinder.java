/*
 * Binds the order-header tasks row. bind attaches a click listener built from this binder with
 * selector 7. It also subscribes a fresh OrderTasksObserver, holding this row's binding and
 * context, to the view model's tasksLiveData. recycle unsubscribes that observer.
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

import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemOrderHeaderTasksBinding;
import com.telravia.mobile.presentation.main.orders.detail.OrderVM;
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHeaderAdapter$TasksBinder extends OrderHeaderAdapter$SingletonViewBinder {
    public final OrderVM model;
    /**
     * Holds the observer registered by the latest bind, so the next bind or recycle can remove
     * exactly that instance.
     */
    public OrderTasksObserver tasksObserver;

    public OrderHeaderAdapter$TasksBinder(OrderVM model) {
        this.model = model;
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemOrderHeaderTasksBinding itemOrderHeaderTasksBinding = (ItemOrderHeaderTasksBinding) viewBinding;
        OrderHeaderAdapter$Item$Tasks tasks = (OrderHeaderAdapter$Item$Tasks) item;
        Intrinsics.checkNotNullParameter(itemOrderHeaderTasksBinding, "binding");
        View view = itemOrderHeaderTasksBinding.rootView;
        final Context context = view.getContext();
        final OrderVM orderVM = this.model;
        view.setOnClickListener(new AutoPaymentErrorViewClickListener(7, this));
        // A new observer is needed on each bind because each one captures the binding being bound.
        // Reusing one would keep writing into the row it was first created for.
        OrderTasksObserver observer = new OrderTasksObserver(itemOrderHeaderTasksBinding, context);
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // recycle or the next bind removes it.
        if (this.tasksObserver != null) {
            orderVM.orderHeaderDelegate.tasksLiveData.removeObserver(this.tasksObserver);
        }
        // If tasksLiveData already holds a state, observeForever delivers it at once, so the text
        // is filled during bind rather than on the next change.
        orderVM.orderHeaderDelegate.tasksLiveData.observeForever(observer);
        this.tasksObserver = observer;
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_order_header_tasks, viewGroup, false);
        int id = R.id.order_tasks_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_tasks_text);
        if (textView != null) {
            return new ItemOrderHeaderTasksBinding((LinearLayout) inflate, textView);
        }
        // findChildViewById returns null when order_tasks_text is absent, and the exception then
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void recycle(ViewBinding viewBinding) {
        ItemOrderHeaderTasksBinding itemOrderHeaderTasksBinding = (ItemOrderHeaderTasksBinding) viewBinding;
        Intrinsics.checkNotNullParameter(itemOrderHeaderTasksBinding, "binding");
        OrderTasksObserver observer = this.tasksObserver;
        if (observer != null) {
            // Without this removal, the LiveData would keep the recycled row's binding and context
            // reachable and keep updating its text.
            this.model.orderHeaderDelegate.tasksLiveData.removeObserver(observer);
        }
    }
}
