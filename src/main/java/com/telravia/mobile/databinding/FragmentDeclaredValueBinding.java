/*
 * Binds the declared value layout, a close button, a ConstraintLayout and a product RecyclerView
 * under a LinearLayout root. bind tries them in that order and builds the binding only when all
 * three exist; otherwise it throws naming the first missing ID.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class FragmentDeclaredValueBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnAlertClose;
    public final ConstraintLayout clDeclaredValueBanner;
    /**
     * The field name is camel case, but the layout ID is snake case, rv_products, as the lookup in
     * bind shows.
     */
    public final RecyclerView rvProducts;

    /**
     * Stores the references unchecked. Only bind guarantees that none is null.
     */
    public FragmentDeclaredValueBinding(LinearLayout rootView, Button btnAlertClose, ConstraintLayout clDeclaredValueBanner, RecyclerView rvProducts) {
        this.rootView = rootView;
        this.btnAlertClose = btnAlertClose;
        this.clDeclaredValueBanner = clDeclaredValueBanner;
        this.rvProducts = rvProducts;
    }

    /**
     * Returns LinearLayout, a covariant override of ViewBinding.getRoot.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params.
     */
    public static FragmentDeclaredValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeclaredValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens below, when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_declared_value, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentDeclaredValueBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnAlertClose;
            Button btnAlertClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAlertClose == null) {
                break missingId;
            }

            id = R.id.clDeclaredValueBanner;
            ConstraintLayout clDeclaredValueBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clDeclaredValueBanner == null) {
                break missingId;
            }

            // This is the only snake case ID in the file. Renaming it in the layout breaks
            // compilation here, because R.id.rv_products would no longer exist.
            id = R.id.rv_products;
            RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new FragmentDeclaredValueBinding((LinearLayout) rootView, btnAlertClose, clDeclaredValueBanner, rvProducts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
