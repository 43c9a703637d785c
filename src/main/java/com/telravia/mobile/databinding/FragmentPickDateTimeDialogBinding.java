/*
 * Binds the fragment_pick_date_time_dialog layout: two Buttons and two TelraviaInputLayouts under
 * a LinearLayout root. The constructor is private, so bind is the only way to get an instance.
 * bind returns only after finding all four views, so a binding never holds a null field. inflate
 * passes its inflated root to bind, and any view that cannot be found stops construction with a
 * NullPointerException naming its resource.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * Binding for fragment_pick_date_time_dialog.
 */
public final class FragmentPickDateTimeDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnCancel;
    public final Button btnSubmit;
    public final TelraviaInputLayout silTime;
    public final TelraviaInputLayout silDate;

    /**
     * Private, so every instance has passed bind's null checks.
     */
    private FragmentPickDateTimeDialogBinding(LinearLayout rootView, Button btnCancel, Button btnSubmit, TelraviaInputLayout silTime, TelraviaInputLayout silDate) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.silTime = silTime;
        this.silDate = silDate;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPickDateTimeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPickDateTimeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.fragment_pick_date_time_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static FragmentPickDateTimeDialogBinding bind(View rootView) {
        // Updated before each lookup so that the message after a break names the view that was
        // actually missing.
        int id;
        missingId: {
            id = R.id.btnCancel;
            // No explicit cast: the generic return type is inferred from the variable, so a view
            // of another type with this ID fails here with a ClassCastException rather than the
            // NullPointerException below.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.silTime;
            TelraviaInputLayout silTime = ViewBindings.findChildViewById(rootView, id);
            if (silTime == null) {
                break missingId;
            }
            // Checked after silTime; a layout lacking both is reported as missing silTime.
            id = R.id.sil_date;
            TelraviaInputLayout silDate = ViewBindings.findChildViewById(rootView, id);
            if (silDate == null) {
                break missingId;
            }
            return new FragmentPickDateTimeDialogBinding((LinearLayout) rootView, btnCancel, btnSubmit, silTime, silDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
