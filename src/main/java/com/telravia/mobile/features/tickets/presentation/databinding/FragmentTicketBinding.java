/*
 * Binds the fragment_ticket layout: four action buttons, two progress bars, a rating and a
 * progress container, the conversation list, four text views, and two included sub-layouts held as
 * their own bindings. inflate builds the tree and bind resolves the fifteen child ids in order,
 * stopping at the first one not found. The two included views are first found as plain views and
 * then passed to ItemLoadingBinding.bind and ViewRetryBinding.bind, so their inner views are
 * checked by those bindings. All fields are final and set once by the constructor.
 */
package com.telravia.mobile.features.tickets.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.ViewRetryBinding;

/**
 * A support ticket: its conversation, the rating and the ticket actions.
 */
public final class FragmentTicketBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnTicketClose;
    public final Button btnTicketRate;
    public final Button btnTicketReopen;
    public final Button btnTicketReply;
    public final ConstraintLayout clTicketMessageProgress;
    public final ConstraintLayout clTicketRating;
    /**
     * A second ProgressBar under its own id, separate from vTicketProgress.
     */
    public final ProgressBar pbTicketClose;
    public final RecyclerView rvTicket;
    public final TextView tvTicketComment;
    public final TextView tvTicketLabelActions;
    public final TextView tvTicketLabelComment;
    public final TextView tvTicketMark;
    public final ProgressBar vTicketProgress;
    /**
     * A nested binding rather than a view; its root is reached through vTicketRefresh.getRoot().
     */
    public final ItemLoadingBinding vTicketRefresh;
    /**
     * Likewise a nested binding, built from the view found under R.id.vTicketRetry.
     */
    public final ViewRetryBinding vTicketRetry;

    /**
     * Sixteen parameters in field order; adding or removing a view means changing the fields, this
     * constructor and bind's final call together.
     */
    public FragmentTicketBinding(LinearLayout rootView, Button btnTicketClose, Button btnTicketRate, Button btnTicketReopen, Button btnTicketReply, ConstraintLayout clTicketMessageProgress, ConstraintLayout clTicketRating, ProgressBar pbTicketClose, RecyclerView rvTicket, TextView tvTicketComment, TextView tvTicketLabelActions, TextView tvTicketLabelComment, TextView tvTicketMark, ProgressBar vTicketProgress, ItemLoadingBinding vTicketRefresh, ViewRetryBinding vTicketRetry) {
        this.rootView = rootView;
        this.btnTicketClose = btnTicketClose;
        this.btnTicketRate = btnTicketRate;
        this.btnTicketReopen = btnTicketReopen;
        this.btnTicketReply = btnTicketReply;
        this.clTicketMessageProgress = clTicketMessageProgress;
        this.clTicketRating = clTicketRating;
        this.pbTicketClose = pbTicketClose;
        this.rvTicket = rvTicket;
        this.tvTicketComment = tvTicketComment;
        this.tvTicketLabelActions = tvTicketLabelActions;
        this.tvTicketLabelComment = tvTicketLabelComment;
        this.tvTicketMark = tvTicketMark;
        this.vTicketProgress = vTicketProgress;
        this.vTicketRefresh = vTicketRefresh;
        this.vTicketRetry = vTicketRetry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, so the returned root is this layout's
        // LinearLayout, which bind later casts.
        View root = inflater.inflate(R.layout.fragment_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentTicketBinding bind(View rootView) {
        int id;
        // Fifteen lookups follow in constructor order; id is overwritten before each one so the
        // error below names the one that failed.
        missingId: {
            id = R.id.btnTicketClose;
            Button btnTicketClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnTicketClose == null) {
                break missingId;
            }

            id = R.id.btnTicketRate;
            Button btnTicketRate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnTicketRate == null) {
                break missingId;
            }

            id = R.id.btnTicketReopen;
            Button btnTicketReopen = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnTicketReopen == null) {
                break missingId;
            }

            id = R.id.btnTicketReply;
            Button btnTicketReply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnTicketReply == null) {
                break missingId;
            }

            id = R.id.clTicketMessageProgress;
            ConstraintLayout clTicketMessageProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTicketMessageProgress == null) {
                break missingId;
            }

            id = R.id.clTicketRating;
            ConstraintLayout clTicketRating = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTicketRating == null) {
                break missingId;
            }

            id = R.id.pbTicketClose;
            ProgressBar pbTicketClose = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbTicketClose == null) {
                break missingId;
            }

            id = R.id.rvTicket;
            RecyclerView rvTicket = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTicket == null) {
                break missingId;
            }

            id = R.id.tvTicketComment;
            TextView tvTicketComment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTicketComment == null) {
                break missingId;
            }

            id = R.id.tvTicketLabelActions;
            TextView tvTicketLabelActions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTicketLabelActions == null) {
                break missingId;
            }

            id = R.id.tvTicketLabelComment;
            TextView tvTicketLabelComment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTicketLabelComment == null) {
                break missingId;
            }

            id = R.id.tvTicketMark;
            TextView tvTicketMark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTicketMark == null) {
                break missingId;
            }

            id = R.id.vTicketProgress;
            ProgressBar vTicketProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (vTicketProgress == null) {
                break missingId;
            }

            id = R.id.vTicketRefresh;
            // Looked up without a cast because the found view is the root of the included layout
            // and is wrapped in its own binding below.
            View vTicketRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (vTicketRefreshView == null) {
                break missingId;
            }
            // Runs only after the outer view was found; any exception thrown inside this nested
            // bind propagates directly, and this method's missing-view message is not used.
            ItemLoadingBinding vTicketRefresh = ItemLoadingBinding.bind(vTicketRefreshView);

            id = R.id.vTicketRetry;
            View vTicketRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vTicketRetryView == null) {
                break missingId;
            }
            // The last step, so a failure here discards every view found so far and no binding is
            // returned.
            ViewRetryBinding vTicketRetry = ViewRetryBinding.bind(vTicketRetryView);

            return new FragmentTicketBinding((LinearLayout) rootView, btnTicketClose, btnTicketRate, btnTicketReopen, btnTicketReply, clTicketMessageProgress, clTicketRating, pbTicketClose, rvTicket, tvTicketComment, tvTicketLabelActions, tvTicketLabelComment, tvTicketMark, vTicketProgress, vTicketRefresh, vTicketRetry);
        }
        // For example, if only btnTicketReopen is absent, the two buttons before it are found and
        // the message ends with its id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
