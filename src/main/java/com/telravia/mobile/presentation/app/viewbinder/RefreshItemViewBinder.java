/*
 * Shared, stateless binder for the refresh row, which has no child views to look up. Both diff
 * callbacks return true for any two non-null items, so a list diff treats any two refresh items as
 * one unchanged entry.
 */
package com.telravia.mobile.presentation.app.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.presentation.app.item.RefreshItem;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshItemViewBinder extends ViewBindingViewBinder {
    /**
     * One instance is reused everywhere, since nothing is stored per binder.
     */
    public static final RefreshItemViewBinder INSTANCE = new RefreshItemViewBinder();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        RefreshItem oldRefreshItem = (RefreshItem) oldItem;
        RefreshItem newRefreshItem = (RefreshItem) newItem;
        Intrinsics.checkNotNullParameter(oldRefreshItem, "oldItem");
        Intrinsics.checkNotNullParameter(newRefreshItem, "newItem");
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        RefreshItem oldRefreshItem = (RefreshItem) oldItem;
        RefreshItem newRefreshItem = (RefreshItem) newItem;
        Intrinsics.checkNotNullParameter(oldRefreshItem, "oldItem");
        Intrinsics.checkNotNullParameter(newRefreshItem, "newItem");
        return true;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The item_refresh root is cast to ConstraintLayout, so a layout with a different root
        // type throws ClassCastException. The binding is built from that root and a constant.
        View inflate = inflater.inflate(R.layout.item_refresh, parent, false);
        if (inflate != null) {
            return new ItemLoadingBinding( (ConstraintLayout) inflate, 1);
        }
        throw new NullPointerException("rootView");
    }
}
