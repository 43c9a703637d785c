/*
 * Binds the root LinearLayout of fragment_security to three typed children: a Button, a
 * LinearLayout and a CheckBox. inflate creates the tree and bind checks the children in order.
 * bind uses nested ifs rather than a labelled block, so any miss falls through to a single throw.
 */
package com.telravia.mobile.features.security.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * Holds fragment_security: the passcode switch and the account deletion block with its button.
 */
public final class FragmentSecurityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnDeleteAccount;
    public final LinearLayout llDeleteAccount;
    public final CheckBox sSecurityPasscode;

    /**
     * Public, so an instance can be built from existing views, skipping the null checks in bind.
     */
    public FragmentSecurityBinding(LinearLayout rootView, Button btnDeleteAccount, LinearLayout llDeleteAccount, CheckBox sSecurityPasscode) {
        this.rootView = rootView;
        this.btnDeleteAccount = btnDeleteAccount;
        this.llDeleteAccount = llDeleteAccount;
        this.sSecurityPasscode = sSecurityPasscode;
    }

    public static FragmentSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root rather than parent; attaching with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSecurityBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names the first missing view.
        int id = R.id.btnDeleteAccount;
        Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
        if (btnDeleteAccount != null) {
            id = R.id.llDeleteAccount;
            LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteAccount != null) {
                id = R.id.sSecurityPasscode;
                CheckBox sSecurityPasscode = ViewBindings.findChildViewById(rootView, id);
                if (sSecurityPasscode != null) {
                    // Reached only when all three lookups succeeded; throws ClassCastException if
                    // the layout's top element is not a LinearLayout.
                    return new FragmentSecurityBinding((LinearLayout) rootView, btnDeleteAccount, llDeleteAccount, sSecurityPasscode);
                }
            }
        }
        // Reached from any failed check; for example, if llDeleteAccount is null, id still holds
        // its value and sSecurityPasscode is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Declared to return View although the field is a LinearLayout, so callers who need the
     * LinearLayout type read the rootView field.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
