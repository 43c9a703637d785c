/*
 * Inflates the tag-picking layout and pulls out its two lists, their two themed swipe-refresh
 * wrappers, the attach switch and an included loading row, then keeps them in public final fields
 * for the screen to use. inflate checks each required child in a fixed order and either builds the
 * binding or throws. The included progress view is wrapped in its own ItemLoadingBinding rather
 * than stored as a bare view, and getRoot hands back the inflated ConstraintLayout.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

public final class FragmentPickTagsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rvPickTagsSearchedTags;
    public final RecyclerView rvPickTagsTags;
    public final ThemedSwipeRefreshLayout srlPickTagsSearchedTags;
    public final ThemedSwipeRefreshLayout srlPickTagsTags;
    public final SwitchMaterial switchAttachTag;
    /**
     * Wraps the included loading row; ItemLoadingBinding.bind gives it classId 2, which its
     * getRoot does not use.
     */
    public final ItemLoadingBinding vTagsProgress;

    public FragmentPickTagsBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, RecyclerView recyclerView2, ThemedSwipeRefreshLayout themedSwipeRefreshLayout, ThemedSwipeRefreshLayout themedSwipeRefreshLayout2, SwitchMaterial switchMaterial, ItemLoadingBinding itemLoadingBinding) {
        this.rootView = constraintLayout;
        this.rvPickTagsSearchedTags = recyclerView;
        this.rvPickTagsTags = recyclerView2;
        this.srlPickTagsSearchedTags = themedSwipeRefreshLayout;
        this.srlPickTagsTags = themedSwipeRefreshLayout2;
        this.switchAttachTag = switchMaterial;
        this.vTagsProgress = itemLoadingBinding;
    }

    /**
     * Passing viewGroup with attachToRoot false lets the inflater build layout params from the
     * parent without adding the view, so the caller decides where the root goes.
     */
    public static FragmentPickTagsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pick_tags, viewGroup, false);
        // i always holds the id of the view being looked up, so the throw at the end names the
        // view that came back null; for example, if both lists are found but
        // srl_pick_tags_searched_tags is missing, i is that id when control falls out of the
        // nested ifs.
        int i = R.id.rv_pick_tags_searched_tags;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_pick_tags_searched_tags);
        if (recyclerView != null) {
            i = R.id.rv_pick_tags_tags;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_pick_tags_tags);
            if (recyclerView2 != null) {
                i = R.id.srl_pick_tags_searched_tags;
                ThemedSwipeRefreshLayout themedSwipeRefreshLayout = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.srl_pick_tags_searched_tags);
                if (themedSwipeRefreshLayout != null) {
                    i = R.id.srl_pick_tags_tags;
                    ThemedSwipeRefreshLayout themedSwipeRefreshLayout2 = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.srl_pick_tags_tags);
                    if (themedSwipeRefreshLayout2 != null) {
                        i = R.id.switchAttachTag;
                        SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.switchAttachTag);
                        if (switchMaterial != null) {
                            i = R.id.vTagsProgress;
                            View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.vTagsProgress);
                            if (findChildViewById != null) {
                                // The root and the vTagsProgress view must both be
                                // ConstraintLayouts, or these casts throw ClassCastException
                                // instead of the missing-view error.
                                return new FragmentPickTagsBinding((ConstraintLayout) inflate, recyclerView, recyclerView2, themedSwipeRefreshLayout, themedSwipeRefreshLayout2, switchMaterial, ItemLoadingBinding.bind(findChildViewById));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
