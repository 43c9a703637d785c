/*
 * Gives typed access to the quick response sheet's tab strip, progress indicators and pager once
 * fragment_quick_response_sheet is inflated. The overloads without a flag pass false, so only the
 * three-argument inflate can attach the root to a parent. It then defers to bind, which looks up
 * all three required children and throws rather than return a binding with a missing one.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

/**
 * The quick responses sheet: groups as tabs over a pager (fragment_quick_response_sheet).
 */
public final class FragmentQuickResponseSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabs;
    public final ProgressIndicatorsView vProgressIndicators;
    public final ViewPager2 viewPager;

    public FragmentQuickResponseSheetBinding(LinearLayout rootView, TabLayout tabs, ProgressIndicatorsView vProgressIndicators, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.vProgressIndicators = vProgressIndicators;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentQuickResponseSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQuickResponseSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentQuickResponseSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root gets the parent's layout params without being
        // added; attaching happens below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_quick_response_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentQuickResponseSheetBinding bind(View rootView) {
        int id;
        // Lookups run in the order tabs, vProgressIndicators, viewPager; if the first two are
        // found but viewPager is not, id ends as R.id.viewPager and the exception names that view.
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.vProgressIndicators;
            ProgressIndicatorsView vProgressIndicators = ViewBindings.findChildViewById(rootView, id);
            if (vProgressIndicators == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new FragmentQuickResponseSheetBinding((LinearLayout) rootView, tabs, vProgressIndicators, viewPager);
        }
        // getResourceName yields the full package:type/entry form, ending in id/viewPager in the
        // example above, and that string is what the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
