/*
 * Builds view bindings for three unrelated layouts through one class: a customers screen with an
 * app bar, a list, a refresh layout, and empty, progress and retry states; a header of five
 * counter blocks and a guideline; and a customer row with icons, texts, a barrier and a tag. Each
 * factory looks up its required children one by one and stops at the first absent id, throwing
 * NullPointerException with that id's name. Otherwise it passes the found views, or their nested
 * bindings, to the constructor in a fixed slot order. getRoot later casts the stored root
 * according to the classId the factory chose, so callers must know which factory made an instance
 * before reading its fields.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.recyclerview.adapter.RecyclerViewWithOffset;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;
import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView;
import com.telravia.mobile.presentation.main.chats.bottom.NestedCoordinatorLayout;

/**
 * One binding class serves several layouts. classId records which one an instance wraps: the
 * ViewGroup inflate passes 0, bind passes 1, and the ConstraintLayout inflate passes 2. Check it
 * before reading any field, because the same field holds unrelated views in each layout.
 */
public final class FragmentCustomersBinding implements ViewBinding {
    // Selects which layout this binding wraps; the fields hold different views per layout.
    public final int classId;
    /**
     * The view getRoot returns. The customers-screen inflate stores its own inflated root, the
     * header inflate stores the parent it inflated into, and bind stores the view it was given.
     */
    public final View rootView;
    /**
     * Typed Object because it holds a ViewListAppBarBinding for classId 0, an ImageView
     * (ivCustomerBirthday) for 1 and a CounterBlockView (cbvMissed) for 2. The other slots shift
     * the same way; for example, rvCustomers holds ivCustomerSex for 1 and cbvOutgoing for 2.
     */
    public final Object appBarLayout;
    public final View rvCustomers;
    public final View swipeToRefresh;
    public final Object vCustomersEmpty;
    public final Object vCustomersProgress;
    /**
     * Holds the retry binding for classId 0 and the guideline for classId 2.
     */
    public final Object vCustomersRetry;

    public FragmentCustomersBinding(View rootView, Object appBarLayout, View rvCustomers, View swipeToRefresh,
            Object vCustomersEmpty, Object vCustomersProgress, Object vCustomersRetry, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.rvCustomers = rvCustomers;
        this.swipeToRefresh = swipeToRefresh;
        this.vCustomersEmpty = vCustomersEmpty;
        this.vCustomersProgress = vCustomersProgress;
        this.vCustomersRetry = vCustomersRetry;
    }

