/*
 * Binds the item_two_line_radio layout: a LinearLayout root containing a FrameLayout, an
 * ImageView, an AppCompat radio button and two TextViews. The three-argument inflate inflates the
 * row without attaching it, adds it to the parent only on request, and hands it to bind. bind
 * resolves the five children in order inside a labeled block. It constructs the binding only when
 * every lookup succeeds, and otherwise throws naming the first absent ID.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemTwoLineRadioBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout flRoot;
    public final ImageView ivDragHandler;
    public final AppCompatRadioButton rbTwoLineRadio;
    public final TextView tvTwoLineRadioSecondary;
    public final TextView tvTwoLineRadioPrimary;

    public ItemTwoLineRadioBinding(LinearLayout rootView, FrameLayout flRoot, ImageView ivDragHandler, AppCompatRadioButton rbTwoLineRadio, TextView tvTwoLineRadioSecondary, TextView tvTwoLineRadioPrimary) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.ivDragHandler = ivDragHandler;
        this.rbTwoLineRadio = rbTwoLineRadio;
        this.tvTwoLineRadioSecondary = tvTwoLineRadioSecondary;
        this.tvTwoLineRadioPrimary = tvTwoLineRadioPrimary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root comes back unattached, with no container's layout parameters applied.
     */
    public static ItemTwoLineRadioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to build the root's layout parameters; the row is not added to parent,
     * so the caller attaches it later.
     */
    public static ItemTwoLineRadioBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Always inflates detached, so the result is the row rather than parent. attachToParent true
     * then adds it with addView, which needs a non-null parent.
     */
    public static ItemTwoLineRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_two_line_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemTwoLineRadioBinding bind(View rootView) {
        // The IDs mix two naming styles (flRoot and tvTwoLineRadioSecondary next to
        // iv_drag_handler and rb_two_line_radio) while every field is camel case. Search the
        // layout by the R.id name used here, not by the field name.
        int id;
        missingId: {
            id = R.id.flRoot;
            FrameLayout flRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flRoot == null) {
                break missingId;
            }

            id = R.id.iv_drag_handler;
            ImageView ivDragHandler = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDragHandler == null) {
                break missingId;
            }

            id = R.id.rb_two_line_radio;
            AppCompatRadioButton rbTwoLineRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbTwoLineRadio == null) {
                break missingId;
            }

            id = R.id.tvTwoLineRadioSecondary;
            TextView tvTwoLineRadioSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTwoLineRadioSecondary == null) {
                break missingId;
            }

            // The primary text is looked up last, so when both text views are absent the message
            // names tvTwoLineRadioSecondary.
            id = R.id.tv_two_line_radio_primary;
            TextView tvTwoLineRadioPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTwoLineRadioPrimary == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, with secondary text before
            // primary. Both are TextView, so a transposition would compile. The root must be a
            // LinearLayout or the cast throws ClassCastException.
            return new ItemTwoLineRadioBinding((LinearLayout) rootView, flRoot, ivDragHandler, rbTwoLineRadio, tvTwoLineRadioSecondary, tvTwoLineRadioPrimary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
