/*
 * Binds loading placeholder rows in a recycler list through view binding. The shared INSTANCE
 * treats any two LoadingItem values as the same item with the same content, and inflates
 * MergeHeaderButtonViewBinding for every row whatever its view type.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.databinding.MergeHeaderButtonViewBinding;
import com.telravia.mobile.presentation.app.item.LoadingItem;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingOrderItemViewBinder extends ViewBindingViewBinder {
    public static final LoadingOrderItemViewBinder INSTANCE = new LoadingOrderItemViewBinder();

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // A value that is not a LoadingItem fails here with ClassCastException; a null passes the
        // cast and is then rejected by the null check.
        LoadingItem loadingItem = (LoadingItem) oldItem;
        LoadingItem loadingItem2 = (LoadingItem) newItem;
        Intrinsics.checkNotNullParameter(loadingItem, "oldItem");
        Intrinsics.checkNotNullParameter(loadingItem2, "newItem");
        // Always true once the checks pass, so a diff reports no content change between any two
        // loading items.
        return true;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        LoadingItem loadingItem = (LoadingItem) oldItem;
        LoadingItem loadingItem2 = (LoadingItem) newItem;
        Intrinsics.checkNotNullParameter(loadingItem, "oldItem");
        Intrinsics.checkNotNullParameter(loadingItem2, "newItem");
        // Any two loading items count as the same row.
        return true;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type i is ignored, and only parent is null-checked; the inflater is passed on
        // unchecked.
        return MergeHeaderButtonViewBinding.inflate(layoutInflater, viewGroup);
    }
}
