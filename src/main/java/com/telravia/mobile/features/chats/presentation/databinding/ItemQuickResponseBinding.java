/*
 * Binds a quick-response list item: two text views, a name and a template, under a
 * ConstraintLayout root. inflate creates the layout without attaching it, finds both children and
 * returns the holder, or throws naming the missing id.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.features.chats.presentation.R;

public final class ItemQuickResponseBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvTemplate;

    public ItemQuickResponseBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.tvName = appCompatTextView;
        this.tvTemplate = appCompatTextView2;
    }

    public static ItemQuickResponseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewGroup only supplies layout parameters; the returned root is not attached, so the
        // caller attaches it.
        View inflate = layoutInflater.inflate(R.layout.item_quick_response, viewGroup, false);
        // i starts at tv_name and moves to tv_template only after tv_name is found, so the message
        // names whichever lookup failed first.
        int i = R.id.tv_name;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
        if (appCompatTextView != null) {
            i = R.id.tv_template;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_template);
            if (appCompatTextView2 != null) {
                // The root is cast to ConstraintLayout and throws ClassCastException if the
                // layout's root has another type.
                return new ItemQuickResponseBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
