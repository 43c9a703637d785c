/*
 * Receives each TasksState from the LiveData and writes it into the binding given at construction,
 * using the context given at construction for string lookup. An error state replaces the text with
 * R.string.update_error. Any other state shows the completed and total counts through a string
 * pattern.
 */
package com.telravia.mobile.presentation.main.orders.detail.header;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemOrderHeaderTasksBinding;
import com.telravia.mobile.presentation.main.orders.detail.delegates.header.OrderHeaderDelegate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that writes the tasks summary from an OrderHeaderDelegate.TasksState into the row's
 * text.
 */
public final /* synthetic */ class OrderTasksObserver implements Observer {
    public final /* synthetic */ ItemOrderHeaderTasksBinding binding;
    public final /* synthetic */ Context context;

    public /* synthetic */ OrderTasksObserver(ItemOrderHeaderTasksBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        String string;
        OrderHeaderDelegate.TasksState tasksState = (OrderHeaderDelegate.TasksState) value;
        ItemOrderHeaderTasksBinding itemOrderHeaderTasksBinding = this.binding;
        Intrinsics.checkNotNullParameter(itemOrderHeaderTasksBinding, "$binding");
        Intrinsics.checkNotNullParameter(tasksState, "it");
        // An error state takes precedence over the counts: the method returns after showing
        // update_error, so completed and allCount are ignored.
        boolean error = tasksState.error;
        TextView textView = itemOrderHeaderTasksBinding.orderTasksText;
        if (error) {
            textView.setText(R.string.update_error);
            return;
        }
        // completed and allCount fill R.string.pattern_4 in that order. For example, a state with
        // 2 tasks completed out of 5 passes 2 as the first argument and 5 as the second.
        string = this.context.getString(R.string.pattern_4, new Object[]{tasksState.completed, tasksState.allCount});
        textView.setText(string);
    }
}
