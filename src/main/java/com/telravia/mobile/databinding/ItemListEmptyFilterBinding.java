/*
 * Gives the empty-filter row typed access to its button, its image and its two text views. inflate
 * builds item_list_empty_filter and passes it to bind, which checks each view in turn. A binding
 * comes back only when all four are present, so a returned binding holds no null fields.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The "nothing matches the filter" row: image, header, message and the show-filters button
 * (item_list_empty_filter).
 */
public final class ItemListEmptyFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnShowFilters;
    public final ImageView ivEmptyFilter;
    public final TextView tvEmptyFilter;
    public final TextView tvEmptyFilterMessage;

    public ItemListEmptyFilterBinding(ConstraintLayout rootView, Button btnShowFilters, ImageView ivEmptyFilter, TextView tvEmptyFilter, TextView tvEmptyFilterMessage) {
        this.rootView = rootView;
        this.btnShowFilters = btnShowFilters;
        this.ivEmptyFilter = ivEmptyFilter;
        this.tvEmptyFilter = tvEmptyFilter;
        this.tvEmptyFilterMessage = tvEmptyFilterMessage;
    }

    /**
     * Returns the root typed as View even though the field is a ConstraintLayout; rootView stays
     * public for callers that need the narrower type.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemListEmptyFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is kept false, and the row is added by hand when attachToParent is true, so
     * parent must be non-null in that case. The one-argument overload passes null and false.
     */
    public static ItemListEmptyFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_empty_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ItemListEmptyFilterBinding bind(View rootView) {
        // The label lets each failed lookup leave the block with a single break, and id is updated
        // just before every lookup. For example, a missing tv_empty_filter yields a message naming
        // id/tv_empty_filter even though the button and the image were found.
        int id;
        missingId: {
            id = R.id.btn_show_filters;
            Button btnShowFilters = ViewBindings.findChildViewById(rootView, id);
            if (btnShowFilters == null) {
                break missingId;
            }
            id = R.id.iv_empty_filter;
            ImageView ivEmptyFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyFilter == null) {
                break missingId;
            }
            id = R.id.tv_empty_filter;
            TextView tvEmptyFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyFilter == null) {
                break missingId;
            }
            id = R.id.tv_empty_filter_message;
            TextView tvEmptyFilterMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyFilterMessage == null) {
                break missingId;
            }
            return new ItemListEmptyFilterBinding((ConstraintLayout) rootView, btnShowFilters, ivEmptyFilter, tvEmptyFilter, tvEmptyFilterMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
