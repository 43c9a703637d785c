/*
 * Wraps the inflated task pager layout, a LinearLayout root holding a TabLayout and a ViewPager2,
 * in typed fields. Both shorter inflate overloads lead into the three-argument inflate, which
 * inflates the layout and then calls bind. bind looks up each child by id and throws if one is
 * absent, and it builds the instance only after both lookups succeed.
 */
package com.telravia.mobile.features.tasks.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.telravia.mobile.R;

/**
 * View binding of fragment_pager_task.xml.
 */
public final class FragmentPagerTaskBinding implements ViewBinding {

    /**
     * Root of the layout. bind casts the view it is given to LinearLayout, so a root of any other
     * type fails with a ClassCastException.
     */
    public final LinearLayout rootView;
    public final TabLayout tlPager;
    public final ViewPager2 vpPager;

    public FragmentPagerTaskBinding(LinearLayout rootView, TabLayout tlPager, ViewPager2 vpPager) {
        this.rootView = rootView;
        this.tlPager = tlPager;
        this.vpPager = vpPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPagerTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPagerTaskBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentPagerTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while a non-null parent still
        // supplies its layout params. Attaching is done by hand below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pager_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPagerTaskBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.tlPager;
        TabLayout tlPager = ViewBindings.findChildViewById(rootView, id);
        if (tlPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vpPager;
        ViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
        if (vpPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentPagerTaskBinding((LinearLayout) rootView, tlPager, vpPager);
    }
}
