/*
 * Binds fragment_package_list: a ConstraintLayout, a TabLayout and a ViewPager2 under a
 * LinearLayout root. bind resolves them by ID in that order and throws NullPointerException naming
 * the first ID that is absent. The inflate overloads only produce the root view for bind. The
 * class holds no logic beyond these lookups.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telravia.mobile.R;

public final class FragmentPackageListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout clNoProducts;
    public final TabLayout tlPackagePager;
    public final ViewPager2 vpPackagePager;

    public FragmentPackageListBinding(LinearLayout rootView, ConstraintLayout clNoProducts, TabLayout tlPackagePager, ViewPager2 vpPackagePager) {
        this.rootView = rootView;
        this.clNoProducts = clNoProducts;
        this.tlPackagePager = tlPackagePager;
        this.vpPackagePager = vpPackagePager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPackageListBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, leaving the root unattached and without LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentPackageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root; the optional
        // addView below does the attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_package_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentPackageListBinding bind(View rootView) {
        int id;
        // On any failed lookup the break jumps past the return with id naming that view, for
        // example R.id.tlPager when the TabLayout is absent even though clNoProducts was found.
        missingId: {
            id = R.id.clNoProducts;
            ConstraintLayout clNoProducts = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clNoProducts == null) {
                break missingId;
            }

            id = R.id.tlPackagePager;
            TabLayout tlPackagePager = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlPackagePager == null) {
                break missingId;
            }

            id = R.id.vpPackagePager;
            ViewPager2 vpPackagePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpPackagePager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root gives
            // ClassCastException instead of the missing-view message.
            return new FragmentPackageListBinding((LinearLayout) rootView, clNoProducts, tlPackagePager, vpPackagePager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
