/*
 * Collects the fragment_crm_load layout, holding its Toolbar and a message TextView next to the
 * root view. Both inflate overloads pass through the three-argument form into bind. bind resolves
 * the two children by id and fails with a NullPointerException when one is absent.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * The screen shown while the picked CRM account signs in.
 */
public final class FragmentCrmLoadBinding implements ViewBinding {
    /**
     * Typed as a plain View, so the layout root may be of any view class; the cast in bind cannot
     * fail.
     */
    public final View rootView;
    public final Toolbar toolbar;
    public final TextView tvMessage;

    public FragmentCrmLoadBinding(View rootView, Toolbar toolbar, TextView tvMessage) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvMessage = tvMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentCrmLoadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and attaches through addView only on request, so parent must not be null
     * when attachToParent is true. The returned root is what bind receives.
     */
    public static FragmentCrmLoadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_crm_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentCrmLoadBinding bind(View rootView) {
        int id;
        // If toolbar is missing, the block is left at once and tvMessage is never looked up.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new FragmentCrmLoadBinding((View) rootView, toolbar, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
