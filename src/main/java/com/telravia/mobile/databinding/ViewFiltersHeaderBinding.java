/*
 * Binds the filters header: a LinearLayout root holding the text view btnClearFilter, the
 * ImageViews btnEditTemplates, btnFilterSave and btnFilterSettings, and a FilterTemplateChips
 * view. inflate uses the parent only for layout params, attaches the header when attachToParent is
 * set, and binds the new root. bind requires all five children in declaration order and returns a
 * binding only when every one is present.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips;

/** The header that the filter screens include as filtersHeader (layout view_filters_header). */
public final class ViewFiltersHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnClearFilter;
    public final ImageView btnEditTemplates;
    public final ImageView btnFilterSave;
    public final ImageView btnFilterSettings;
    public final FilterTemplateChips filterTemplateChips;

    /**
     * Public constructor that takes the root and the five views directly, in field order; nothing
     * checks them for null.
     */
    public ViewFiltersHeaderBinding(LinearLayout rootView, TextView btnClearFilter, ImageView btnEditTemplates, ImageView btnFilterSave, ImageView btnFilterSettings, FilterTemplateChips filterTemplateChips) {
        this.rootView = rootView;
        this.btnClearFilter = btnClearFilter;
        this.btnEditTemplates = btnEditTemplates;
        this.btnFilterSave = btnFilterSave;
        this.btnFilterSettings = btnFilterSettings;
        this.filterTemplateChips = filterTemplateChips;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent. A null parent works only with attachToParent false,
     * because otherwise addView is called on it.
     */
    public static ViewFiltersHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_filters_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewFiltersHeaderBinding bind(View rootView) {
        int id;
        // Labeled block. For example, if btnFilterSave is absent, id is left on R.id.btnFilterSave
        // and the message names it, even when filterTemplateChips is missing too.
        missingId: {
            id = R.id.btnClearFilter;
            TextView btnClearFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnClearFilter == null) {
                break missingId;
            }

            id = R.id.btnEditTemplates;
            ImageView btnEditTemplates = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnEditTemplates == null) {
                break missingId;
            }

            id = R.id.btnFilterSave;
            ImageView btnFilterSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnFilterSave == null) {
                break missingId;
            }

            id = R.id.btnFilterSettings;
            ImageView btnFilterSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnFilterSettings == null) {
                break missingId;
            }

            id = R.id.filterTemplateChips;
            FilterTemplateChips filterTemplateChips = (FilterTemplateChips) ViewBindings.findChildViewById(rootView, id);
            if (filterTemplateChips == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException after all
            // five lookups have succeeded.
            return new ViewFiltersHeaderBinding((LinearLayout) rootView, btnClearFilter, btnEditTemplates, btnFilterSave, btnFilterSettings, filterTemplateChips);
        }
        // Reached only by a break, with id on the missing view; getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
