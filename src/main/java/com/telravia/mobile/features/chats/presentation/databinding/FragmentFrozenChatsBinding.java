/*
 * Wraps only a CoordinatorLayout root with no child views; getRoot returns the view passed to the
 * constructor, which is stored without checks.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFrozenChatsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public FragmentFrozenChatsBinding(CoordinatorLayout coordinatorLayout) {
        this.rootView = coordinatorLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
