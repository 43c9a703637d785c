/*
 * Shared, stateless binder for the row shown when a search finds nothing. Both diff callbacks
 * return true for any two non-null items, so such rows are always treated as one unchanged entry.
 * createBinding inflates the row layout after checking that its image and text views exist.
 */
package com.telravia.mobile.presentation.app.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemListEmptySearchBinding;
import com.telravia.mobile.presentation.app.item.EmptySearchItem;

import kotlin.jvm.internal.Intrinsics;

public final class EmptySearchViewBinder extends ViewBindingViewBinder {
    /**
     * A single instance serves every list, which works because the binder holds no state.
     */
    public static final EmptySearchViewBinder INSTANCE = new EmptySearchViewBinder();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        EmptySearchItem oldSearchItem = (EmptySearchItem) oldItem;
        EmptySearchItem newSearchItem = (EmptySearchItem) newItem;
        Intrinsics.checkNotNullParameter(oldSearchItem, "oldItem");
        Intrinsics.checkNotNullParameter(newSearchItem, "newItem");
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        EmptySearchItem oldSearchItem = (EmptySearchItem) oldItem;
        EmptySearchItem newSearchItem = (EmptySearchItem) newItem;
        Intrinsics.checkNotNullParameter(oldSearchItem, "oldItem");
        Intrinsics.checkNotNullParameter(newSearchItem, "newItem");
        return true;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = inflater.inflate(R.layout.item_list_empty_search, parent, false);
        int id;
        // The image view is only checked for presence; the binding keeps just the root and the
        // text view.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_not_found);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_not_found);
            if (textView != null) {
                return new ItemListEmptySearchBinding( (ConstraintLayout) inflate,  textView);
            }
            // The branches record whichever view was missing, checking the image first, so if both
            // are absent the message names iv_not_found.
            id = R.id.tv_not_found;
        } else {
            id = R.id.iv_not_found;
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
