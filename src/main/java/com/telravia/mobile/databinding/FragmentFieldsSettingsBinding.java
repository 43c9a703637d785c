/*
 * Binds a fields settings layout to its search view, field list, progress bar and save button.
 * inflate inflates detached, adds the root to the parent if asked, then calls bind. bind checks
 * the four children in turn and builds the binding only when every one is present. The layout root
 * must be a LinearLayout, because bind casts it before constructing.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * A fields settings screen (AbstractSettingsFragment): the search, the list of fields, the save button and the progress bar.
 */
public final class FragmentFieldsSettingsBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;
    public final SearchView svFields;
    public final RecyclerView rvFields;
    public final ProgressBar pbFields;
    public final Button btnSaveFields;

    public FragmentFieldsSettingsBinding(LinearLayout rootView, SearchView svFields, RecyclerView rvFields, ProgressBar pbFields, Button btnSaveFields) {
        this.rootView = rootView;
        this.svFields = svFields;
        this.rvFields = rvFields;
        this.pbFields = pbFields;
        this.btnSaveFields = btnSaveFields;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFieldsSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attachment, the root's own layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    public static FragmentFieldsSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView afterward, so inflate always returns a binding over the
        // inflated root of fragment_fields_settings and never over the parent.
        View root = inflater.inflate(R.layout.fragment_fields_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentFieldsSettingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.sv_fields;
            // Each cast checks the view class, so a view found under the id but of another type
            // throws ClassCastException instead of the missing-view NullPointerException.
            SearchView svFields = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (svFields == null) {
                break missingId;
            }

            id = R.id.rv_fields;
            RecyclerView rvFields = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFields == null) {
                break missingId;
            }

            id = R.id.pb_fields;
            ProgressBar pbFields = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbFields == null) {
                break missingId;
            }

            id = R.id.btn_save_fields;
            Button btnSaveFields = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSaveFields == null) {
                break missingId;
            }

            return new FragmentFieldsSettingsBinding((LinearLayout) rootView, svFields, rvFields, pbFields, btnSaveFields);
        }
        // For example, if btn_save_fields is absent, the first three lookups succeed, id is
        // R.id.btn_save_fields when the break happens, and that resource name is put in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
