/*
 * Binds the product pager layout, a LinearLayout root holding a TabLayout and a ViewPager2. bind
 * checks the tab strip first, then the pager, and builds the binding only when both exist.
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

public final class FragmentOrderProductPagerBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * This class finds the tab strip but does not connect it to vpProductPager.
     */
    public final TabLayout tlProductTab;
    public final ViewPager2 vpProductPager;

    public FragmentOrderProductPagerBinding(LinearLayout rootView, TabLayout tlProductTab, ViewPager2 vpProductPager) {
        this.rootView = rootView;
        this.tlProductTab = tlProductTab;
        this.vpProductPager = vpProductPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderProductPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderProductPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params without attaching. With attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_order_product_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderProductPagerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tlProductTab;
            TabLayout tlProductTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlProductTab == null) {
                break missingId;
            }

            id = R.id.vpProductPager;
            ViewPager2 vpProductPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpProductPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentOrderProductPagerBinding((LinearLayout) rootView, tlProductTab, vpProductPager);
        }
        // If both views are absent, the message names tlProductTab, because the lookups stop at
        // the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
