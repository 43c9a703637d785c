/*
 * A singleton request key for a picked sorting; the list reloads only when the sorting differs.
 */
package com.telravia.mobile.presentation.main.products;

public final class RequestKey$PickSorting extends RequestKey {
    public static final RequestKey$PickSorting INSTANCE = new RequestKey$PickSorting();

    @Override
    public final String toString() {
        return "PickSorting";
    }
}
