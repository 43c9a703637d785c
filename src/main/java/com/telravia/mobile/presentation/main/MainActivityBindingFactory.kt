/*
 * Builds one of two objects for MainActivity, chosen by classId. With 0 it inflates activity_main
 * and binds its required child views into an ActivityMainBinding. Any other value gives a
 * GestureDetectorCompat. The binding path is a chain of nested null checks, and each level records
 * the ID it is about to search for before it looks. If any view is absent, control falls out of
 * the chain and the thrown exception names that ID.
 */
package com.telravia.mobile.presentation.main

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ActivityMainBinding
import com.telravia.mobile.presentation.app.view.banner.FrozenAccountView
import com.telravia.mobile.presentation.app.view.nav.BottomNavigationExtendedView
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorView
import com.telravia.mobile.presentation.main.view.LicenseExpirationView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MainActivityBindingFactory(
    val activity: MainActivity,
    val classId: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * The return type is Any, so callers must cast the result to ActivityMainBinding or
     * GestureDetectorCompat to match the classId they constructed with.
     */
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                // With no parent and attachToRoot false, the inflated hierarchy comes back
                // detached from any parent.
                val view = activity.layoutInflater.inflate(R.layout.activity_main, null, false)
                // Tracks the ID of the view being looked up so a missing one can be reported
                var missingId = R.id.appbar_layout
                // The nullable cast turns a missing ID into null instead of an exception. A view
                // that exists but has a different type still throws ClassCastException.
                val appbarLayout = ViewBindings.findChildViewById(view, R.id.appbar_layout) as AppBarLayout?
                if (appbarLayout != null) {
                    // Each level updates missingId just before its own lookup, so the value left
                    // at fall-through is the first ID not found. For example, if appbar_layout and
                    // bnv_main exist but fcv_main does not, missingId ends as R.id.fcv_main.
                    missingId = R.id.bnv_main
                    val bnvMain = ViewBindings.findChildViewById(view, R.id.bnv_main) as BottomNavigationExtendedView?
                    if (bnvMain != null) {
                        missingId = R.id.fcv_main
                        val fcvMain = ViewBindings.findChildViewById(view, R.id.fcv_main) as FragmentContainerView?
                        if (fcvMain != null) {
                            missingId = R.id.flCustomContainer
                            val flCustomContainer =
                                ViewBindings.findChildViewById(view, R.id.flCustomContainer) as FrameLayout?
                            if (flCustomContainer != null) {
                                missingId = R.id.flMotionContainer
                                val flMotionContainer =
                                    ViewBindings.findChildViewById(view, R.id.flMotionContainer) as FrameLayout?
                                if (flMotionContainer != null) {
                                    missingId = R.id.llAutoPaymentError
                                    val llAutoPaymentError =
                                        ViewBindings.findChildViewById(view, R.id.llAutoPaymentError) as AutoPaymentErrorView?
                                    if (llAutoPaymentError != null) {
                                        missingId = R.id.llBottomView
                                        val llBottomView =
                                            ViewBindings.findChildViewById(view, R.id.llBottomView) as LinearLayout?
                                        if (llBottomView != null) {
                                            missingId = R.id.llFrozenAccount
                                            val llFrozenAccount =
                                                ViewBindings.findChildViewById(view, R.id.llFrozenAccount) as FrozenAccountView?
                                            if (llFrozenAccount != null) {
                                                missingId = R.id.llLicenseExpiration
                                                val llLicenseExpiration =
                                                    ViewBindings.findChildViewById(view, R.id.llLicenseExpiration) as LicenseExpirationView?
                                                if (llLicenseExpiration != null) {
                                                    missingId = R.id.tb_collapsing
                                                    // tb_collapsing must be present for the binding to
                                                    // be built, but the found view is discarded. It is
                                                    // not passed to ActivityMainBinding.
                                                    if ((ViewBindings.findChildViewById(view, R.id.tb_collapsing) as CollapsingToolbarLayout?) != null) {
                                                        missingId = R.id.tb_main
                                                        val tbMain =
                                                            ViewBindings.findChildViewById(view, R.id.tb_main) as MaterialToolbar?
                                                        if (tbMain != null) {
                                                            // Arguments are positional and must follow the
                                                            // ActivityMainBinding constructor order. The root
                                                            // cast throws ClassCastException if the layout root
                                                            // is not a CoordinatorLayout.
                                                            return ActivityMainBinding(
                                                                view as CoordinatorLayout,
                                                                appbarLayout, bnvMain, fcvMain, flCustomContainer,
                                                                flMotionContainer, llAutoPaymentError, llBottomView,
                                                                llFrozenAccount, llLicenseExpiration, tbMain
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This line is reached only when some lookup returned null. getResourceName yields
                // the full package:type/entry name, which makes the message identify the exact
                // view.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> return GestureDetectorCompat(activity, `MainActivity$gestureDetector$2$1`())
        }
    }
}
