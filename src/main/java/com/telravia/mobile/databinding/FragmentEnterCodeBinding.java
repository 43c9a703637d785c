/*
 * Binds the second-factor code screen's layout to typed fields for the resend and submit buttons,
 * the code input, the toolbar and the message text. inflate inflates detached, adds the root to
 * the parent only when asked, then calls bind. bind can also be called on a view inflated
 * elsewhere. Each lookup must succeed before the constructor runs, so every field of a returned
 * binding is non-null.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.button.AsyncButton;

/**
 * The second-factor code screen of the sign-in flow.
 */
public final class FragmentEnterCodeBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, after the cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;
    public final Button btnResend;
    public final AsyncButton btnSubmit;
    public final TextInputLayout tilCode;
    public final Toolbar toolbar;
    public final TextView tvMessage;

    public FragmentEnterCodeBinding(LinearLayout rootView, Button btnResend, AsyncButton btnSubmit, TextInputLayout tilCode, Toolbar toolbar, TextView tvMessage) {
        this.rootView = rootView;
        this.btnResend = btnResend;
        this.btnSubmit = btnSubmit;
        this.tilCode = tilCode;
        this.toolbar = toolbar;
        this.tvMessage = tvMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; there is no
     * two-argument overload, so pass false to the three-argument form to supply a parent without
     * attaching.
     */
    public static FragmentEnterCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEnterCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attachment, when requested, is done by the next step,
        // so bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.fragment_enter_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentEnterCodeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnResend;
            // If the view under this id is not a Button, the explicit cast throws
            // ClassCastException before the null check is reached.
            Button btnResend = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AsyncButton btnSubmit = (AsyncButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.tilCode;
            TextInputLayout tilCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilCode == null) {
                break missingId;
            }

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

            return new FragmentEnterCodeBinding((LinearLayout) rootView, btnResend, btnSubmit, tilCode, toolbar, tvMessage);
        }
        // Reached only by break, with id still set to the failed lookup; for example, if tilCode
        // is absent, the first two lookups pass, id is R.id.tilCode, and its full resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
