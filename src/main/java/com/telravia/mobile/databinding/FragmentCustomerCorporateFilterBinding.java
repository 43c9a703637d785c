/*
 * Binds the fragment_customer_corporate_filter layout to typed fields. inflate builds the tree
 * from the layout resource, and bind resolves six required views under the root and passes them,
 * with the root LinearLayout, to the constructor. The filtersHeader include is wrapped in its own
 * ViewFiltersHeaderBinding. The first ID that cannot be found stops bind with a
 * NullPointerException carrying that ID's resource name.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/** View binding of fragment_customer_corporate_filter.xml (the corporate customer filter screen). */
public final class FragmentCustomerCorporateFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as TextView, not Button, so only TextView methods are available through this field.
     */
    public final TextView btnCustomerCorporateFilterSubmit;
    public final ViewFiltersHeaderBinding filtersHeader;
    public final ProgressBar pbCustomerCorporateFilterSubmit;
    public final TelraviaInputLayout silCustomerCorporateFilterCreatedAt;
    public final TelraviaInputLayout silCustomerCorporateFilterManagers;
    public final TelraviaInputLayout silCustomerCorporateFilterSites;

    /**
     * Parameter order matches both the field order and bind's lookup order. The three
     * TelraviaInputLayout parameters sit side by side, so swapping any two of them compiles
     * silently.
     */
    public FragmentCustomerCorporateFilterBinding(LinearLayout rootView, TextView btnCustomerCorporateFilterSubmit, ViewFiltersHeaderBinding filtersHeader, ProgressBar pbCustomerCorporateFilterSubmit, TelraviaInputLayout silCustomerCorporateFilterCreatedAt, TelraviaInputLayout silCustomerCorporateFilterManagers, TelraviaInputLayout silCustomerCorporateFilterSites) {
        this.rootView = rootView;
        this.btnCustomerCorporateFilterSubmit = btnCustomerCorporateFilterSubmit;
        this.filtersHeader = filtersHeader;
        this.pbCustomerCorporateFilterSubmit = pbCustomerCorporateFilterSubmit;
        this.silCustomerCorporateFilterCreatedAt = silCustomerCorporateFilterCreatedAt;
        this.silCustomerCorporateFilterManagers = silCustomerCorporateFilterManagers;
        this.silCustomerCorporateFilterSites = silCustomerCorporateFilterSites;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCustomerCorporateFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCustomerCorporateFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's root rather than parent. parent
        // only shapes the root's LayoutParams, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_customer_corporate_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentCustomerCorporateFilterBinding bind(View rootView) {
        int id;
        missingId: {
            // Example: if only silCustomerCorporateFilterSites is absent, the first five lookups
            // succeed, and the sixth breaks out with id still set to that view's ID.
            id = R.id.btnCustomerCorporateFilterSubmit;
            TextView btnCustomerCorporateFilterSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCorporateFilterSubmit == null) {
                break missingId;
            }

            id = R.id.filtersHeader;
            View filtersHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (filtersHeaderView == null) {
                break missingId;
            }
            // The null check above covers only the header's root view. Its inner views are looked
            // up by ViewFiltersHeaderBinding.bind.
            ViewFiltersHeaderBinding filtersHeader = ViewFiltersHeaderBinding.bind(filtersHeaderView);

            id = R.id.pbCustomerCorporateFilterSubmit;
            ProgressBar pbCustomerCorporateFilterSubmit = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbCustomerCorporateFilterSubmit == null) {
                break missingId;
            }

            id = R.id.silCustomerCorporateFilterCreatedAt;
            TelraviaInputLayout silCustomerCorporateFilterCreatedAt = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silCustomerCorporateFilterCreatedAt == null) {
                break missingId;
            }

            id = R.id.silCustomerCorporateFilterManagers;
            TelraviaInputLayout silCustomerCorporateFilterManagers = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silCustomerCorporateFilterManagers == null) {
                break missingId;
            }

            id = R.id.silCustomerCorporateFilterSites;
            TelraviaInputLayout silCustomerCorporateFilterSites = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silCustomerCorporateFilterSites == null) {
                break missingId;
            }

            // Requires rootView to be this layout's LinearLayout root. Any other view type fails
            // this cast after every lookup has succeeded.
            return new FragmentCustomerCorporateFilterBinding((LinearLayout) rootView, btnCustomerCorporateFilterSubmit, filtersHeader, pbCustomerCorporateFilterSubmit, silCustomerCorporateFilterCreatedAt, silCustomerCorporateFilterManagers, silCustomerCorporateFilterSites);
        }
        // Runs only after a break. It turns the failed ID into its "package:id/name" resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
