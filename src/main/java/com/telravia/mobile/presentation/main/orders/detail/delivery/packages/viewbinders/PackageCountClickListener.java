package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders;

import android.view.View;

import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewBinder;

import kotlin.jvm.functions.Function2;

/**
 * The count buttons of a product row in a package (PeriodGroupViewBinder, mode 4): id 0 the
 * decrease button, id 1 the increase button. Each hands the binder's listener (selected) the
 * order product and its new quantity in this package, one less (never below 0) or one more.
 */
public final class PackageCountClickListener implements View.OnClickListener {
    public final PeriodGroupViewBinder binder;
    public final OrderProduct product;
    public final PackageViewBinder.PackageItem item;
    public final int classId;

    public PackageCountClickListener(PeriodGroupViewBinder binder, OrderProduct product,
            PackageViewBinder.PackageItem item, int classId) {
        this.binder = binder;
        this.product = product;
        this.item = item;
        this.classId = classId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        float quantity = item.packageQuantity;
        float newQuantity = classId == 0 ? Math.max(0f, quantity - 1f) : quantity + 1f;
        ((Function2<Object, Object, ?>) binder.selected).invoke(product, newQuantity);
    }
}
