/*
 * Binds loading placeholder rows in a list through one shared, stateless instance. Both diff
 * checks treat every pair of loading items as the same item with the same contents, so a
 * placeholder already on screen is kept in place instead of being rebound. createBinding ignores
 * the view type and inflates the same header button layout each time.
 */
package com.telravia.mobile.presentation.main.chats.links;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.databinding.MergeHeaderButtonViewBinding;
import com.telravia.mobile.presentation.app.item.LoadingItem;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingLinkItemViewBinder extends ViewBindingViewBinder {
    /**
     * Holds no state, so this single instance can serve every list that shows a loading row.
     */
    public static final LoadingLinkItemViewBinder INSTANCE = new LoadingLinkItemViewBinder();

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areContentsTheSame(Object oldValue, Object newValue) {
        LoadingItem oldItem = (LoadingItem) oldValue;
        LoadingItem newItem = (LoadingItem) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only null is rejected: any two non-null LoadingItems count as equal, for example two
        // placeholders created by separate page loads.
        return true;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areItemsTheSame(Object oldValue, Object newValue) {
        LoadingItem oldItem = (LoadingItem) oldValue;
        LoadingItem newItem = (LoadingItem) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Only the parent is null-checked, and the view type i is not used.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return MergeHeaderButtonViewBinding.inflate(layoutInflater, viewGroup);
    }
}
