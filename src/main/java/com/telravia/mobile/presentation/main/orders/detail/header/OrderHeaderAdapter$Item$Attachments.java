package com.telravia.mobile.presentation.main.orders.detail.header;

/**
 * The attachments count row; its count comes from OrderHeaderDelegate.attachmentsLiveData. It carries no data, so any two are equal.
 */
public final class OrderHeaderAdapter$Item$Attachments {
    @Override
    public boolean equals(Object other) {
        return other instanceof OrderHeaderAdapter$Item$Attachments;
    }

    @Override
    public int hashCode() {
        return OrderHeaderAdapter$Item$Attachments.class.hashCode();
    }
}
