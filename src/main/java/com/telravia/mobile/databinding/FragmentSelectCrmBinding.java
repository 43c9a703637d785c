/*
 * Gives typed access to the select-CRM layout: a list, a toolbar and a description label. inflate
 * creates the layout and passes its root to bind, which looks up the three views in a fixed order.
 * The first view that is not found stops binding with a NullPointerException that names its
 * resource, so a partly bound object is never returned.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * The list of CRM accounts of the signed-in SSO user.
 */
public final class FragmentSelectCrmBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView rvSsoAccount;
    /**
     * This is the AndroidX AppCompat Toolbar; if the layout holds the platform
     * android.widget.Toolbar under this id, the cast in bind throws ClassCastException.
     */
    public final Toolbar toolbar;
    public final TextView tvSelectCrmDescription;

    public FragmentSelectCrmBinding(View rootView, RecyclerView rvSsoAccount, Toolbar toolbar, TextView tvSelectCrmDescription) {
        this.rootView = rootView;
        this.rvSsoAccount = rvSsoAccount;
        this.toolbar = toolbar;
        this.tvSelectCrmDescription = tvSelectCrmDescription;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentSelectCrmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectCrmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; attaching, if asked
        // for, happens by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_select_crm, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentSelectCrmBinding bind(View rootView) {
        // Set before each lookup, so the throw below reports whichever id failed last.
        int id;
        missingId: {
            id = R.id.rvSsoAccount;
            RecyclerView rvSsoAccount = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSsoAccount == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The explicit cast runs before the null check; a wrong view class under this id fails
            // here with ClassCastException, not with the missing-view message.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvSelectCrmDescription;
            TextView tvSelectCrmDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCrmDescription == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null, so every field of the new
            // object is set.
            return new FragmentSelectCrmBinding((View) rootView, rvSsoAccount, toolbar, tvSelectCrmDescription);
        }
        // Turns the numeric id back into its resource name, so the message names the view, for
        // example id/toolbar, rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
