/*
 * Wraps the inflated fragment_user_pager layout and keeps typed references to its TabLayout and
 * ViewPager2, so callers reach them without their own lookups. Every inflate overload funnels into
 * the three-argument one, which inflates the layout and hands the root to bind. bind checks that
 * both children exist and only then builds the holder. The fields are final, so a binding stays
 * tied to the views it was built from.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telravia.mobile.R;

/**
 * View binding of fragment_user_pager.xml.
 */
public final class FragmentUserPagerBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TabLayout tlPerformerPager;
    public final ViewPager2 vpPerformerPager;

    public FragmentUserPagerBinding(LinearLayout rootView, TabLayout tlPerformerPager, ViewPager2 vpPerformerPager) {
        this.rootView = rootView;
        this.tlPerformerPager = tlPerformerPager;
        this.vpPerformerPager = vpPerformerPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentUserPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUserPagerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Passing parent with attach set to false lets the inflater give the root layout params from
     * parent without adding it. The view is added by hand only when asked, so attachToParent true
     * needs a non-null parent or addView throws NullPointerException.
     */
    public static FragmentUserPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserPagerBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.tlPerformerPager;
        TabLayout tlPerformerPager = ViewBindings.findChildViewById(rootView, id);
        if (tlPerformerPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vpPerformerPager;
        ViewPager2 vpPerformerPager = ViewBindings.findChildViewById(rootView, id);
        if (vpPerformerPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout's root is a LinearLayout. Any other root type fails here
        // with ClassCastException, and only after both child lookups have succeeded.
        return new FragmentUserPagerBinding((LinearLayout) rootView, tlPerformerPager, vpPerformerPager);
    }
}
