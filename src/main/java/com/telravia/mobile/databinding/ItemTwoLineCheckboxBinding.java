/*
 * Binds the item_two_line_checkbox layout: a ConstraintLayout root holding one CheckBox and two
 * TextViews, exposed as final public fields. The inflate overloads all lead to the three-argument
 * one, which inflates detached, attaches by hand if asked, and passes the root to bind. bind
 * resolves the three children in a fixed order inside a labeled block. On the first miss it leaves
 * the block with id still set to that view's ID, so the thrown message can name it.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemTwoLineCheckboxBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox cbTwoLineCheckbox;
    public final TextView tvTwoLineCheckboxPrimary;
    public final TextView tvTwoLineCheckboxSecondary;

    public ItemTwoLineCheckboxBinding(ConstraintLayout rootView, CheckBox cbTwoLineCheckbox, TextView tvTwoLineCheckboxPrimary, TextView tvTwoLineCheckboxSecondary) {
        this.rootView = rootView;
        this.cbTwoLineCheckbox = cbTwoLineCheckbox;
        this.tvTwoLineCheckboxPrimary = tvTwoLineCheckboxPrimary;
        this.tvTwoLineCheckboxSecondary = tvTwoLineCheckboxSecondary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach; the caller must add the root to a container
     * itself.
     */
    public static ItemTwoLineCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTwoLineCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflation never attaches, so the inflated row, not the parent, reaches bind. The row is
     * added to parent afterwards only when attachToParent is true, and that case needs a non-null
     * parent or addView throws NullPointerException.
     */
    public static ItemTwoLineCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_two_line_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemTwoLineCheckboxBinding bind(View rootView) {
        // id is assigned before each lookup, so after a break it holds exactly the ID that failed.
        // For example, if the primary text is absent, the break at the second check leaves id
        // equal to R.id.tvTwoLineCheckboxPrimary.
        int id;
        missingId: {
            id = R.id.cbTwoLineCheckbox;
            CheckBox cbTwoLineCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbTwoLineCheckbox == null) {
                break missingId;
            }

            id = R.id.tvTwoLineCheckboxPrimary;
            TextView tvTwoLineCheckboxPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTwoLineCheckboxPrimary == null) {
                break missingId;
            }

            id = R.id.tvTwoLineCheckboxSecondary;
            TextView tvTwoLineCheckboxSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTwoLineCheckboxSecondary == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast requires the root to be a
            // ConstraintLayout, otherwise it throws ClassCastException.
            return new ItemTwoLineCheckboxBinding((ConstraintLayout) rootView, cbTwoLineCheckbox, tvTwoLineCheckboxPrimary, tvTwoLineCheckboxSecondary);
        }
        // Only a break reaches this point, since the block's last statement returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
