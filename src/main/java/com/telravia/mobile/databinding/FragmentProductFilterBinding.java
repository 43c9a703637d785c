/*
 * Binds the fragment_product_filter layout to eighteen typed fields under a LinearLayout root: a
 * submit TextView with a ProgressBar, four CheckBoxes, an included header, a wrapper view and nine
 * TelraviaInputLayouts. inflate inflates the layout and passes the root to bind. bind resolves
 * each field by ID in a fixed sequence and stops at the first ID it cannot find, throwing a
 * NullPointerException with that resource name. The header is wrapped by
 * ViewFiltersHeaderBinding.bind, so callers reach its children through that nested binding. The
 * constructor runs only after all seventeen child lookups succeed.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class FragmentProductFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as TextView, so the layout may use a TextView or any subclass of it, such as a Button,
     * under this ID.
     */
    public final TextView btnProductFilterSubmit;
    public final CheckBox cbFilterNew;
    public final CheckBox cbFilterPopular;
    public final CheckBox cbFilterRecommended;
    public final CheckBox cbFilterStock;
    /**
     * A nested binding built from the view found under filtersHeader, not the view itself.
     */
    public final ViewFiltersHeaderBinding filtersHeader;
    /**
     * Held as a plain View with no cast, so any view type under this ID is accepted.
     */
    public final View flagsWrapper;
    public final ProgressBar pbProductFilterSubmit;
    public final TelraviaInputLayout silBalance;
    public final TelraviaInputLayout silCost;
    public final TelraviaInputLayout silManufacturer;
    public final TelraviaInputLayout silPriceType;
    public final TelraviaInputLayout silProductGroup;
    public final TelraviaInputLayout silProductSite;
    public final TelraviaInputLayout silProductStore;
    public final TelraviaInputLayout silProductStoreCity;
    public final TelraviaInputLayout silProductStoreRegion;

    /**
     * Nine parameters share the type TelraviaInputLayout; a reordered argument list would still
     * compile but bind the wrong inputs.
     */
    public FragmentProductFilterBinding(LinearLayout rootView, TextView btnProductFilterSubmit, CheckBox cbFilterNew, CheckBox cbFilterPopular, CheckBox cbFilterRecommended, CheckBox cbFilterStock, ViewFiltersHeaderBinding filtersHeader, View flagsWrapper, ProgressBar pbProductFilterSubmit, TelraviaInputLayout silBalance, TelraviaInputLayout silCost, TelraviaInputLayout silManufacturer, TelraviaInputLayout silPriceType, TelraviaInputLayout silProductGroup, TelraviaInputLayout silProductSite, TelraviaInputLayout silProductStore, TelraviaInputLayout silProductStoreCity, TelraviaInputLayout silProductStoreRegion) {
        this.rootView = rootView;
        this.btnProductFilterSubmit = btnProductFilterSubmit;
        this.cbFilterNew = cbFilterNew;
        this.cbFilterPopular = cbFilterPopular;
        this.cbFilterRecommended = cbFilterRecommended;
        this.cbFilterStock = cbFilterStock;
        this.filtersHeader = filtersHeader;
        this.flagsWrapper = flagsWrapper;
        this.pbProductFilterSubmit = pbProductFilterSubmit;
        this.silBalance = silBalance;
        this.silCost = silCost;
        this.silManufacturer = silManufacturer;
        this.silPriceType = silPriceType;
        this.silProductGroup = silProductGroup;
        this.silProductSite = silProductSite;
        this.silProductStore = silProductStore;
        this.silProductStoreCity = silProductStoreCity;
        this.silProductStoreRegion = silProductStoreRegion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProductFilterBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    public static FragmentProductFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below, and true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_product_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentProductFilterBinding bind(View rootView) {
        // Carries the ID of the lookup in progress so the failure path can name it.
        int id;
        missingId: {
            id = R.id.btnProductFilterSubmit;
            // The cast to TextView succeeds for any TextView subclass, matching the field's
            // declared type.
            TextView btnProductFilterSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnProductFilterSubmit == null) {
                break missingId;
            }

            id = R.id.cbFilterNew;
            CheckBox cbFilterNew = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbFilterNew == null) {
                break missingId;
            }

            id = R.id.cbFilterPopular;
            CheckBox cbFilterPopular = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbFilterPopular == null) {
                break missingId;
            }

            id = R.id.cbFilterRecommended;
            CheckBox cbFilterRecommended = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbFilterRecommended == null) {
                break missingId;
            }

            id = R.id.cbFilterStock;
            CheckBox cbFilterStock = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbFilterStock == null) {
                break missingId;
            }

            id = R.id.filtersHeader;
            // The raw view is checked for null before the nested binding is built from it.
            View filtersHeader = ViewBindings.findChildViewById(rootView, id);
            if (filtersHeader == null) {
                break missingId;
            }
            // Wraps the header view; the wrapper, not the view, is what the constructor stores.
            ViewFiltersHeaderBinding binding_filtersHeader = ViewFiltersHeaderBinding.bind(filtersHeader);

            id = R.id.flagsWrapper;
            // No cast is needed, since the field's type is View.
            View flagsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (flagsWrapper == null) {
                break missingId;
            }

            id = R.id.pbProductFilterSubmit;
            // A view of another type under this ID throws ClassCastException here instead of
            // reaching the null check.
            ProgressBar pbProductFilterSubmit = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbProductFilterSubmit == null) {
                break missingId;
            }

            id = R.id.silBalance;
            TelraviaInputLayout silBalance = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silBalance == null) {
                break missingId;
            }

            id = R.id.silCost;
            TelraviaInputLayout silCost = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silCost == null) {
                break missingId;
            }

            id = R.id.silManufacturer;
            TelraviaInputLayout silManufacturer = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silManufacturer == null) {
                break missingId;
            }

            id = R.id.silPriceType;
            TelraviaInputLayout silPriceType = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silPriceType == null) {
                break missingId;
            }

            id = R.id.silProductGroup;
            TelraviaInputLayout silProductGroup = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silProductGroup == null) {
                break missingId;
            }

            id = R.id.silProductSite;
            TelraviaInputLayout silProductSite = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silProductSite == null) {
                break missingId;
            }

            id = R.id.silProductStore;
            TelraviaInputLayout silProductStore = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silProductStore == null) {
                break missingId;
            }

            id = R.id.silProductStoreCity;
            TelraviaInputLayout silProductStoreCity = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silProductStoreCity == null) {
                break missingId;
            }

            id = R.id.silProductStoreRegion;
            // Checked last; if this input and cbFilterNew were both absent, the message would name
            // cbFilterNew.
            TelraviaInputLayout silProductStoreRegion = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silProductStoreRegion == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; with only non-null views
            // reaching here, no field ends up null.
            return new FragmentProductFilterBinding((LinearLayout) rootView, btnProductFilterSubmit, cbFilterNew, cbFilterPopular, cbFilterRecommended, cbFilterStock, binding_filtersHeader, flagsWrapper, pbProductFilterSubmit, silBalance, silCost, silManufacturer, silPriceType, silProductGroup, silProductSite, silProductStore, silProductStoreCity, silProductStoreRegion);
        }
        // Reached only through a break; getResourceName turns the ID into package:type/name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
