/*
 * Supplies the pages of a ViewPager2 that picks products for an order, with one page per
 * `OrderProductTypeTab` in the given list. `createFragment` builds either a products list or an
 * offers list. Each page is filled from the tab's `OrderProductPagerVM.Args`, passed under the
 * bundle key "args". The pages are owned by the host fragment's child fragment manager and
 * lifecycle.
 */
package com.telravia.mobile.presentation.main.orders.detail.productpager;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import kotlin.NoWhenBranchMatchedException;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telravia.core.android.ParcelablesKt;
import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.presentation.main.products.ProductsFragment;
import com.telravia.mobile.presentation.main.products.ProductsVM$Args;
import com.telravia.mobile.presentation.main.products.detail.offers.OffersFragment;
import com.telravia.mobile.presentation.main.products.detail.offers.OffersVM;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class OrderProductTypeAdapter extends FragmentStateAdapter {
    /**
     * Position `i` in ViewPager2 maps directly to `items.get(i)`, and the adapter keeps the
     * reference it was given rather than a copy.
     */
    public final List items;

    public OrderProductTypeAdapter(Fragment fragment, List list) {
        // The child fragment manager and the host's lifecycle are used so that the pages are saved
        // and restored together with the host fragment.
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        OrderProductTypeTab orderProductTypeTab = (OrderProductTypeTab) this.items.get(i);
        Fragment fragment;
        if (orderProductTypeTab instanceof OrderProductTypeTab$Product) {
            OrderProductPagerVM.Args orderProductPagerVM$Args = orderProductTypeTab.arg;
            // A filter is only built when there is a query or a site to filter by
            ProductFilter productFilter = orderProductPagerVM$Args.query == null && orderProductPagerVM$Args.site == null ? null
                    : new ProductFilter(null, null, orderProductPagerVM$Args.query, null, null, null, null, null, null, null, null, null,
                    null, null, orderProductPagerVM$Args.site, null);
            // The sixth argument is always false for pages created here.
            ProductsVM$Args productsVM$Args = new ProductsVM$Args(orderProductPagerVM$Args.order, orderProductPagerVM$Args.prevOrder,
                    orderProductPagerVM$Args.isEditMode, productFilter, orderProductPagerVM$Args.requestKey, false,
                    orderProductPagerVM$Args.useProductShowSetting);
            Bundle bundle = new Bundle();
            bundle.putParcelable("args", ParcelablesKt.clone(productsVM$Args));
            fragment = new ProductsFragment();
            fragment.setArguments(bundle);
        } else {
            // Only Product and Offers tabs are handled, so any other tab subtype in `items` throws
            // at page creation.
            if (!(orderProductTypeTab instanceof OrderProductTypeTab$Offers)) {
                throw new NoWhenBranchMatchedException();
            }
            OrderProductPagerVM.Args orderProductPagerVM$Args = orderProductTypeTab.arg;
            // Offers pages use `offersRequestKey` rather than `requestKey`, and they pass null for
            // the second argument.
            OffersVM.Args offersVM$Args = new OffersVM.Args(orderProductPagerVM$Args.offersRequestKey, null, orderProductPagerVM$Args.order,
                    orderProductPagerVM$Args.query, orderProductPagerVM$Args.isSendBottomMode);
            fragment = new OffersFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair("args", offersVM$Args)));
        }
        return fragment;
    }

    @Override // androidx.viewpager2.adapter.StatefulAdapter
    public final int getItemCount() {
        // The page count tracks the list size, so changing the list requires a matching adapter
        // notification.
        return this.items.size();
    }
}
