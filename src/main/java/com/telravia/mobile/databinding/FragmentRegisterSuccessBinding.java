/*
 * Gives typed access to the two buttons of the registration success layout: either inflate
 * overload builds the layout and bind finds both buttons by id, or the missing one is named in the
 * error.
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
 * Shown after the registration form was sent.
 */
public final class FragmentRegisterSuccessBinding implements ViewBinding {
    public final View rootView;
    public final Button btnLogin;
    public final Button btnNavigateToEmail;

    public FragmentRegisterSuccessBinding(View rootView, Button btnLogin, Button btnNavigateToEmail) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnNavigateToEmail = btnNavigateToEmail;
    }

    /**
     * Keeps the interface's View return type, because the root here is not narrowed to a container
     * class.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentRegisterSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRegisterSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the inflated root, not the parent, is returned and
        // bound, while the parent still provides layout params.
        View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentRegisterSuccessBinding bind(View rootView) {
        // Tracks the id being looked up; if btnLogin is missing, the thrown message names btnLogin
        // and btnNavigateToEmail is never searched.
        int id;
        missingId: {
            id = R.id.btnLogin;
            Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnNavigateToEmail;
            Button btnNavigateToEmail = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnNavigateToEmail == null) {
                break missingId;
            }

            // The cast to View has no effect; the root is stored as given, whatever its class.
            return new FragmentRegisterSuccessBinding((View) rootView, btnLogin, btnNavigateToEmail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
