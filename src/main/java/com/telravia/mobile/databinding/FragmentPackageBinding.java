/*
 * Binds fragment_package, a LinearLayout holding an included header and a RecyclerView. inflate
 * passes the inflated root to bind, which checks both IDs in order, wraps the header view in
 * IncludePackageHeaderBinding and stores the pair in final fields.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class FragmentPackageBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Binding of the included header layout; the header's views are reached through it, not
     * through this class.
     */
    public final IncludePackageHeaderBinding incHeader;
    public final RecyclerView rvPackage;

    public FragmentPackageBinding(LinearLayout rootView, IncludePackageHeaderBinding incHeader, RecyclerView rvPackage) {
        this.rootView = rootView;
        this.incHeader = incHeader;
        this.rvPackage = rvPackage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPackageBinding inflate(LayoutInflater inflater) {
        // No parent: the root is not attached and gets no LayoutParams derived from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_package, parent, false);
        // Only with attachToParent true; a null parent then makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentPackageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.incHeader;
            View incHeader = ViewBindings.findChildViewById(rootView, id);
            if (incHeader == null) {
                break missingId;
            }

            id = R.id.rvPackage;
            RecyclerView rvPackage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPackage == null) {
                break missingId;
            }

            // The header binding is built only after both lookups succeed, and the cast needs the
            // layout root to be a LinearLayout.
            return new FragmentPackageBinding((LinearLayout) rootView, IncludePackageHeaderBinding.bind(incHeader), rvPackage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
