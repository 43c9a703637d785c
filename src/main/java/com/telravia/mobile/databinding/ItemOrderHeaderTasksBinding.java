/*
 * Wraps item_order_header_tasks, a LinearLayout with one text, order_tasks_text. The one-argument
 * inflate delegates to the three-argument overload, which inflates the layout and passes the root
 * to bind to find the text and build the binding.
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
 * Holds only the root and that one text, both final and set once by the constructor.
 */
public final class ItemOrderHeaderTasksBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView orderTasksText;

    public ItemOrderHeaderTasksBinding(LinearLayout rootView, TextView orderTasksText) {
        this.rootView = rootView;
        this.orderTasksText = orderTasksText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderHeaderTasksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, since addView is called on it
     * directly. Passing false leaves the view detached.
     */
    public static ItemOrderHeaderTasksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_header_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHeaderTasksBinding bind(View rootView) {
        int id;
        // A break here means order_tasks_text was not found under rootView, and id still holds
        // that id for the message.
        missingId: {
            id = R.id.order_tasks_text;
            TextView orderTasksText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderTasksText == null) {
                break missingId;
            }

            return new ItemOrderHeaderTasksBinding((LinearLayout) rootView, orderTasksText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
