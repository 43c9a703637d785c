/*
 * Holds typed references to the views of the dialog_rate_ticket layout: five mark buttons, the
 * toggle group, a TelraviaInputLayout and an included loading view. The inflate overloads create
 * the tree and pass its root to bind. bind resolves all eight children by ID and wraps the
 * included one in an ItemLoadingBinding. It then either builds the binding or throws a
 * NullPointerException naming the missing ID, and getRoot returns the ConstraintLayout root.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * The rating of a closed ticket: a mark from one to five and a comment.
 */
public final class DialogRateTicketBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnRateTicketTicketMarkFive;
    public final Button btnRateTicketTicketMarkFour;
    public final Button btnRateTicketTicketMarkOne;
    public final Button btnRateTicketTicketMarkThree;
    public final Button btnRateTicketTicketMarkTwo;
    /**
     * Found as a separate child from the five mark buttons; this class keeps both but does not
     * link them or track which mark is checked.
     */
    public final MaterialButtonToggleGroup mbtgRateTicketTicketMark;
    public final TelraviaInputLayout silRateTicketComment;
    /**
     * Not a single View but the binding of an included loading layout; its root and inner views
     * are reached through this object.
     */
    public final ItemLoadingBinding vRateTicketProgress;

    public DialogRateTicketBinding(ConstraintLayout rootView, Button btnRateTicketTicketMarkFive, Button btnRateTicketTicketMarkFour, Button btnRateTicketTicketMarkOne, Button btnRateTicketTicketMarkThree, Button btnRateTicketTicketMarkTwo, MaterialButtonToggleGroup mbtgRateTicketTicketMark, TelraviaInputLayout silRateTicketComment, ItemLoadingBinding vRateTicketProgress) {
        this.rootView = rootView;
        this.btnRateTicketTicketMarkFive = btnRateTicketTicketMarkFive;
        this.btnRateTicketTicketMarkFour = btnRateTicketTicketMarkFour;
        this.btnRateTicketTicketMarkOne = btnRateTicketTicketMarkOne;
        this.btnRateTicketTicketMarkThree = btnRateTicketTicketMarkThree;
        this.btnRateTicketTicketMarkTwo = btnRateTicketTicketMarkTwo;
        this.mbtgRateTicketTicketMark = mbtgRateTicketTicketMark;
        this.silRateTicketComment = silRateTicketComment;
        this.vRateTicketProgress = vRateTicketProgress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRateTicketBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static DialogRateTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded: the inflater always gets false and the root is added
        // by hand below, so a null parent is fine unless attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_rate_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogRateTicketBinding bind(View rootView) {
        // Assigned before each lookup, so the code after the labelled block knows which ID failed.
        int id;
        missingId: {
            // Lookups run five, four, one, three, two, then group, comment and progress. With
            // marks one and two both absent, the error names btn_rate_ticket_ticket_mark_one, the
            // first one reached.
            id = R.id.btn_rate_ticket_ticket_mark_five;
            Button btnRateTicketTicketMarkFive = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRateTicketTicketMarkFive == null) {
                break missingId;
            }

            id = R.id.btn_rate_ticket_ticket_mark_four;
            Button btnRateTicketTicketMarkFour = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRateTicketTicketMarkFour == null) {
                break missingId;
            }

            id = R.id.btn_rate_ticket_ticket_mark_one;
            Button btnRateTicketTicketMarkOne = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRateTicketTicketMarkOne == null) {
                break missingId;
            }

            id = R.id.btn_rate_ticket_ticket_mark_three;
            Button btnRateTicketTicketMarkThree = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRateTicketTicketMarkThree == null) {
                break missingId;
            }

            id = R.id.btn_rate_ticket_ticket_mark_two;
            Button btnRateTicketTicketMarkTwo = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRateTicketTicketMarkTwo == null) {
                break missingId;
            }

            id = R.id.mbtg_rate_ticket_ticket_mark;
            MaterialButtonToggleGroup mbtgRateTicketTicketMark = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
            if (mbtgRateTicketTicketMark == null) {
                break missingId;
            }

            id = R.id.sil_rate_ticket_comment;
            TelraviaInputLayout silRateTicketComment = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silRateTicketComment == null) {
                break missingId;
            }

            id = R.id.v_rate_ticket_progress;
            // Fetched as a plain View and only then handed to ItemLoadingBinding.bind; checking
            // null first means bind never receives null and the error still names
            // v_rate_ticket_progress.
            View vRateTicketProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vRateTicketProgressView == null) {
                break missingId;
            }
            ItemLoadingBinding vRateTicketProgress = ItemLoadingBinding.bind(vRateTicketProgressView);

            // All children are non-null by this point; the root cast throws ClassCastException if
            // the layout's top view is not a ConstraintLayout.
            return new DialogRateTicketBinding((ConstraintLayout) rootView, btnRateTicketTicketMarkFive, btnRateTicketTicketMarkFour, btnRateTicketTicketMarkOne, btnRateTicketTicketMarkThree, btnRateTicketTicketMarkTwo, mbtgRateTicketTicketMark, silRateTicketComment, vRateTicketProgress);
        }
        // getResourceName turns the int ID back into a readable package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
