/*
 * Holds the views of the SMS help layout: a cancel button and a text paragraph under a
 * LinearLayout root. The one- and two-argument inflate methods call the three-argument one. That
 * method inflates the layout, adds it to the parent when asked, and passes the root to bind. bind
 * resolves each view by id and builds the holder, or throws with the name of the first id it
 * cannot find.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The SMS help sheet (fragment_sms_help).
 */
public final class FragmentSmsHelpBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnCancel;
    public final TextView tvParagraph5;

    /**
     * Stores the references as given, with no null check, so only instances built through bind are
     * known to hold all views.
     */
    public FragmentSmsHelpBinding(LinearLayout rootView, Button btnCancel, TextView tvParagraph5) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.tvParagraph5 = tvParagraph5;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSmsHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false, so the parent only supplies layout parameters for the inflated root and the
     * caller adds the view itself.
     */
    public static FragmentSmsHelpBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentSmsHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflating with true would return the parent instead of
        // the layout root, and bind needs the root. Attaching happens below through addView, which
        // throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_sms_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentSmsHelpBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried. For
        // example, if btnCancel is found but tvParagraph5 is not, id is R.id.tvParagraph5 when the
        // exception is built.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.tvParagraph5;
            TextView tvParagraph5 = ViewBindings.findChildViewById(rootView, id);
            if (tvParagraph5 == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new FragmentSmsHelpBinding((LinearLayout) rootView, btnCancel, tvParagraph5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
