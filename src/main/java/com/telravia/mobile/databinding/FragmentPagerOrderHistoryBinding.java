/*
 * Binds fragment_pager_order_history, a LinearLayout root with a TabLayout and a ViewPager2.
 * inflate produces the root view, and bind looks up both children by ID, throwing
 * NullPointerException with the resource name of the first one absent.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telravia.mobile.R;

public final class FragmentPagerOrderHistoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tlPager;
    public final ViewPager2 vpPager;

    public FragmentPagerOrderHistoryBinding(LinearLayout rootView, TabLayout tlPager, ViewPager2 vpPager) {
        this.rootView = rootView;
        this.tlPager = tlPager;
        this.vpPager = vpPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPagerOrderHistoryBinding inflate(LayoutInflater inflater) {
        // No parent: the root is returned unattached, without LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentPagerOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the root rather than the parent is returned; addView attaches
        // it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pager_order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentPagerOrderHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            // tlPager is checked first, so if both views are absent only tlPager is named.
            id = R.id.tlPager;
            TabLayout tlPager = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlPager == null) {
                break missingId;
            }

            id = R.id.vpPager;
            ViewPager2 vpPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpPager == null) {
                break missingId;
            }

            // Both fields are non-null here, and the root cast needs a LinearLayout.
            return new FragmentPagerOrderHistoryBinding((LinearLayout) rootView, tlPager, vpPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
