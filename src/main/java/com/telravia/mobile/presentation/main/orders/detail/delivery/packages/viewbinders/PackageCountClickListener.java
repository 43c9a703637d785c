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
    public final PeriodGroupViewBinder f$0;
    public final OrderProduct f$1;
    public final PackageViewBinder.PackageItem f$2;
    public final int f$3;

    public PackageCountClickListener(PeriodGroupViewBinder binder, OrderProduct product,
            PackageViewBinder.PackageItem item, int id) {
        this.f$0 = binder;
        this.f$1 = product;
        this.f$2 = item;
        this.f$3 = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        float quantity = f$2.packageQuantity;
        float newQuantity = f$3 == 0 ? Math.max(0f, quantity - 1f) : quantity + 1f;
        ((Function2<Object, Object, ?>) f$0.selected).invoke(f$1, newQuantity);
    }
}
