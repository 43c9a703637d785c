/*
 * Binds the item_two_line_left_right_extra layout: a ConstraintLayout root with a checkbox and a
 * radio button on each side and two text lines, all AppCompat widgets. inflate creates the row
 * detached, optionally adds it to the parent, and passes it to bind. bind checks eight child IDs
 * in order and builds the binding from six of them only when all eight are present.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for item_two_line_left_right_extra. The two barriers are required but not kept.
 */
public final class ItemTwoLineLeftRightExtraBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatCheckBox cbLeft;
    public final AppCompatCheckBox cbRight;
    public final AppCompatRadioButton rbLeft;
    public final AppCompatRadioButton rbRight;
    public final AppCompatTextView tvPrimary;
    public final AppCompatTextView tvSecondary;

    public ItemTwoLineLeftRightExtraBinding(ConstraintLayout rootView, AppCompatCheckBox cbLeft, AppCompatCheckBox cbRight, AppCompatRadioButton rbLeft, AppCompatRadioButton rbRight, AppCompatTextView tvPrimary, AppCompatTextView tvSecondary) {
        this.rootView = rootView;
        this.cbLeft = cbLeft;
        this.cbRight = cbRight;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is returned unattached, and a container's layout parameters are not applied until
     * the caller adds it.
     */
    public static ItemTwoLineLeftRightExtraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps the returned view the row itself, even when attaching.
     * The manual addView runs only for attachToParent true, which needs a non-null parent.
     */
    public static ItemTwoLineLeftRightExtraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_two_line_left_right_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ItemTwoLineLeftRightExtraBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves id at the ID that was not found. The
        // barriers come first: a layout missing both barrier_right and cb_left reports
        // barrier_right.
        int id;
        missingId: {
            id = R.id.barrier_left;
            Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
            if (barrierLeft == null) {
                break missingId;
            }
            id = R.id.barrier_right;
            Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
            if (barrierRight == null) {
                break missingId;
            }
            // Left and right widgets are looked up by separate IDs, so a layout that swaps cb_left
            // and cb_right still binds without error but puts each view in the other field.
            id = R.id.cb_left;
            AppCompatCheckBox cbLeft = ViewBindings.findChildViewById(rootView, id);
            if (cbLeft == null) {
                break missingId;
            }
            id = R.id.cb_right;
            AppCompatCheckBox cbRight = ViewBindings.findChildViewById(rootView, id);
            if (cbRight == null) {
                break missingId;
            }
            id = R.id.rb_left;
            AppCompatRadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
            if (rbLeft == null) {
                break missingId;
            }
            id = R.id.rb_right;
            AppCompatRadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
            if (rbRight == null) {
                break missingId;
            }
            id = R.id.tv_primary;
            AppCompatTextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
            if (tvPrimary == null) {
                break missingId;
            }
            id = R.id.tv_secondary;
            AppCompatTextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondary == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root. The six views go to the constructor in
            // its parameter order, two of each type, so swapping same-typed arguments would still
            // compile.
            return new ItemTwoLineLeftRightExtraBinding((ConstraintLayout) rootView, cbLeft, cbRight, rbLeft, rbRight, tvPrimary, tvSecondary);
        }
        // Reached only by a break; getResourceName turns the int ID into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
