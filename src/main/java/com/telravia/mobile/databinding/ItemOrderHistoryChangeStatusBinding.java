/*
 * Wraps an inflated item_order_history_change_status layout: a ConstraintLayout root, one TextView
 * and two nested ViewTagSmallBinding objects for the old and new status. inflate builds the view
 * tree and passes it to bind, which finds each required child in order and stops at the first that
 * is missing. The nested bindings are created from views found here, so both status tags are bound
 * as part of binding this row.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemOrderHistoryChangeStatusBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvEmptyStartStatus;
    public final ViewTagSmallBinding vNewStatus;
    public final ViewTagSmallBinding vOldStatus;

    public ItemOrderHistoryChangeStatusBinding(ConstraintLayout rootView, TextView tvEmptyStartStatus, ViewTagSmallBinding vNewStatus, ViewTagSmallBinding vOldStatus) {
        this.rootView = rootView;
        this.tvEmptyStartStatus = tvEmptyStartStatus;
        this.vNewStatus = vNewStatus;
        this.vOldStatus = vOldStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOrderHistoryChangeStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only provides layout params; the root is added by
     * hand when attachToParent is true, which then needs a non-null parent.
     */
    public static ItemOrderHistoryChangeStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_history_change_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHistoryChangeStatusBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvEmptyStartStatus;
            TextView tvEmptyStartStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyStartStatus == null) {
                break missingId;
            }

            id = R.id.vNewStatus;
            // The included tag is first found as a plain View, and only when it exists is it
            // handed to ViewTagSmallBinding.bind, so a missing include is reported under this
            // layout's id.
            View vNewStatusView = ViewBindings.findChildViewById(rootView, id);
            if (vNewStatusView == null) {
                break missingId;
            }
            ViewTagSmallBinding vNewStatus = ViewTagSmallBinding.bind(vNewStatusView);

            id = R.id.vOldStatus;
            View vOldStatusView = ViewBindings.findChildViewById(rootView, id);
            if (vOldStatusView == null) {
                break missingId;
            }
            ViewTagSmallBinding vOldStatus = ViewTagSmallBinding.bind(vOldStatusView);

            return new ItemOrderHistoryChangeStatusBinding((ConstraintLayout) rootView, tvEmptyStartStatus, vNewStatus, vOldStatus);
        }
        // Reached only through a break, so id is the first id whose lookup returned null;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
