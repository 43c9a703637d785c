/*
 * Binds the customer pager layout, a TabLayout and a ViewPager2 under a LinearLayout root. bind
 * checks the tabs first, then the pager, and throws naming the first one that is absent. Nothing
 * here connects the tabs to the pager; that is left to the code that uses the binding.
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
 * The Customers tab: the individual/corporate tabs over their pages (fragment_customer_pager).
 */
public final class FragmentCustomerPagerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tlCustomerPager;
    public final ViewPager2 vpCustomerPager;

    /**
     * Stores the three references unchecked. Only bind guarantees they are non-null.
     */
    public FragmentCustomerPagerBinding(LinearLayout rootView, TabLayout tlCustomerPager, ViewPager2 vpCustomerPager) {
        this.rootView = rootView;
        this.tlCustomerPager = tlCustomerPager;
        this.vpCustomerPager = vpCustomerPager;
    }

    /**
     * Declared as View, so callers that need the LinearLayout read rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentCustomerPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This form never attaches the view. parent only supplies the layout params.
     */
    public static FragmentCustomerPagerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static FragmentCustomerPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_customer_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentCustomerPagerBinding bind(View rootView) {
        int id;
        missingId: {
            // The tabs are looked up first, so if both views are missing the message names
            // tlCustomerPager.
            id = R.id.tlCustomerPager;
            TabLayout tlCustomerPager = ViewBindings.findChildViewById(rootView, id);
            if (tlCustomerPager == null) {
                break missingId;
            }
            id = R.id.vpCustomerPager;
            // The type comes from generic inference, so a view of another class here throws
            // ClassCastException.
            ViewPager2 vpCustomerPager = ViewBindings.findChildViewById(rootView, id);
            if (vpCustomerPager == null) {
                break missingId;
            }
            // Casting the root fails with ClassCastException if the layout's root is not a
            // LinearLayout.
            return new FragmentCustomerPagerBinding((LinearLayout) rootView, tlCustomerPager, vpCustomerPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
