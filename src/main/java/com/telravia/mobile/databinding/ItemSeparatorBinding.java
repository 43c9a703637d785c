package com.telravia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout that is only its root view; classId names the layout: 0 item_separator.
 */
public final class ItemSeparatorBinding implements ViewBinding {
    public final View rootView;
    public final int classId;

    public ItemSeparatorBinding(View rootView, int classId) {
        this.rootView = rootView;
        this.classId = classId;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