    @Override
    public final View getRoot() {
        int classId = this.classId;
        View rootView = this.rootView;
        // The casts only check the root's runtime type and return the same reference. Id 0 expects
        // a NestedCoordinatorLayout, 1 a ConstraintLayout, and 2 through 5 pass through unchecked.
        // Any other id expects a FrameLayout, so a different root type there throws
        // ClassCastException.
        switch (classId) {
            case 0:
                return (NestedCoordinatorLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                rootView = (FrameLayout) rootView;
                break;
        }
        return rootView;
    }

    public static FragmentCustomersBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToParent false, so parent only supplies layout parameters; the
        // caller must add the returned root itself.
        View rootView = inflater.inflate(R.layout.fragment_customers, parent, false);
        int id;
        // Each step writes its id before searching, so when a break leaves this block, id still
        // names the lookup that failed.
        missingId: {
            id = R.id.appBarLayout;
            View appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            // The app bar is wrapped by ViewListAppBarBinding, so appBarLayout holds that
            // binding, not the raw view.
            ViewListAppBarBinding binding_appBarLayout = ViewListAppBarBinding.bind(appBarLayout);

            id = R.id.rvCustomers;
            // The cast throws ClassCastException if a view with this id exists but has another
            // type, instead of the missing-view NullPointerException.
            RecyclerViewWithOffset rvCustomers = (RecyclerViewWithOffset) ViewBindings.findChildViewById(rootView, id);
            if (rvCustomers == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            ThemedSwipeRefreshLayout swipeToRefresh = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.v_customers_empty;
            View vCustomersEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vCustomersEmpty == null) {
                break missingId;
            }
            ViewEmptyBinding binding_vCustomersEmpty = ViewEmptyBinding.bind(vCustomersEmpty);

            id = R.id.v_customers_progress;
            View vCustomersProgress = ViewBindings.findChildViewById(rootView, id);
            if (vCustomersProgress == null) {
                break missingId;
            }
            // Built with the constructor rather than a bind method: the found view is cast to
            // ConstraintLayout and passed with the fixed argument 2, so a view of another type
            // throws ClassCastException here.
            ItemLoadingBinding binding_vCustomersProgress = new ItemLoadingBinding((ConstraintLayout) vCustomersProgress,
                    2);

            id = R.id.v_customers_retry;
            View vCustomersRetry = ViewBindings.findChildViewById(rootView, id);
            if (vCustomersRetry == null) {
                break missingId;
            }
            ViewRetryBinding binding_vCustomersRetry = ViewRetryBinding.bind(vCustomersRetry);

            // The root is cast to NestedCoordinatorLayout, the same type getRoot checks for
            // classId 0.
            return new FragmentCustomersBinding((NestedCoordinatorLayout) rootView, binding_appBarLayout,
                    rvCustomers, swipeToRefresh, binding_vCustomersEmpty, binding_vCustomersProgress,
                    binding_vCustomersRetry, 0);
        }
        // Reached only through a break. The message gives the full resource name, e.g.
        // "com.telravia.mobile:id/rvCustomers" when rvCustomers is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentCustomersBinding inflate(LayoutInflater inflater, ConstraintLayout parent) {
        // Checked first because the header is inflated straight into parent and every lookup below
        // searches parent, not a new root of its own.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, and the result is not
        // kept, so the children are found through parent.
        inflater.inflate(R.layout.merge_analytics_calls_header, parent);
        int id;
        missingId: {
            id = R.id.cbvMissed;
            CounterBlockView cbvMissed = (CounterBlockView) ViewBindings.findChildViewById(parent, id);
            if (cbvMissed == null) {
                break missingId;
            }

            id = R.id.cbvOutgoing;
            CounterBlockView cbvOutgoing = (CounterBlockView) ViewBindings.findChildViewById(parent, id);
            if (cbvOutgoing == null) {
                break missingId;
            }

            id = R.id.cbvOutgoingUnanswered;
            CounterBlockView cbvOutgoingUnanswered = (CounterBlockView) ViewBindings.findChildViewById(parent, id);
            if (cbvOutgoingUnanswered == null) {
                break missingId;
            }

            id = R.id.cbvReceived;
            CounterBlockView cbvReceived = (CounterBlockView) ViewBindings.findChildViewById(parent, id);
            if (cbvReceived == null) {
                break missingId;
            }

            id = R.id.cbvTotal;
            CounterBlockView cbvTotal = (CounterBlockView) ViewBindings.findChildViewById(parent, id);
            if (cbvTotal == null) {
                break missingId;
            }

            id = R.id.guidelineMiddle;
            Guideline guidelineMiddle = (Guideline) ViewBindings.findChildViewById(parent, id);
            if (guidelineMiddle == null) {
                break missingId;
            }

            // parent becomes the root, so getRoot for classId 2 hands back the same
            // ConstraintLayout that was passed in.
            return new FragmentCustomersBinding(parent, cbvMissed, cbvOutgoing, cbvOutgoingUnanswered, cbvReceived,
                    cbvTotal, guidelineMiddle, 2);
        }
        // The name is resolved through parent, since this path never holds a separate root view.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds a row that is already inflated; nothing is inflated or attached here, and the root
     * must be a ConstraintLayout or the cast before the return throws.
     */
    public static FragmentCustomersBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivCustomerBirthday;
            ImageView ivCustomerBirthday = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerBirthday == null) {
                break missingId;
            }

            id = R.id.ivCustomerSex;
            ImageView ivCustomerSex = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerSex == null) {
                break missingId;
            }

            id = R.id.tvBarrier;
            // The barrier is required even though it only positions other views; if it is absent,
            // bind fails just as for any other view.
            Barrier tvBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (tvBarrier == null) {
                break missingId;
            }

            id = R.id.tvCustomerBirthday;
            TextView tvCustomerBirthday = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerBirthday == null) {
                break missingId;
            }

            id = R.id.tvCustomerSex;
            TextView tvCustomerSex = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerSex == null) {
                break missingId;
            }

            id = R.id.vCustomerAttachedTag;
            View vCustomerAttachedTag = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerAttachedTag == null) {
                break missingId;
            }
            // bind wraps the tag view, and in this layout the result is stored in
            // vCustomersRetry.
            ViewTagSmallBinding binding_vCustomerAttachedTag = ViewTagSmallBinding.bind(vCustomerAttachedTag);

            return new FragmentCustomersBinding((ConstraintLayout) rootView, ivCustomerBirthday, ivCustomerSex,
                    tvBarrier, tvCustomerBirthday, tvCustomerSex, binding_vCustomerAttachedTag, 1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
