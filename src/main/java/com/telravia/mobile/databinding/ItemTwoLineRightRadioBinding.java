/*
 * Binds item_two_line_right_radio: a LinearLayout root with one RadioButton and two TextViews,
 * stored as final fields. The overloads delegate to the three-argument inflate, which inflates the
 * row detached, attaches it only when asked, and passes it to bind. bind looks up the three
 * children in order and, if any is absent, throws naming the first missing ID.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * A picker row: two lines of text and a radio button on the right.
 */
public final class ItemTwoLineRightRadioBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RadioButton rbRight;
    public final TextView tvPrimary;
    public final TextView tvSecondary;

    public ItemTwoLineRightRadioBinding(LinearLayout rootView, RadioButton rbRight, TextView tvPrimary, TextView tvSecondary) {
        this.rootView = rootView;
        this.rbRight = rbRight;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the row is neither attached nor given a container's layout parameters.
     */
    public static ItemTwoLineRightRadioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The row for a list: inflated with parent's layout parameters, not attached. */
    public static ItemTwoLineRightRadioBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The inflater is told not to attach, so it returns the row. The addView that follows runs
     * only for attachToParent true and throws NullPointerException if parent is null.
     */
    public static ItemTwoLineRightRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_two_line_right_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemTwoLineRightRadioBinding bind(View rootView) {
        // id is set before each lookup and keeps that value after a break. Example: with rb_right
        // present and tvPrimary missing, the second break leaves id at R.id.tvPrimary, which the
        // message then names.
        int id;
        missingId: {
            id = R.id.rb_right;
            RadioButton rbRight = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbRight == null) {
                break missingId;
            }

            id = R.id.tvPrimary;
            TextView tvPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrimary == null) {
                break missingId;
            }

            id = R.id.tvSecondary;
            TextView tvSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSecondary == null) {
                break missingId;
            }

            // tvPrimary and tvSecondary share a type, so their order here must match the
            // constructor's parameters. The root must be a LinearLayout for the cast to succeed.
            return new ItemTwoLineRightRadioBinding((LinearLayout) rootView, rbRight, tvPrimary, tvSecondary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
