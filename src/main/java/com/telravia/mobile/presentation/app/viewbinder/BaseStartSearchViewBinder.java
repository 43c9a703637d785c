/*
 * Binder for a start-of-search list row whose only content is a hint string fixed per binder
 * instance rather than taken from the item. createBinding inflates the row and checks that its
 * text view exists; bind then either shows the hint or hides the text view. Both diff callbacks
 * return true for any pair of non-null items, so a list diff treats every start-search item as the
 * same unchanged entry.
 */
package com.telravia.mobile.presentation.app.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemListStartSearchBinding;
import com.telravia.mobile.presentation.app.item.StartSearchItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseStartSearchViewBinder extends ViewBindingViewBinder {
    /**
     * May be null, and bind turns a null hint into a hidden text view.
     */
    public final Integer startSearchHintResId;

    public BaseStartSearchViewBinder(Integer startSearchHintResId) {
        this.startSearchHintResId = startSearchHintResId;
    }

    /** A start-of-search row showing the string [startSearchHintResId]. */
    public static BaseStartSearchViewBinder build(Integer startSearchHintResId) {
        // The class declares no abstract members, so an empty anonymous subclass is all that is
        // needed to instantiate it.
        return new BaseStartSearchViewBinder(startSearchHintResId) {
        };
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        StartSearchItem oldSearchItem = (StartSearchItem) oldItem;
        StartSearchItem newSearchItem = (StartSearchItem) newItem;
        Intrinsics.checkNotNullParameter(oldSearchItem, "oldItem");
        Intrinsics.checkNotNullParameter(newSearchItem, "newItem");
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        StartSearchItem oldSearchItem = (StartSearchItem) oldItem;
        StartSearchItem newSearchItem = (StartSearchItem) newItem;
        Intrinsics.checkNotNullParameter(oldSearchItem, "oldItem");
        Intrinsics.checkNotNullParameter(newSearchItem, "newItem");
        return true;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final void bind(ViewBinding viewBinding, Object data) {
        ItemListStartSearchBinding itemListStartSearchBinding = (ItemListStartSearchBinding) viewBinding;
        // The item is cast but never read, so every row bound by one binder shows the same text;
        // an argument that is not a StartSearchItem throws ClassCastException here.
        StartSearchItem startSearchItem = (StartSearchItem) data;
        Intrinsics.checkNotNullParameter(itemListStartSearchBinding, "binding");
        TextView textView = itemListStartSearchBinding.tvStartSearch;
        Intrinsics.checkNotNullExpressionValue(textView, "tvStartSearch");
        Integer searchHint = this.startSearchHintResId;
        // A null hint removes the text view from layout instead of showing empty text.
        textView.setVisibility(searchHint != null ? View.VISIBLE : View.GONE);
        if (searchHint != null) {
            int hintResId = searchHint.intValue();
            textView.setText(itemListStartSearchBinding.rootView.getContext().getString(hintResId));
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the row is not added to parent here; parent only supplies
        // layout parameters.
        View inflate = inflater.inflate(R.layout.item_list_start_search, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_start_search);
        // A missing tv_start_search fails at once, with its resource name in the message.
        if (textView == null) {
            int id = R.id.tv_start_search;
            String resourceName = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemListStartSearchBinding( (ConstraintLayout) inflate,  textView);
    }
}
