/*
 * Binds fragment_add_customer_note: a LinearLayout holding five formatting buttons, a RichEditor
 * and an included loading view wrapped in ItemLoadingBinding. Three inflate overloads narrow down
 * to one that inflates the layout and passes the root to bind. bind finds each child by ID,
 * reports the first missing one in a NullPointerException, and otherwise builds the binding. The
 * buttons and editor are only exposed, and nothing here connects a button to an editor command.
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
import com.telravia.mobile.databinding.ItemLoadingBinding;
import jp.wasabeef.richeditor.RichEditor;

/**
 * The new-note editor with its formatting buttons and the progress overlay (fragment_add_customer_note).
 */
public final class FragmentAddCustomerNoteBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnAddCustomerNoteFormatBold;
    public final Button btnAddCustomerNoteFormatClear;
    public final Button btnAddCustomerNoteFormatItalic;
    public final Button btnAddCustomerNoteFormatListBulleted;
    public final Button btnAddCustomerNoteFormatListNumbered;
    /**
     * Editor view held as-is; this class makes no calls on it.
     */
    public final RichEditor reAddCustomerNote;
    /**
     * Included loading layout as a nested binding; its own views are reached through it, not
     * through fields here.
     */
    public final ItemLoadingBinding vAddCustomerNoteProgress;

    public FragmentAddCustomerNoteBinding(LinearLayout rootView, Button btnAddCustomerNoteFormatBold, Button btnAddCustomerNoteFormatClear, Button btnAddCustomerNoteFormatItalic, Button btnAddCustomerNoteFormatListBulleted, Button btnAddCustomerNoteFormatListNumbered, RichEditor reAddCustomerNote, ItemLoadingBinding vAddCustomerNoteProgress) {
        this.rootView = rootView;
        this.btnAddCustomerNoteFormatBold = btnAddCustomerNoteFormatBold;
        this.btnAddCustomerNoteFormatClear = btnAddCustomerNoteFormatClear;
        this.btnAddCustomerNoteFormatItalic = btnAddCustomerNoteFormatItalic;
        this.btnAddCustomerNoteFormatListBulleted = btnAddCustomerNoteFormatListBulleted;
        this.btnAddCustomerNoteFormatListNumbered = btnAddCustomerNoteFormatListNumbered;
        this.reAddCustomerNote = reAddCustomerNote;
        this.vAddCustomerNoteProgress = vAddCustomerNoteProgress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAddCustomerNoteBinding inflate(LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentAddCustomerNoteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is given for layout params only; this overload never attaches the root.
        return inflate(inflater, parent, false);
    }

    public static FragmentAddCustomerNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on: the inflater always gets false and addView below does
        // the attaching, so a null parent throws only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_customer_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentAddCustomerNoteBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnAddCustomerNoteFormatBold;
            // No cast: findChildViewById is generic and infers Button from the variable, so a view
            // of another type with this ID throws ClassCastException here rather than returning
            // null.
            Button btnAddCustomerNoteFormatBold = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCustomerNoteFormatBold == null) {
                break missingId;
            }
            id = R.id.btnAddCustomerNoteFormatClear;
            Button btnAddCustomerNoteFormatClear = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCustomerNoteFormatClear == null) {
                break missingId;
            }
            id = R.id.btnAddCustomerNoteFormatItalic;
            Button btnAddCustomerNoteFormatItalic = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCustomerNoteFormatItalic == null) {
                break missingId;
            }
            id = R.id.btnAddCustomerNoteFormatListBulleted;
            Button btnAddCustomerNoteFormatListBulleted = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCustomerNoteFormatListBulleted == null) {
                break missingId;
            }
            id = R.id.btnAddCustomerNoteFormatListNumbered;
            Button btnAddCustomerNoteFormatListNumbered = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCustomerNoteFormatListNumbered == null) {
                break missingId;
            }
            id = R.id.reAddCustomerNote;
            RichEditor reAddCustomerNote = ViewBindings.findChildViewById(rootView, id);
            if (reAddCustomerNote == null) {
                break missingId;
            }
            // Checked after the editor; if the editor and the progress view are both missing,
            // reAddCustomerNote is the one reported.
            id = R.id.vAddCustomerNoteProgress;
            View vAddCustomerNoteProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vAddCustomerNoteProgressView == null) {
                break missingId;
            }
            // Runs only once the included view is known to be non-null.
            ItemLoadingBinding vAddCustomerNoteProgress = ItemLoadingBinding.bind(vAddCustomerNoteProgressView);
            return new FragmentAddCustomerNoteBinding((LinearLayout) rootView, btnAddCustomerNoteFormatBold, btnAddCustomerNoteFormatClear, btnAddCustomerNoteFormatItalic, btnAddCustomerNoteFormatListBulleted, btnAddCustomerNoteFormatListNumbered, reAddCustomerNote, vAddCustomerNoteProgress);
        }
        // For a missing bold button, id is still R.id.btnAddCustomerNoteFormatBold and the message
        // ends with :id/btnAddCustomerNoteFormatBold.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
