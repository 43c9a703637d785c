/*
 * Binds the sign-in layout: inflate creates the view tree, optionally adds it to a parent, then
 * hands it to bind. bind finds the submit button, the two input layouts, the token-revoked banner,
 * the toolbar and three text controls by id. It stops at the first missing view and throws a
 * NullPointerException naming it; otherwise the constructor sets every field once and they never
 * change. getRoot returns the inflated ConstraintLayout for the caller to show.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.google.android.material.textfield.TextInputLayout;
import com.telravia.mobile.presentation.app.view.banner.TokenRevokedView;
import com.telravia.mobile.presentation.app.view.button.AsyncButton;
import com.telravia.mobile.presentation.app.view.button.TextAsyncButton;

/**
 * Holds the sign-in screen views.
 */
public final class FragmentSignInBinding implements ViewBinding {
    public final AsyncButton btnSubmit;
    public final ConstraintLayout rootView;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilPassword;
    public final TokenRevokedView tokenRevoked;
    public final Toolbar toolbar;
    /**
     * Despite the tv prefix, this and tvLoginWithCrmAccount are TextAsyncButton instances; only
     * tvLoginToCrmAccount is a plain TextView.
     */
    public final TextAsyncButton tvLoginPasswordForget;
    public final TextView tvLoginToCrmAccount;
    public final TextAsyncButton tvLoginWithCrmAccount;

    /**
     * Takes the views in the order bind finds them, root first; it does no null checks, so a
     * caller building the binding directly must pass views that exist.
     */
    public FragmentSignInBinding(ConstraintLayout constraintLayout, AsyncButton asyncButton, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TokenRevokedView tokenRevokedView, Toolbar toolbar2, TextAsyncButton textAsyncButton, TextView textView, TextAsyncButton textAsyncButton2) {
        this.rootView = constraintLayout;
        this.btnSubmit = asyncButton;
        this.tilEmail = textInputLayout;
        this.tilPassword = textInputLayout2;
        this.tokenRevoked = tokenRevokedView;
        this.toolbar = toolbar2;
        this.tvLoginPasswordForget = textAsyncButton;
        this.tvLoginToCrmAccount = textView;
        this.tvLoginWithCrmAccount = textAsyncButton2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and, if attachToParent is true, adds the root to parent
     * itself; with attachToParent true a null parent throws NullPointerException at addView. The
     * root is added before bind runs, so if a required child is missing the exception comes after
     * the root is already in parent.
     */
    public static FragmentSignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentSignInBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to that lookup's id; the
        // only normal way out is the return at the end of the block.
        missingId: {
            id = R.id.btnSubmit;
            AsyncButton btnSubmit = (AsyncButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.tilEmail;
            TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }
            id = R.id.tilPassword;
            TextInputLayout tilPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }
            id = R.id.tokenRevoked;
            TokenRevokedView tokenRevoked = (TokenRevokedView) ViewBindings.findChildViewById(rootView, id);
            if (tokenRevoked == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvLoginPasswordForget;
            TextAsyncButton tvLoginPasswordForget = (TextAsyncButton) ViewBindings.findChildViewById(rootView, id);
            if (tvLoginPasswordForget == null) {
                break missingId;
            }
            id = R.id.tvLoginToCrmAccount;
            TextView tvLoginToCrmAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoginToCrmAccount == null) {
                break missingId;
            }
            id = R.id.tvLoginWithCrmAccount;
            TextAsyncButton tvLoginWithCrmAccount = (TextAsyncButton) ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWithCrmAccount == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout; a different root type throws ClassCastException
            // here, after all children were found.
            return new FragmentSignInBinding((ConstraintLayout) rootView, btnSubmit, tilEmail, tilPassword, tokenRevoked, toolbar, tvLoginPasswordForget, tvLoginToCrmAccount, tvLoginWithCrmAccount);
        }
        // The local String reuses the label's name; Java keeps labels and variables in separate
        // namespaces, so they do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
