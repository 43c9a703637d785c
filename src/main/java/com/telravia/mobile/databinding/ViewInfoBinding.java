/*
 * Binds the label and value text views of two layout variants, tagging the default one 0 and the
 * centered one 1. Both variants need a ConstraintLayout root containing tv_info_label and
 * tv_info_value. inflate delegates to bind, while inflateCenter repeats the same lookups on its
 * own layout. getRoot returns rootView for either tag.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class ViewInfoBinding implements ViewBinding {
    // Identifies which layout this shared binding class was created for
    public final int classId;
    public final ConstraintLayout rootView;
    public final TextView tvInfoLabel;
    public final TextView tvInfoValue;

    public ViewInfoBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, int i) {
        this.classId = i;
        this.rootView = constraintLayout;
        this.tvInfoLabel = textView;
        this.tvInfoValue = textView2;
    }

    /**
     * The tag is always 0, whichever layout the view came from. A centered view passed here is
     * therefore tagged 0, and getRoot behaves the same either way.
     */
    public static ViewInfoBinding bind(View view) {
        int i = R.id.tv_info_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_label);
        if (textView != null) {
            i = R.id.tv_info_value;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_value);
            if (textView2 != null) {
                return new ViewInfoBinding((ConstraintLayout) view, textView, textView2, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewInfoBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the root gets no container layout parameters. Any
        // missing-view error comes from bind.
        return bind(layoutInflater.inflate(R.layout.view_info, null, false));
    }

    /**
     * Performs the same two lookups as bind but on the centered layout, and tags the result 1 so
     * it can be told apart from bind's output.
     */
    public static ViewInfoBinding inflateCenter(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.view_info_center, null, false);
        int i = R.id.tv_info_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_info_label);
        if (textView != null) {
            i = R.id.tv_info_value;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_info_value);
            if (textView2 != null) {
                return new ViewInfoBinding((ConstraintLayout) inflate, textView, textView2, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
