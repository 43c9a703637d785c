/*
 * Wraps item_order_header_attachments, a LinearLayout with one text, order_attachments_text. The
 * one-argument inflate forwards to the three-argument form, which inflates the layout and hands
 * the root to bind to find that text and build the binding.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * Holds the root and its single text, both set once by the constructor.
 */
public final class ItemOrderHeaderAttachmentsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView orderAttachmentsText;

    public ItemOrderHeaderAttachmentsBinding(LinearLayout rootView, TextView orderAttachmentsText) {
        this.rootView = rootView;
        this.orderAttachmentsText = orderAttachmentsText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderHeaderAttachmentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters. Attaching is a separate
     * addView call made only when asked, and it requires a non-null parent.
     */
    public static ItemOrderHeaderAttachmentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_header_attachments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHeaderAttachmentsBinding bind(View rootView) {
        int id;
        // With one lookup, a break means either order_attachments_text was absent or rootView was
        // not a ViewGroup and had no children to search.
        missingId: {
            id = R.id.order_attachments_text;
            TextView orderAttachmentsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderAttachmentsText == null) {
                break missingId;
            }

            return new ItemOrderHeaderAttachmentsBinding((LinearLayout) rootView, orderAttachmentsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
