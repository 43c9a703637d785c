/*
 * Binds the dialog_status_comment layout: a cancel and a submit button, a TelraviaInputLayout for
 * the comment and an included small tag view wrapped in ViewTagSmallBinding. The inflate path
 * creates the LinearLayout tree and hands it to bind. bind resolves each child by ID in order and
 * builds the binding only when all four exist; otherwise it throws a NullPointerException naming
 * the missing ID.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class DialogStatusCommentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnStatusCommentCancel;
    public final Button btnStatusCommentSubmit;
    public final TelraviaInputLayout silStatusComment;
    /**
     * Binding of an included layout rather than a View; its root is the view with ID v_status.
     */
    public final ViewTagSmallBinding vStatus;

    public DialogStatusCommentBinding(LinearLayout rootView, Button btnStatusCommentCancel, Button btnStatusCommentSubmit, TelraviaInputLayout silStatusComment, ViewTagSmallBinding vStatus) {
        this.rootView = rootView;
        this.btnStatusCommentCancel = btnStatusCommentCancel;
        this.btnStatusCommentSubmit = btnStatusCommentSubmit;
        this.silStatusComment = silStatusComment;
        this.vStatus = vStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogStatusCommentBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the returned root has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static DialogStatusCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only feeds layout params to the inflater; attaching happens below, and only
        // when asked.
        View root = inflater.inflate(R.layout.dialog_status_comment, parent, false);
        // addView is called on parent here, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogStatusCommentBinding bind(View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still set, skipping the
        // constructor and landing on the throw below.
        missingId: {
            id = R.id.btnStatusCommentCancel;
            Button btnStatusCommentCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnStatusCommentCancel == null) {
                break missingId;
            }

            id = R.id.btnStatusCommentSubmit;
            Button btnStatusCommentSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnStatusCommentSubmit == null) {
                break missingId;
            }

            id = R.id.silStatusComment;
            TelraviaInputLayout silStatusComment = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silStatusComment == null) {
                break missingId;
            }

            id = R.id.v_status;
            // Plain View lookup; after the null check it is wrapped by ViewTagSmallBinding.bind,
            // so the nested binding never starts from null.
            View vStatusView = ViewBindings.findChildViewById(rootView, id);
            if (vStatusView == null) {
                break missingId;
            }
            ViewTagSmallBinding vStatus = ViewTagSmallBinding.bind(vStatusView);

            // Reached only when all four lookups succeed; a root that is not a LinearLayout fails
            // the cast with ClassCastException.
            return new DialogStatusCommentBinding((LinearLayout) rootView, btnStatusCommentCancel, btnStatusCommentSubmit, silStatusComment, vStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
