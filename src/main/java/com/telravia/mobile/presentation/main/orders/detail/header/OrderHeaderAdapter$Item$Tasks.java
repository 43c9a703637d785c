package com.telravia.mobile.presentation.main.orders.detail.header;

/**
 * The tasks row; its text comes from OrderHeaderDelegate.tasksLiveData. It carries no data, so any two are equal.
 */
public final class OrderHeaderAdapter$Item$Tasks {
    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHeaderAdapter$Item$Tasks;
    }

    @Override
    public int hashCode() {
        return OrderHeaderAdapter$Item$Tasks.class.hashCode();
    }
}
