/*
 * Inflates the customer filter layout and looks up its five child views, keeping them as public
 * final fields next to the root. Both inflate overloads end in bind, which searches in a fixed
 * order and either builds the binding or stops at the first absent ID and throws. The header is an
 * included layout, so the view found for it is wrapped by ViewFiltersHeaderBinding.bind instead of
 * being stored as a plain view.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/** View binding of fragment_customer_filter.xml (the customer filter screen). */
public final class FragmentCustomerFilterBinding implements ViewBinding {
    /**
     * Also returned by getRoot. bind casts the given root to LinearLayout, so a root of another
     * class fails with ClassCastException before any field is set.
     */
    public final LinearLayout rootView;
    /**
     * Typed TextView although named as a button. The layout must declare a TextView or a subclass
     * here, or the cast in bind fails.
     */
    public final TextView btnCustomerFilterSubmit;
    public final Button bttnToPreviewSettings;
    public final ViewFiltersHeaderBinding filtersHeader;
    public final LinearLayout llFilterHolder;
    public final ProgressBar pbCustomerFilterSubmit;

    /**
     * Stores the references as given, with no checks. Only bind guarantees that every one of them
     * is non-null.
     */
    public FragmentCustomerFilterBinding(LinearLayout rootView, TextView btnCustomerFilterSubmit, Button bttnToPreviewSettings, ViewFiltersHeaderBinding filtersHeader, LinearLayout llFilterHolder, ProgressBar pbCustomerFilterSubmit) {
        this.rootView = rootView;
        this.btnCustomerFilterSubmit = btnCustomerFilterSubmit;
        this.bttnToPreviewSettings = bttnToPreviewSettings;
        this.filtersHeader = filtersHeader;
        this.llFilterHolder = llFilterHolder;
        this.pbCustomerFilterSubmit = pbCustomerFilterSubmit;
    }

    /**
     * Returns LinearLayout rather than View, a covariant override of ViewBinding.getRoot, so
     * callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until someone
     * adds it.
     */
    public static FragmentCustomerFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCustomerFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so LayoutInflater can build layout params
        // from it. Attaching is done separately below, so inflate returns the layout's own root
        // and not the parent.
        View root = inflater.inflate(R.layout.fragment_customer_filter, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentCustomerFilterBinding bind(View rootView) {
        // id always holds the ID being tried, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.btnCustomerFilterSubmit;
            TextView btnCustomerFilterSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerFilterSubmit == null) {
                break missingId;
            }

            id = R.id.bttnToPreviewSettings;
            Button bttnToPreviewSettings = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnToPreviewSettings == null) {
                break missingId;
            }

            // The included header is fetched as a plain View and only then handed to its own
            // binding.
            id = R.id.filtersHeader;
            View filtersHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (filtersHeaderView == null) {
                break missingId;
            }
            ViewFiltersHeaderBinding filtersHeader = ViewFiltersHeaderBinding.bind(filtersHeaderView);

            id = R.id.llFilterHolder;
            LinearLayout llFilterHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterHolder == null) {
                break missingId;
            }

            id = R.id.pbCustomerFilterSubmit;
            ProgressBar pbCustomerFilterSubmit = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbCustomerFilterSubmit == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new FragmentCustomerFilterBinding((LinearLayout) rootView, btnCustomerFilterSubmit, bttnToPreviewSettings, filtersHeader, llFilterHolder, pbCustomerFilterSubmit);
        }
        // The label and the String share the name missingId, which Java allows because labels live
        // in a separate namespace. For example, if llFilterHolder is absent, id is
        // R.id.llFilterHolder and the message ends with its full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
