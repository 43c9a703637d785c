/*
 * Binds fragment_bottom_sheet_dialog, a ConstraintLayout with a MaterialToolbar, a
 * FragmentContainerView and a ProgressIndicatorsView. inflate creates the tree and bind resolves
 * the three children in the order container, indicators, toolbar. bind builds the binding only
 * when all three exist, and otherwise throws a NullPointerException naming the missing ID.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

/**
 * The wrapping bottom sheet: its toolbar, the container of the hosted fragment and the progress
 * indicators over it (fragment_bottom_sheet_dialog).
 */
public final class FragmentBottomSheetDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A FragmentContainerView's fragments are handled by a FragmentManager; this binding only
     * holds the container view.
     */
    public final FragmentContainerView fcvMain;
    public final ProgressIndicatorsView pivBottomSheet;
    public final MaterialToolbar tbSheet;

    public FragmentBottomSheetDialogBinding(ConstraintLayout rootView, FragmentContainerView fcvMain, ProgressIndicatorsView pivBottomSheet, MaterialToolbar tbSheet) {
        this.rootView = rootView;
        this.fcvMain = fcvMain;
        this.pivBottomSheet = pivBottomSheet;
        this.tbSheet = tbSheet;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentBottomSheetDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; the root is attached only by the addView call
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentBottomSheetDialogBinding bind(View rootView) {
        int id;
        missingId: {
            // Resource ID fcv_main differs in style from the field fcvMain; a rename in the layout
            // must be matched here.
            id = R.id.fcv_main;
            FragmentContainerView fcvMain = ViewBindings.findChildViewById(rootView, id);
            if (fcvMain == null) {
                break missingId;
            }
            id = R.id.pivBottomSheet;
            ProgressIndicatorsView pivBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (pivBottomSheet == null) {
                break missingId;
            }
            id = R.id.tbSheet;
            MaterialToolbar tbSheet = ViewBindings.findChildViewById(rootView, id);
            if (tbSheet == null) {
                break missingId;
            }
            // Reached only with all three children found; the root cast fails with
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new FragmentBottomSheetDialogBinding((ConstraintLayout) rootView, fcvMain, pivBottomSheet, tbSheet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
