/*
 * Holds typed references to the main screen's views, built from the activity_main layout. inflate
 * inflates the layout without attaching it, attaches it itself if asked, and passes the root to
 * bind. bind finds each child by id and stops at the first absent one with a NullPointerException
 * naming it; otherwise it builds the binding. Every reference is final once built, so a newly
 * inflated layout needs a new binding.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.banner.FrozenAccountView;
import com.telravia.mobile.presentation.app.view.nav.BottomNavigationExtendedView;
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorView;
import com.telravia.mobile.presentation.main.view.LicenseExpirationView;

/**
 * The main screen: the toolbar, the fragment container every tab and screen is shown in, the bottom
 * navigation and the account banners above it. The collapsing toolbar must be present but is not kept.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The layout's own top view, which getRoot returns; it is never the parent passed to inflate.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout appbarLayout;
    public final BottomNavigationExtendedView bnvMain;
    public final FragmentContainerView fcvMain;
    public final FrameLayout flCustomContainer;
    public final FrameLayout flMotionContainer;
    public final ImageButton ibCloseBanner;
    public final AutoPaymentErrorView llAutoPaymentError;
    public final LinearLayout llBottomView;
    public final FrozenAccountView llFrozenAccount;
    public final LicenseExpirationView llLicenseExpiration;
    public final LinearLayout llNeedUpdateApp;
    public final MaterialToolbar tbMain;

    /**
     * Stores the views as given, without checking them; bind is the path that ensures none is
     * null.
     */
    public ActivityMainBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, BottomNavigationExtendedView bnvMain, FragmentContainerView fcvMain, FrameLayout flCustomContainer, FrameLayout flMotionContainer, ImageButton ibCloseBanner, AutoPaymentErrorView llAutoPaymentError, LinearLayout llBottomView, FrozenAccountView llFrozenAccount, LicenseExpirationView llLicenseExpiration, LinearLayout llNeedUpdateApp, MaterialToolbar tbMain) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.bnvMain = bnvMain;
        this.fcvMain = fcvMain;
        this.flCustomContainer = flCustomContainer;
        this.flMotionContainer = flMotionContainer;
        this.ibCloseBanner = ibCloseBanner;
        this.llAutoPaymentError = llAutoPaymentError;
        this.llBottomView = llBottomView;
        this.llFrozenAccount = llFrozenAccount;
        this.llLicenseExpiration = llLicenseExpiration;
        this.llNeedUpdateApp = llNeedUpdateApp;
        this.tbMain = tbMain;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the root without a
     * cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML have no container to resolve
     * against, so they are dropped.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the
        // layout's root rather than the parent; the parent is still used to build the root's
        // layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching needs a non-null parent: with attachToParent true and a null parent, addView
        // fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ActivityMainBinding bind(View rootView) {
        // id always holds the id of the last lookup tried, so after a break it names the missing
        // view.
        int id;
        // A break leaves this block with id set to the missing view's id; reaching the return
        // means all thirteen lookups found a view.
        missingId: {
            id = R.id.appbar_layout;
            // findChildViewById searches the root's children, not the root itself. The cast fails
            // with a ClassCastException if a view with this id has another type.
            AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.bnv_main;
            BottomNavigationExtendedView bnvMain = (BottomNavigationExtendedView) ViewBindings.findChildViewById(rootView, id);
            if (bnvMain == null) {
                break missingId;
            }

            id = R.id.fcv_main;
            FragmentContainerView fcvMain = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fcvMain == null) {
                break missingId;
            }

            id = R.id.flCustomContainer;
            FrameLayout flCustomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flCustomContainer == null) {
                break missingId;
            }

            id = R.id.flMotionContainer;
            FrameLayout flMotionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flMotionContainer == null) {
                break missingId;
            }

            id = R.id.ibCloseBanner;
            ImageButton ibCloseBanner = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibCloseBanner == null) {
                break missingId;
            }

            id = R.id.llAutoPaymentError;
            AutoPaymentErrorView llAutoPaymentError = (AutoPaymentErrorView) ViewBindings.findChildViewById(rootView, id);
            if (llAutoPaymentError == null) {
                break missingId;
            }

            id = R.id.llBottomView;
            LinearLayout llBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.llFrozenAccount;
            FrozenAccountView llFrozenAccount = (FrozenAccountView) ViewBindings.findChildViewById(rootView, id);
            if (llFrozenAccount == null) {
                break missingId;
            }

            id = R.id.llLicenseExpiration;
            LicenseExpirationView llLicenseExpiration = (LicenseExpirationView) ViewBindings.findChildViewById(rootView, id);
            if (llLicenseExpiration == null) {
                break missingId;
            }

            id = R.id.llNeedUpdateApp;
            LinearLayout llNeedUpdateApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNeedUpdateApp == null) {
                break missingId;
            }

            id = R.id.tb_collapsing;
            CollapsingToolbarLayout tbCollapsing = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (tbCollapsing == null) {
                break missingId;
            }

            id = R.id.tb_main;
            MaterialToolbar tbMain = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout's top view is not a
            // CoordinatorLayout; this check comes only after every lookup has passed.
            return new ActivityMainBinding((CoordinatorLayout) rootView, appbarLayout, bnvMain, fcvMain, flCustomContainer, flMotionContainer, ibCloseBanner, llAutoPaymentError, llBottomView, llFrozenAccount, llLicenseExpiration, llNeedUpdateApp, tbMain);
        }
        // getResourceName gives the full package:type/name form, so if bnv_main is absent the
        // message ends in :id/bnv_main.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
