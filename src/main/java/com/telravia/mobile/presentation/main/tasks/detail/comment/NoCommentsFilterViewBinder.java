/*
 * Supplies the empty-state row for a comments list. createBinding inflates the shared empty item
 * layout, and bind sets its title to the task no-comments string resource.
 */
package com.telravia.mobile.presentation.main.tasks.detail.comment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemEmptyBinding;
import com.telravia.mobile.presentation.app.viewbinder.BaseEmptyFilterItemViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class NoCommentsFilterViewBinder extends BaseEmptyFilterItemViewBinder {
    /**
     * Holds no state, so every list can share this single instance.
     */
    public static final NoCommentsFilterViewBinder INSTANCE = new NoCommentsFilterViewBinder();

    @Override
    public final void bind(ViewBinding binding, Object item) {
        // The item is ignored, because every empty row shows the same fixed text.
        ItemEmptyBinding itemEmptyBinding = (ItemEmptyBinding) binding;
        Intrinsics.checkNotNullParameter(itemEmptyBinding, "binding");
        itemEmptyBinding.tvEmptyTitle.setText(R.string.task_no_comments);
    }

    @Override
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The int view-type argument is unused. Only the parent is checked before inflating.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return ItemEmptyBinding.inflate(layoutInflater, viewGroup);
    }
}
