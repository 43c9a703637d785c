/*
 * Binds dialog_order_privilege_type: a ConstraintLayout root with a RecyclerView, a ProgressBar
 * and an included retry view that gets its own ViewRetryBinding. bind looks up the list and the
 * progress bar, then finds the retry view's root and binds it through ViewRetryBinding.bind. If
 * any of these three ids is absent, bind stops with a NullPointerException naming it.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class DialogOrderPrivilegeTypeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rvOrderPrivilegeType;
    public final ProgressBar vOrderPrivilegeTypeProgress;
    /**
     * A nested binding rather than a view, so the retry view's children are reached through it.
     */
    public final ViewRetryBinding vOrderPrivilegeTypeRetry;

    public DialogOrderPrivilegeTypeBinding(ConstraintLayout rootView, RecyclerView rvOrderPrivilegeType, ProgressBar vOrderPrivilegeTypeProgress, ViewRetryBinding vOrderPrivilegeTypeRetry) {
        this.rootView = rootView;
        this.rvOrderPrivilegeType = rvOrderPrivilegeType;
        this.vOrderPrivilegeTypeProgress = vOrderPrivilegeTypeProgress;
        this.vOrderPrivilegeTypeRetry = vOrderPrivilegeTypeRetry;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogOrderPrivilegeTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOrderPrivilegeTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_order_privilege_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogOrderPrivilegeTypeBinding bind(View rootView) {
        int id;
        missingId: {
            // The ids here are snake_case, such as rv_order_privilege_type, while the fields are
            // camelCase; the message names the id, not the field.
            id = R.id.rv_order_privilege_type;
            RecyclerView rvOrderPrivilegeType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvOrderPrivilegeType == null) {
                break missingId;
            }

            id = R.id.v_order_privilege_type_progress;
            ProgressBar vOrderPrivilegeTypeProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (vOrderPrivilegeTypeProgress == null) {
                break missingId;
            }

            id = R.id.v_order_privilege_type_retry;
            // Found as a plain View first, so its absence is reported under this dialog's id
            // before the nested bind runs.
            View vOrderPrivilegeTypeRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vOrderPrivilegeTypeRetryView == null) {
                break missingId;
            }
            // Anything ViewRetryBinding.bind throws is not caught here and reaches the caller
            // unchanged.
            ViewRetryBinding vOrderPrivilegeTypeRetry = ViewRetryBinding.bind(vOrderPrivilegeTypeRetryView);

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new DialogOrderPrivilegeTypeBinding((ConstraintLayout) rootView, rvOrderPrivilegeType, vOrderPrivilegeTypeProgress, vOrderPrivilegeTypeRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
