/*
 * Binds the item_simple_order layout, whose binding holds only its root LinearLayout. The private
 * constructor makes inflate and bind the only ways to get an instance. inflate inflates without
 * attaching, adds the root to the parent on request, and passes the root to bind.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for item_simple_order.
 */
public final class ItemSimpleOrderBinding implements ViewBinding {
    /**
     * This is the only field. No child views of the layout are exposed.
     */
    public final LinearLayout rootView;

    private ItemSimpleOrderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSimpleOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSimpleOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so that the inflated root, not the parent, comes back and reaches bind.
        View root = inflater.inflate(R.layout.item_simple_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ItemSimpleOrderBinding bind(View rootView) {
        // A null root is the only case rejected, with the message rootView. No child is looked up,
        // because none is kept.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new ItemSimpleOrderBinding((LinearLayout) rootView);
    }
}
