package com.telravia.mobile.presentation.main.orders.detail.header;

import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;

/**
 * Binder of an order header row. The header holds at most one row of each item class, so two
 * items are the same row when their classes match, and the row is rebound when they differ.
 */
public abstract class OrderHeaderAdapter$SingletonViewBinder extends ViewBindingViewBinder<Object, ViewBinding> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.getClass() == newItem.getClass();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
