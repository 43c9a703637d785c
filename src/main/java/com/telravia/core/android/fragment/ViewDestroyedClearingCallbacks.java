/*
 * Clears a view-bound property delegate when one specific fragment's view is destroyed, then
 * unregisters itself so the clearing happens once.
 */
package com.telravia.core.android.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ViewDestroyedClearingCallbacks extends FragmentLifecycleCallbacks {
    public final OnViewDestroyClearedReadWriteProperty viewPropertyDelegate;
    public final Fragment targetFragment;

    public ViewDestroyedClearingCallbacks(Fragment targetFragment, OnViewDestroyClearedReadWriteProperty viewPropertyDelegate) {
        this.targetFragment = targetFragment;
        this.viewPropertyDelegate = viewPropertyDelegate;
    }

    public final void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        // Lifecycle callbacks receive events for every fragment of the manager they are registered
        // on, so only the target fragment triggers the clearing.
        if (Intrinsics.areEqual(f, this.targetFragment)) {
            // Releasing the delegate's stored value stops it holding objects tied to the destroyed
            // view.
            this.viewPropertyDelegate.propertyValue = null;
            f.getParentFragmentManager().unregisterFragmentLifecycleCallbacks(this);
        }
    }
}
