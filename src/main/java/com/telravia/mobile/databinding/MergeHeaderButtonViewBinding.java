/*
 * Wraps views from several different layouts behind one class. Each inflate overload inflates one
 * layout, requires one child, and tags the result with a classId (3 or 2) that getRoot later uses
 * to pick a cast. Bindings with other classId values can only come from calling the constructor
 * directly.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView;
import com.telravia.mobile.presentation.view.GradientTextView;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

/**
 * One binding class shared by several layouts. classId records which layout it is, and getRoot
 * uses it to narrow rootView. ivIcon holds that layout's single required child, whose class
 * varies: a CounterBlockView for id 3 and a ShimmerFrameLayout for id 2.
 */
public final class MergeHeaderButtonViewBinding implements ViewBinding {
    /**
     * Set only by the constructor. The two inflate methods here pass 3 and 2; any other value must
     * match what getRoot's switch expects for the root's class.
     */
    public final int classId;
    public final View rootView;
    public final View ivIcon;

    public MergeHeaderButtonViewBinding(View rootView, View ivIcon, int i) {
        this.classId = i;
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    /**
     * Inflating with a non-null parent attaches the merged children directly to constraintLayout,
     * so the parent itself becomes rootView. A null parent is rejected with
     * NullPointerException("parent") before anything is inflated. Because this overload takes a
     * ConstraintLayout, a call whose argument is statically typed as ConstraintLayout picks it
     * over the ViewGroup overload below.
     */
    public static MergeHeaderButtonViewBinding inflate(LayoutInflater layoutInflater, ConstraintLayout constraintLayout) {
        if (constraintLayout != null) {
            layoutInflater.inflate(R.layout.merge_analytics_all_orders_header, constraintLayout);
            int i = R.id.cbvTotal;
            CounterBlockView counterBlockView = (CounterBlockView) ViewBindings.findChildViewById(constraintLayout, R.id.cbvTotal);
            if (counterBlockView != null) {
                // classId 3 makes getRoot return rootView uncast, which suits a root that is the
                // caller's ConstraintLayout.
                return new MergeHeaderButtonViewBinding(constraintLayout, counterBlockView, 3);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Each case casts rootView to the class expected for that layout, so a binding built with
        // a mismatched classId throws ClassCastException here. Ids 0, 3 and 7 return the view
        // uncast. Every value outside 0 to 7, including negatives, falls to the default and is
        // cast to BalloonAnchorOverlayView.
        switch (this.classId) {
            case 0:
                return this.rootView;
            case 1:
                return (TelraviaInputLayout) this.rootView;
            case 2:
                return (MaterialCardView) this.rootView;
            case 3:
                return this.rootView;
            case 4:
                return (FrameLayout) this.rootView;
            case 5:
                return (GradientTextView) this.rootView;
            case 6:
                return (ConstraintLayout) this.rootView;
            case 7:
                return this.rootView;
            default:
                return (BalloonAnchorOverlayView) this.rootView;
        }
    }

    /**
     * Inflates with attachToRoot false, so viewGroup only supplies layout parameters and the
     * caller must add the returned root itself. The inflated root is cast to MaterialCardView, and
     * classId 2 makes getRoot apply the same cast. A missing shimmerCourierCountOrders child
     * throws NullPointerException naming that id.
     */
    public static MergeHeaderButtonViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_simple_order_shimmering, viewGroup, false);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmerCourierCountOrders);
        if (shimmerFrameLayout != null) {
            return new MergeHeaderButtonViewBinding((MaterialCardView) inflate, shimmerFrameLayout, 2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.shimmerCourierCountOrders)));
    }
}
