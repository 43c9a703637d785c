/*
 * Inflates a header row whose root is itself the title TextView, so rootView and tvItemHeaderTitle
 * point at the same object.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class ItemListHeaderBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView tvItemHeaderTitle;

    public ItemListHeaderBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.tvItemHeaderTitle = textView2;
    }

    public static ItemListHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_list_header, viewGroup, false);
        // A null result throws a NullPointerException with the message rootView, not a resource
        // name, since there is no child id to report.
        if (inflate != null) {
            // The cast throws ClassCastException if the layout's root is not a TextView.
            TextView textView = (TextView) inflate;
            return new ItemListHeaderBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
