/*
 * Binds an existing view that has a ConstraintLayout root to its button and header text. bind
 * looks up btn_empty and then tv_empty_header, and a NullPointerException names the first missing
 * ID. getRoot returns that root.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class ViewEmptyBinding implements ViewBinding {
    public final Button btnEmpty;
    public final ConstraintLayout rootView;
    public final TextView tvEmptyHeader;

    public ViewEmptyBinding(ConstraintLayout constraintLayout, Button button, TextView textView) {
        this.rootView = constraintLayout;
        this.btnEmpty = button;
        this.tvEmptyHeader = textView;
    }

    public static ViewEmptyBinding bind(View view) {
        int i = R.id.btn_empty;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_empty);
        if (button != null) {
            i = R.id.tv_empty_header;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty_header);
            if (textView != null) {
                // The root is cast only after both children are found, so a missing child is
                // reported before a wrong root type can raise ClassCastException.
                return new ViewEmptyBinding((ConstraintLayout) view, button, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
