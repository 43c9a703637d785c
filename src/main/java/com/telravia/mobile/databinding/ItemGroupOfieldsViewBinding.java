package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_group_ofields_view: the name of a group of fields in the field settings lists.
 * HeaderViewBinder inflates the layout and looks the view up itself.
 */
public final class ItemGroupOfieldsViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView tvCategoryName;

    public ItemGroupOfieldsViewBinding(FrameLayout rootView, TextView tvCategoryName) {
        this.rootView = rootView;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
