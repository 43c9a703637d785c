/*
 * Supplies a fixed divider row: createBinding inflates item_separator. Both diff callbacks answer
 * true once their arguments pass the cast and the null check, so any two separators count as the
 * same, unchanged item.
 */
package com.telravia.mobile.presentation.main.chats.viewbinders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemSeparatorBinding;
import com.telravia.mobile.presentation.main.chats.items.SeparatorItem;

import kotlin.jvm.internal.Intrinsics;

public final class SeparatorViewBinder extends ViewBindingViewBinder {

    public static final SeparatorViewBinder INSTANCE = new SeparatorViewBinder();

    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter((SeparatorItem) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((SeparatorItem) newItem, "newItem");
        // Always true, since the callback compares no fields; replacing one SeparatorItem with
        // another is reported as unchanged.
        return true;
    }

    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter((SeparatorItem) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((SeparatorItem) newItem, "newItem");
        return true;
    }

    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_separator, viewGroup, false);
        // Inflated without attaching to the parent; a null result throws NullPointerException
        // naming rootView instead of building a binding.
        if (inflate != null) {
            return new ItemSeparatorBinding(inflate, 0);
        }
        throw new NullPointerException("rootView");
    }
}
