/*
 * Binds the CRM address screen's layout to typed fields for its submit button, account input and
 * toolbar. inflate inflates without attaching, adds the root to the parent on request, and passes
 * it to bind, which resolves the three children by id or throws. The root is kept as a plain View
 * and is not cast, so bind accepts any root class.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.button.AsyncButton;

/**
 * The CRM address screen of the sign-in flow.
 */
public final class FragmentEnterCrmBinding implements ViewBinding {
    /**
     * Typed as View and assigned without a cast, so this binding puts no requirement on the
     * layout's root class.
     */
    public final View rootView;
    public final AsyncButton btnSubmit;
    public final TextInputLayout tilCrmAccount;
    public final Toolbar toolbar;

    public FragmentEnterCrmBinding(View rootView, AsyncButton btnSubmit, TextInputLayout tilCrmAccount, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.tilCrmAccount = tilCrmAccount;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentEnterCrmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEnterCrmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater so the method returns a binding
        // over the inflated root; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_enter_crm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentEnterCrmBinding bind(View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only below the root, so an id carried by the root itself
            // counts as missing. A root that is not a ViewGroup makes every lookup return null, so
            // this first lookup is the one reported.
            id = R.id.btnSubmit;
            AsyncButton btnSubmit = (AsyncButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.tilCrmAccount;
            TextInputLayout tilCrmAccount = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilCrmAccount == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentEnterCrmBinding((View) rootView, btnSubmit, tilCrmAccount, toolbar);
        }
        // Reached only by break, so id names the failed lookup; getResourceName turns it into the
        // package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
