/*
 * Binds item_list_start_search to its one text view so callers can set its text. inflate creates
 * the layout and always passes it to bind, which looks tv_start_search up below the root. A
 * binding comes back only when that view is found.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for item_list_start_search.
 */
public final class ItemListStartSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvStartSearch;

    public ItemListStartSearchBinding(ConstraintLayout rootView, TextView tvStartSearch) {
        this.rootView = rootView;
        this.tvStartSearch = tvStartSearch;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemListStartSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; with attachToParent true the root is added through addView,
     * which needs a non-null parent.
     */
    public static ItemListStartSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_start_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ItemListStartSearchBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_start_search;
            TextView tvStartSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSearch == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException. When
            // tv_start_search is missing, the message is built from its resource name in the form
            // package:id/tv_start_search.
            return new ItemListStartSearchBinding((ConstraintLayout) rootView, tvStartSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
