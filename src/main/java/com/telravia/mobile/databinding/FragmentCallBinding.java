/*
 * Binds fragment_call: a ConstraintLayout with an ExoPlayer StyledPlayerControlView, a
 * RecyclerView, an AppCompat SearchView and two included layouts for loading and retry. The single
 * inflate method creates the tree and passes it to bind. bind looks up five children by ID and
 * wraps the two includes in ItemLoadingBinding and ViewRetryBinding. It then either constructs the
 * binding or throws a NullPointerException naming the missing ID.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.telravia.mobile.R;

/**
 * Binding for fragment_call: the call screen's list (the call card, then the transcript), its
 * record player, the transcript search, and the loading and retry states.
 */
public final class FragmentCallBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * No player is set on these controls here.
     */
    public final StyledPlayerControlView playerControlCall;
    public final RecyclerView rvCallInfo;
    public final SearchView svCallTranscriptionSearch;
    /**
     * The loading and retry includes are held as nested bindings; both are always present after
     * bind, and their visibility is not changed here.
     */
    public final ItemLoadingBinding vCallProgress;
    public final ViewRetryBinding vCallRetry;

    public FragmentCallBinding(ConstraintLayout rootView, StyledPlayerControlView playerControlCall, RecyclerView rvCallInfo, SearchView svCallTranscriptionSearch, ItemLoadingBinding vCallProgress, ViewRetryBinding vCallRetry) {
        this.rootView = rootView;
        this.playerControlCall = playerControlCall;
        this.rvCallInfo = rvCallInfo;
        this.svCallTranscriptionSearch = svCallTranscriptionSearch;
        this.vCallProgress = vCallProgress;
        this.vCallRetry = vCallRetry;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null when attachToParent is false; with true, addView below needs it
        // non-null.
        View root = inflater.inflate(R.layout.fragment_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentCallBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.playerControlCall;
            StyledPlayerControlView playerControlCall = ViewBindings.findChildViewById(rootView, id);
            if (playerControlCall == null) {
                break missingId;
            }
            id = R.id.rvCallInfo;
            RecyclerView rvCallInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvCallInfo == null) {
                break missingId;
            }
            id = R.id.svCallTranscriptionSearch;
            SearchView svCallTranscriptionSearch = ViewBindings.findChildViewById(rootView, id);
            if (svCallTranscriptionSearch == null) {
                break missingId;
            }
            id = R.id.vCallProgress;
            View vCallProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vCallProgressView == null) {
                break missingId;
            }
            // Bound right after its null check and before the retry lookup, so a missing retry
            // view still throws after this nested binding was built.
            ItemLoadingBinding vCallProgress = ItemLoadingBinding.bind(vCallProgressView);
            id = R.id.vCallRetry;
            View vCallRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vCallRetryView == null) {
                break missingId;
            }
            ViewRetryBinding vCallRetry = ViewRetryBinding.bind(vCallRetryView);
            // Constructed only once all five lookups succeed; a root that is not a
            // ConstraintLayout fails the cast.
            return new FragmentCallBinding((ConstraintLayout) rootView, playerControlCall, rvCallInfo, svCallTranscriptionSearch, vCallProgress, vCallRetry);
        }
        // For a missing retry view, id is R.id.vCallRetry and the message ends with
        // :id/vCallRetry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
