/*
 * Gathers the sixteen child views of the chat dialog screen under a ConstraintLayout root: the
 * message and search lists, the input field, floating overlays, status views and a mini player.
 * The one-argument inflate delegates to the three-argument one with no parent; that one inflates
 * the layout and passes its root to bind. bind looks up each view and either returns the filled
 * holder or throws. Callers then reach the views through the public final fields, which never
 * change after construction.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;
import com.telravia.mobile.presentation.app.view.chats.ChatDialogFab;
import com.telravia.mobile.presentation.app.view.chats.ChatFloatingDateLayout;
import com.telravia.mobile.presentation.app.view.chats.FloatingAvatarLayout;
import com.telravia.mobile.presentation.app.view.chats.MessageInputLayout;
import com.telravia.mobile.presentation.app.view.chats.OverlayMessageContainer;
import com.telravia.mobile.presentation.app.view.status.StatusView;
import com.telravia.mobile.presentation.main.chats.player.MiniPlayerControlView;

public final class FragmentChatDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnSendTemplate;
    public final ExpansionLayout expLayoutPlayer;
    public final ChatDialogFab fabScrollDown;
    public final FloatingAvatarLayout floatingAvatar;
    public final ChatFloatingDateLayout floatingDate;
    public final ConstraintLayout footer;
    public final MessageInputLayout milSendMessage;
    public final OverlayMessageContainer overlayMessageContainer;
    /**
     * This field is typed as a plain View, so callers get only base View operations on the shadow
     * unless they cast.
     */
    public final View overlayShadow;
    public final MiniPlayerControlView playerControlMessage;
    public final RecyclerView rvMessages;
    public final RecyclerView rvSearch;
    public final StatusView vDialogStatus;
    public final ProgressIndicatorsView vProgressIndicators;
    /**
     * Holds a FragmentContainerView, a container for hosting a fragment inside this screen.
     */
    public final FragmentContainerView vQuickResponseContainer;
    public final StatusView vTemplateStatus;

    /**
     * Parameter order must match the argument order in bind. Both StatusView and both RecyclerView
     * arguments share a type, so swapping them still compiles but wires the wrong views.
     */
    public FragmentChatDialogBinding(ConstraintLayout constraintLayout, Button button, ExpansionLayout expansionLayout, ChatDialogFab chatDialogFab, FloatingAvatarLayout floatingAvatarLayout, ChatFloatingDateLayout chatFloatingDateLayout, ConstraintLayout constraintLayout2, MessageInputLayout messageInputLayout, OverlayMessageContainer overlayMessageContainer, View view, MiniPlayerControlView miniPlayerControlView, RecyclerView recyclerView, RecyclerView recyclerView2, StatusView statusView, ProgressIndicatorsView progressIndicatorsView, FragmentContainerView fragmentContainerView, StatusView statusView2) {
        this.rootView = constraintLayout;
        this.btnSendTemplate = button;
        this.expLayoutPlayer = expansionLayout;
        this.fabScrollDown = chatDialogFab;
        this.floatingAvatar = floatingAvatarLayout;
        this.floatingDate = chatFloatingDateLayout;
        this.footer = constraintLayout2;
        this.milSendMessage = messageInputLayout;
        this.overlayMessageContainer = overlayMessageContainer;
        this.overlayShadow = view;
        this.playerControlMessage = miniPlayerControlView;
        this.rvMessages = recyclerView;
        this.rvSearch = recyclerView2;
        this.vDialogStatus = statusView;
        this.vProgressIndicators = progressIndicatorsView;
        this.vQuickResponseContainer = fragmentContainerView;
        this.vTemplateStatus = statusView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent layout parameters;
     * this suits a caller that attaches the root itself.
     */
    public static FragmentChatDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChatDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, and attachment, when requested, happens through
        // addView, so bind sees the same root either way. With attachToParent true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.fragment_chat_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentChatDialogBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the id just tried, so the
        // single throw below reports the first missing view; a found view moves the check on to
        // the next id.
        missingId: {
            id = R.id.btnSendTemplate;
            Button btnSendTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btnSendTemplate == null) {
                break missingId;
            }
            id = R.id.expLayoutPlayer;
            ExpansionLayout expLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutPlayer == null) {
                break missingId;
            }
            id = R.id.fabScrollDown;
            // The generic lookup takes its type from the variable, so a view of another type under
            // this id throws ClassCastException here.
            ChatDialogFab fabScrollDown = ViewBindings.findChildViewById(rootView, id);
            if (fabScrollDown == null) {
                break missingId;
            }
            id = R.id.floatingAvatar;
            FloatingAvatarLayout floatingAvatar = ViewBindings.findChildViewById(rootView, id);
            if (floatingAvatar == null) {
                break missingId;
            }
            id = R.id.floatingDate;
            ChatFloatingDateLayout floatingDate = ViewBindings.findChildViewById(rootView, id);
            if (floatingDate == null) {
                break missingId;
            }
            id = R.id.footer;
            // footer is found among the root's descendants, so it is a different ConstraintLayout
            // from rootView even though both share a type.
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.milSendMessage;
            MessageInputLayout milSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (milSendMessage == null) {
                break missingId;
            }
            id = R.id.overlayMessageContainer;
            OverlayMessageContainer overlayMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayMessageContainer == null) {
                break missingId;
            }
            id = R.id.overlayShadow;
            // overlayShadow is looked up as a plain View, so a view of any type with this id
            // satisfies the lookup.
            View overlayShadow = ViewBindings.findChildViewById(rootView, id);
            if (overlayShadow == null) {
                break missingId;
            }
            id = R.id.playerControlMessage;
            MiniPlayerControlView playerControlMessage = ViewBindings.findChildViewById(rootView, id);
            if (playerControlMessage == null) {
                break missingId;
            }
            id = R.id.rvMessages;
            RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
            if (rvMessages == null) {
                break missingId;
            }
            // This field is named rvSearch but its id is rv_search, and the exception reports the
            // resource name, not the field name.
            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }
            id = R.id.vDialogStatus;
            StatusView vDialogStatus = ViewBindings.findChildViewById(rootView, id);
            if (vDialogStatus == null) {
                break missingId;
            }
            id = R.id.vProgressIndicators;
            ProgressIndicatorsView vProgressIndicators = ViewBindings.findChildViewById(rootView, id);
            if (vProgressIndicators == null) {
                break missingId;
            }
            id = R.id.vQuickResponseContainer;
            FragmentContainerView vQuickResponseContainer = ViewBindings.findChildViewById(rootView, id);
            if (vQuickResponseContainer == null) {
                break missingId;
            }
            id = R.id.vTemplateStatus;
            StatusView vTemplateStatus = ViewBindings.findChildViewById(rootView, id);
            if (vTemplateStatus == null) {
                break missingId;
            }
            // All sixteen lookups succeeded. The argument order mirrors the constructor's
            // parameter list, and the root cast throws ClassCastException if the layout root is
            // not a ConstraintLayout.
            return new FragmentChatDialogBinding((ConstraintLayout) rootView, btnSendTemplate, expLayoutPlayer, fabScrollDown, floatingAvatar, floatingDate, footer, milSendMessage, overlayMessageContainer, overlayShadow, playerControlMessage, rvMessages, rvSearch, vDialogStatus, vProgressIndicators, vQuickResponseContainer, vTemplateStatus);
        }
        // This is reached only through a break, with id naming the failed lookup. For example, if
        // every view up to footer is found and milSendMessage is missing, the message carries
        // milSendMessage's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
