package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class ItemLoadingBinding implements ViewBinding {
    public final int classId;
    public final ConstraintLayout rootView;

    public ItemLoadingBinding(ConstraintLayout constraintLayout, int i) {
        this.classId = i;
        this.rootView = constraintLayout;
    }

    /**
     * bind marks the binding with classId 2 and inflate with 0. getRoot returns rootView
     * either way.
     */
    public static ItemLoadingBinding bind(View view) {
        // The cast throws ClassCastException if view is not a ConstraintLayout.
        return new ItemLoadingBinding((ConstraintLayout) view, 2);
    }

    public static ItemLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_loading, viewGroup, false);
        if (inflate != null) {
            return new ItemLoadingBinding((ConstraintLayout) inflate, 0);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        ItemLoadingBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            viewGroup.addView(binding.rootView);
        }
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The switch has no cases, so classId does not affect the returned view.
        switch (this.classId) {
        }
        return this.rootView;
    }

    /** As {@link #getRootView()}, the name the list screens call it by. */
    public final ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }
}
