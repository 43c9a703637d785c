/*
 * Binds the fragment_chats_filter layout: a CheckBox, a submit TextView, a nested filters-header
 * binding, a progress bar, six TelraviaInputLayout fields and a plain progress View, all under a
 * LinearLayout root. Every inflate overload ends in the three-argument one, which inflates without
 * attaching, optionally adds the root to the parent and calls bind. bind walks eleven ids in a
 * labelled block, and any null lookup jumps to a single throw naming that id. The header is the
 * one entry turned into its own binding instead of being stored as a view, so its children are
 * reached through filtersHeader.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.databinding.ViewFiltersHeaderBinding;
import com.telravia.mobile.features.chats.presentation.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * The chat filter screen (fragment_chats_filter).
 */
public final class FragmentChatsFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox btnChatFilterAttachedTags;
    /**
     * Typed as TextView, so the layout element with this id only has to be a TextView or a
     * subclass.
     */
    public final TextView btnChatFilterSubmit;
    /**
     * Holds the binding built from the header view, not the view itself; the header's root view is
     * available through this binding's getRoot.
     */
    public final ViewFiltersHeaderBinding filtersHeader;
    public final ProgressBar pbChatFilterSubmit;
    public final TelraviaInputLayout silChatFilterChannels;
    public final TelraviaInputLayout silChatFilterDialogs;
    public final TelraviaInputLayout silChatFilterLastMessage;
    public final TelraviaInputLayout silChatFilterManagers;
    public final TelraviaInputLayout silChatFilterSorting;
    public final TelraviaInputLayout silChatFilterTags;
    /**
     * A plain View, separate from pbChatFilterSubmit; bind requires both of them to be present.
     */
    public final View vChatsFilterProgress;

    /**
     * The parameters follow the field order. Six arguments share the TelraviaInputLayout type, so
     * swapping any two of them still compiles but assigns views to the wrong fields.
     */
    public FragmentChatsFilterBinding(LinearLayout rootView, CheckBox btnChatFilterAttachedTags, TextView btnChatFilterSubmit, ViewFiltersHeaderBinding filtersHeader, ProgressBar pbChatFilterSubmit, TelraviaInputLayout silChatFilterChannels, TelraviaInputLayout silChatFilterDialogs, TelraviaInputLayout silChatFilterLastMessage, TelraviaInputLayout silChatFilterManagers, TelraviaInputLayout silChatFilterSorting, TelraviaInputLayout silChatFilterTags, View vChatsFilterProgress) {
        this.rootView = rootView;
        this.btnChatFilterAttachedTags = btnChatFilterAttachedTags;
        this.btnChatFilterSubmit = btnChatFilterSubmit;
        this.filtersHeader = filtersHeader;
        this.pbChatFilterSubmit = pbChatFilterSubmit;
        this.silChatFilterChannels = silChatFilterChannels;
        this.silChatFilterDialogs = silChatFilterDialogs;
        this.silChatFilterLastMessage = silChatFilterLastMessage;
        this.silChatFilterManagers = silChatFilterManagers;
        this.silChatFilterSorting = silChatFilterSorting;
        this.silChatFilterTags = silChatFilterTags;
        this.vChatsFilterProgress = vChatsFilterProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentChatsFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChatsFilterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentChatsFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chats_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentChatsFilterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnChatFilterAttachedTags;
            CheckBox btnChatFilterAttachedTags = ViewBindings.findChildViewById(rootView, id);
            if (btnChatFilterAttachedTags == null) {
                break missingId;
            }
            id = R.id.btnChatFilterSubmit;
            TextView btnChatFilterSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnChatFilterSubmit == null) {
                break missingId;
            }
            id = R.id.filtersHeader;
            // Fetched as a plain View because only its presence is checked here; its type is left
            // to the nested bind.
            View filtersHeader = ViewBindings.findChildViewById(rootView, id);
            if (filtersHeader == null) {
                break missingId;
            }
            // The nested binding is created right after the header is found and before the
            // remaining lookups. Whatever it does therefore runs even if a later view turns out to
            // be missing and this bind throws.
            ViewFiltersHeaderBinding binding_filtersHeader = ViewFiltersHeaderBinding.bind(filtersHeader);
            id = R.id.pbChatFilterSubmit;
            ProgressBar pbChatFilterSubmit = ViewBindings.findChildViewById(rootView, id);
            if (pbChatFilterSubmit == null) {
                break missingId;
            }
            // The six input layouts are checked in this fixed order. If, say, Managers and Tags
            // are both missing, only silChatFilterManagers is reported, because the block is left
            // at the first null.
            id = R.id.silChatFilterChannels;
            TelraviaInputLayout silChatFilterChannels = ViewBindings.findChildViewById(rootView, id);
            if (silChatFilterChannels == null) {
                break missingId;
            }
            id = R.id.silChatFilterDialogs;
            TelraviaInputLayout silChatFilterDialogs = ViewBindings.findChildViewById(rootView, id);
            if (silChatFilterDialogs == null) {
                break missingId;
            }
            id = R.id.silChatFilterLastMessage;
            TelraviaInputLayout silChatFilterLastMessage = ViewBindings.findChildViewById(rootView, id);
            if (silChatFilterLastMessage == null) {
                break missingId;
            }
            id = R.id.silChatFilterManagers;
            TelraviaInputLayout silChatFilterManagers = ViewBindings.findChildViewById(rootView, id);
            if (silChatFilterManagers == null) {
                break missingId;
            }
            id = R.id.silChatFilterSorting;
            TelraviaInputLayout silChatFilterSorting = ViewBindings.findChildViewById(rootView, id);
            if (silChatFilterSorting == null) {
                break missingId;
            }
            id = R.id.silChatFilterTags;
            TelraviaInputLayout silChatFilterTags = ViewBindings.findChildViewById(rootView, id);
            if (silChatFilterTags == null) {
                break missingId;
            }
            id = R.id.vChatsFilterProgress;
            View vChatsFilterProgress = ViewBindings.findChildViewById(rootView, id);
            if (vChatsFilterProgress == null) {
                break missingId;
            }
            // Returned only after all eleven lookups succeed and the root cast to LinearLayout
            // passes.
            return new FragmentChatsFilterBinding((LinearLayout) rootView, btnChatFilterAttachedTags, btnChatFilterSubmit, binding_filtersHeader, pbChatFilterSubmit, silChatFilterChannels, silChatFilterDialogs, silChatFilterLastMessage, silChatFilterManagers, silChatFilterSorting, silChatFilterTags, vChatsFilterProgress);
        }
        // id still holds the last constant assigned, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
