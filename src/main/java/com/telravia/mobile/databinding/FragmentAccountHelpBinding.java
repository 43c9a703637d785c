/*
 * Binds fragment_account_help, whose root is kept as a plain View and whose only required child is
 * a close button. inflate creates the tree, and bind either finds btnClose or throws a
 * NullPointerException naming it.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * Help on finding the account address.
 */
public final class FragmentAccountHelpBinding implements ViewBinding {
    /**
     * Typed View, so the root may be any view type and the cast in bind cannot fail.
     */
    public final View rootView;
    public final Button btnClose;

    public FragmentAccountHelpBinding(View rootView, Button btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentAccountHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching, if asked, is done by addView below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentAccountHelpBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            return new FragmentAccountHelpBinding((View) rootView, btnClose);
        }
        // Only btnClose can be missing here, so this message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
