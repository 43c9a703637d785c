/*
 * Wraps item_order_header_marks, a LinearLayout with a child view that is bound in turn by
 * ViewCountBinding. inflate passes the root to bind, which finds the child by v_order_marks and
 * hands it to ViewCountBinding.bindMarks to get the nested binding.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemOrderHeaderMarksBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A nested binding rather than a view, built from the view found under v_order_marks.
     */
    public final ViewCountBinding vOrderMarks;

    public ItemOrderHeaderMarksBinding(LinearLayout rootView, ViewCountBinding vOrderMarks) {
        this.rootView = rootView;
        this.vOrderMarks = vOrderMarks;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderHeaderMarksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderHeaderMarksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_header_marks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHeaderMarksBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.v_order_marks;
            View vOrderMarksView = ViewBindings.findChildViewById(rootView, id);
            if (vOrderMarksView == null) {
                break missingId;
            }
            // This method itself reports only a missing v_order_marks. Anything bindMarks throws
            // passes straight out of bind, because nothing here catches it.
            ViewCountBinding vOrderMarks = ViewCountBinding.bindMarks(vOrderMarksView);

            return new ItemOrderHeaderMarksBinding((LinearLayout) rootView, vOrderMarks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
