package com.telravia.mobile.presentation.main.orders.detail.products;

import android.view.View;

/**
 * The product list's buttons: classId 0 is the retry view's button (the order's sums are asked
 * for again), 1 the empty view's "add product" (the product picker opens).
 */
public final class OrderProductsButtonClickListener implements View.OnClickListener {
    public final OrderProductsFragment fragment;
    public final int classId;

    public OrderProductsButtonClickListener(OrderProductsFragment fragment, int classId) {
        this.fragment = fragment;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 0) {
            fragment.presenter.calculateDiscounts();
        } else {
            fragment.openAddingProduct();
        }
    }
}
