/*
 * Wraps an inflated item_order_product layout whose LinearLayout root contains one included view
 * bound as a ViewRelativeDatesBinding. inflate builds the tree, and bind finds the include, builds
 * its nested binding and wraps both. A missing include ends in a NullPointerException naming its
 * id.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemOrderProductBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewRelativeDatesBinding vOrderProduct;

    public ItemOrderProductBinding(LinearLayout rootView, ViewRelativeDatesBinding vOrderProduct) {
        this.rootView = rootView;
        this.vOrderProduct = vOrderProduct;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; a true attachToParent adds the root here and needs a non-null
     * parent.
     */
    public static ItemOrderProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderProductBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.vOrderProduct;
            // The include is checked for null before ViewRelativeDatesBinding.bind sees it, so a
            // layout without it fails with this layout's id in the message.
            View vOrderProductView = ViewBindings.findChildViewById(rootView, id);
            if (vOrderProductView == null) {
                break missingId;
            }
            ViewRelativeDatesBinding vOrderProduct = ViewRelativeDatesBinding.bind(vOrderProductView);

            return new ItemOrderProductBinding((LinearLayout) rootView, vOrderProduct);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
