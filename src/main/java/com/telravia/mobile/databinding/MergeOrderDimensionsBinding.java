/*
 * Binds an ExpansionLayout and four TelraviaInputLayout fields that the layout adds to a caller's
 * container. inflate adds the children to the parent and passes that parent to bind. bind resolves
 * the five ids in field order and either returns the binding or throws for the first id it cannot
 * resolve.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_order_dimensions, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The package's weight and dimensions.
 */
public final class MergeOrderDimensionsBinding implements ViewBinding {
    /**
     * The parent given to inflate or the view given to bind; it may hold other children besides
     * this layout's views.
     */
    public final View rootView;
    public final ExpansionLayout expLayoutDimensions;
    public final TelraviaInputLayout silOrderHeight;
    public final TelraviaInputLayout silOrderLength;
    public final TelraviaInputLayout silOrderWeight;
    public final TelraviaInputLayout silOrderWidth;

    public MergeOrderDimensionsBinding(View rootView, ExpansionLayout expLayoutDimensions, TelraviaInputLayout silOrderHeight, TelraviaInputLayout silOrderLength, TelraviaInputLayout silOrderWeight, TelraviaInputLayout silOrderWidth) {
        this.rootView = rootView;
        this.expLayoutDimensions = expLayoutDimensions;
        this.silOrderHeight = silOrderHeight;
        this.silOrderLength = silOrderLength;
        this.silOrderWeight = silOrderWeight;
        this.silOrderWidth = silOrderWidth;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeOrderDimensionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent is required for a <merge> layout and makes the new views reachable
        // by the search in bind.
        inflater.inflate(R.layout.merge_order_dimensions, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderDimensionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.exp_layout_dimensions;
            // Searches each child of rootView in order and takes the first match, so a rootView
            // that is not a ViewGroup fails on this first id.
            ExpansionLayout expLayoutDimensions = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutDimensions == null) {
                break missingId;
            }
            id = R.id.sil_order_height;
            TelraviaInputLayout silOrderHeight = ViewBindings.findChildViewById(rootView, id);
            if (silOrderHeight == null) {
                break missingId;
            }
            id = R.id.sil_order_length;
            TelraviaInputLayout silOrderLength = ViewBindings.findChildViewById(rootView, id);
            if (silOrderLength == null) {
                break missingId;
            }
            id = R.id.sil_order_weight;
            TelraviaInputLayout silOrderWeight = ViewBindings.findChildViewById(rootView, id);
            if (silOrderWeight == null) {
                break missingId;
            }
            id = R.id.sil_order_width;
            TelraviaInputLayout silOrderWidth = ViewBindings.findChildViewById(rootView, id);
            if (silOrderWidth == null) {
                break missingId;
            }
            // Height, length, weight and width all share TelraviaInputLayout, so their order here
            // must match the constructor's parameters; the compiler would not catch two swapped.
            return new MergeOrderDimensionsBinding(rootView, expLayoutDimensions, silOrderHeight, silOrderLength, silOrderWeight, silOrderWidth);
        }
        // If only sil_order_width is missing, the first four lookups succeed and id ends as that
        // width id, which the message then names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
