/*
 * Wraps a single AppCompatTextView that is the root of item_duplicates_list_header. The
 * three-argument inflate inflates detached, adds the root to the parent when asked, and passes it
 * to bind, which rejects null and casts.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;
import com.telravia.mobile.R;

/**
 * The explanation above the duplicate rows; the text view is the whole layout (item_duplicates_list_header).
 */
public final class ItemDuplicatesListHeaderBinding implements ViewBinding {
    public final AppCompatTextView rootView;

    public ItemDuplicatesListHeaderBinding(AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemDuplicatesListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_duplicates_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDuplicatesListHeaderBinding bind(View rootView) {
        // With no children to look up, this null test is the only missing-view check; a non-null
        // root of another class throws ClassCastException at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemDuplicatesListHeaderBinding((AppCompatTextView) rootView);
    }
}
