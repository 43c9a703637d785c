/*
 * Binds a section made of an ExpansionLayout and two TelraviaInputLayout fields to a container the
 * caller owns. inflate puts the layout's children into that container and calls bind on it. bind
 * resolves the three ids in order: exp_layout_comment, then the customer field, then the manager
 * field. It constructs the binding only when all three resolve.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_order_comment, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The customer's and the manager's comments.
 */
public final class MergeOrderCommentBinding implements ViewBinding {
    public final View rootView;
    public final ExpansionLayout expLayoutComment;
    public final TelraviaInputLayout silOrderCustomerComment;
    public final TelraviaInputLayout silOrderManagerComment;

    public MergeOrderCommentBinding(View rootView, ExpansionLayout expLayoutComment, TelraviaInputLayout silOrderCustomerComment, TelraviaInputLayout silOrderManagerComment) {
        this.rootView = rootView;
        this.expLayoutComment = expLayoutComment;
        this.silOrderCustomerComment = silOrderCustomerComment;
        this.silOrderManagerComment = silOrderManagerComment;
    }

    /**
     * Returns the container given to inflate or bind, so the root may also hold views that do not
     * belong to this layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeOrderCommentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value, which is the parent itself for an attached inflate, is not kept
        // because bind is given parent directly.
        inflater.inflate(R.layout.merge_order_comment, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderCommentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.exp_layout_comment;
            // Each lookup sets id first, so the shared failure path below knows which view was
            // missing.
            ExpansionLayout expLayoutComment = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutComment == null) {
                break missingId;
            }
            id = R.id.sil_order_customer_comment;
            TelraviaInputLayout silOrderCustomerComment = ViewBindings.findChildViewById(rootView, id);
            if (silOrderCustomerComment == null) {
                break missingId;
            }
            id = R.id.sil_order_manager_comment;
            TelraviaInputLayout silOrderManagerComment = ViewBindings.findChildViewById(rootView, id);
            if (silOrderManagerComment == null) {
                break missingId;
            }
            return new MergeOrderCommentBinding(rootView, expLayoutComment, silOrderCustomerComment, silOrderManagerComment);
        }
        // getResourceName reports the entry with its package and type, for example a name ending
        // in id/sil_order_manager_comment when only that last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
