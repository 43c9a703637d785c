/*
 * Binds the item_radio layout: a FrameLayout holding a radio button and its primary text. inflate
 * passes the inflated root to bind. bind finds both children by ID, or throws a
 * NullPointerException naming the first one that is absent, and then keeps them with the root in
 * final fields.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemRadioBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RadioButton rbTwoLineRadio;
    public final TextView tvTwoLineRadioPrimary;

    public ItemRadioBinding(FrameLayout rootView, RadioButton rbTwoLineRadio, TextView tvTwoLineRadioPrimary) {
        this.rootView = rootView;
        this.rbTwoLineRadio = rbTwoLineRadio;
        this.tvTwoLineRadioPrimary = tvTwoLineRadioPrimary;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only a no-parent form and the three-argument form exist. Code that has a parent must pass
     * the attach flag itself.
     */
    public static ItemRadioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's root. It is added to
        // the parent below only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemRadioBinding bind(View rootView) {
        int id;
        // The radio button is looked up first and the text second. id names the failed lookup when
        // a break jumps past the constructor.
        missingId: {
            id = R.id.rb_two_line_radio;
            RadioButton rbTwoLineRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbTwoLineRadio == null) {
                break missingId;
            }

            id = R.id.tv_two_line_radio_primary;
            TextView tvTwoLineRadioPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTwoLineRadioPrimary == null) {
                break missingId;
            }

            // The root must be a FrameLayout. Another root type fails this cast with
            // ClassCastException.
            return new ItemRadioBinding((FrameLayout) rootView, rbTwoLineRadio, tvTwoLineRadioPrimary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
