/*
 * Holds the empty-search row's root and its not-found text. There is no inflate or bind here, so
 * whoever constructs it must supply both views, and the binding stores them as given.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The "search found nothing" row (item_list_empty_search): its root and the not-found text.
 */
public final class ItemListEmptySearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvNotFound;

    public ItemListEmptySearchBinding(ConstraintLayout rootView, TextView tvNotFound) {
        this.rootView = rootView;
        this.tvNotFound = tvNotFound;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
