/*
 * Binds the fragment_caller_id_unsupported layout, exposing its LinearLayout root and a single
 * TextView. inflate and bind work as in the other bindings, with bind checking just the one id.
 */
package com.telravia.mobile.features.callerid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of fragment_caller_id_unsupported.xml.
 */
public final class FragmentCallerIdUnsupportedBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView tvCallerIdUnsupportedVersion;

    public FragmentCallerIdUnsupportedBinding(LinearLayout rootView, TextView tvCallerIdUnsupportedVersion) {
        this.rootView = rootView;
        this.tvCallerIdUnsupportedVersion = tvCallerIdUnsupportedVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCallerIdUnsupportedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCallerIdUnsupportedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentCallerIdUnsupportedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the parent only supplies layout parameters. When
        // attachToParent is true the root is added explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_caller_id_unsupported, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCallerIdUnsupportedBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.tvCallerIdUnsupportedVersion;
        TextView tvCallerIdUnsupportedVersion = ViewBindings.findChildViewById(rootView, id);
        // If the TextView is absent, the exception message ends with
        // id/tvCallerIdUnsupportedVersion and no binding is created.
        if (tvCallerIdUnsupportedVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Cast to LinearLayout: a root of another type throws ClassCastException.
        return new FragmentCallerIdUnsupportedBinding((LinearLayout) rootView, tvCallerIdUnsupportedVersion);
    }
}
