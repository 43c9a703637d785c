/*
 * Binds the declared-value edit layout: a TelraviaInputLayout plus cancel and save buttons, all
 * inside a LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up
 * each child, leaves the labeled block at the first one absent, and reports it by resource name.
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

public final class InflateDeclaredValueEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnCancel;
    public final Button btnSave;
    public final TelraviaInputLayout silDeclaredValue;

    public InflateDeclaredValueEditBinding(LinearLayout rootView, Button btnCancel, Button btnSave, TelraviaInputLayout silDeclaredValue) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.silDeclaredValue = silDeclaredValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InflateDeclaredValueEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. attachToParent true adds the root
     * afterwards and so needs a non-null parent, while the one-argument inflate passes null and
     * false.
     */
    public static InflateDeclaredValueEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inflate_declared_value_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static InflateDeclaredValueEditBinding bind(View rootView) {
        // Each lookup stores its id here first. When a break leaves the labeled block, id names
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.btnCancel;
            // The cast is checked at run time. A view that has this id but a different class
            // throws ClassCastException here, not the missing-view NullPointerException.
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.silDeclaredValue;
            TelraviaInputLayout silDeclaredValue = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silDeclaredValue == null) {
                break missingId;
            }

            return new InflateDeclaredValueEditBinding((LinearLayout) rootView, btnCancel, btnSave, silDeclaredValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
