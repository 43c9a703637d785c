/*
 * Default helpers for fragments shown inside a BaseWrappingBottomSheet, letting them return a
 * result, navigate back, close one or all sheets, or replace the main screen. Every helper first
 * checks whether the implementer is a Fragment, then looks up the enclosing sheet through
 * BaseWrappingBottomSheet.Companion.getParentBottomSheet. It then acts on that sheet's child
 * fragment manager or on the sheet itself. Results are posted on the sheet's child fragment
 * manager under the sheet's own request key, so whoever listens for that key learns how the sheet
 * closed.
 */
package com.telravia.mobile.presentation.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public interface BottomSheetFragmentChild {
    /**
     * Puts fragment into the main container R.id.fcv_main. An implementer that is not a Fragment
     * does nothing.
     */
    default void closeBottomSheetAndReplaceParent(Fragment fragment) {
        Fragment parentFragment;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (this instanceof Fragment) {
            Fragment thisFragment = (Fragment) this;
            BaseWrappingBottomSheet.Companion savedTaskFilter$Companion = BaseWrappingBottomSheet.Companion;
            savedTaskFilter$Companion.getClass();
            Fragment parentBottomSheet = BaseWrappingBottomSheet.Companion.getParentBottomSheet(thisFragment);
            if (parentBottomSheet != null) {
                parentFragment = parentBottomSheet.getParentFragment();
            } else {
                parentFragment = null;
            }
            // Inside a sheet that has a parent fragment, the swap goes through that parent's
            // manager, and this sheet then navigates up. Otherwise this fragment's own parent
            // manager does the swap and no sheet is touched.
            if (parentFragment != null) {
                Extensions.replace(parentFragment.getParentFragmentManager(), R.id.fcv_main, fragment, null);
                onBottomSheetNavigateUp();
            } else {
                Extensions.replace(thisFragment.getParentFragmentManager(), R.id.fcv_main, fragment, null);
            }
        }
    }

    /**
     * Posts bundle under the sheet's request key and dismisses the sheet. Outside a sheet, nothing
     * happens and the bundle is dropped.
     */
    default void closeBottomSheetWithResult(Bundle bundle) {
        Fragment fragment;
        BaseWrappingBottomSheet.Companion savedTaskFilter$Companion = BaseWrappingBottomSheet.Companion;
        if (this instanceof Fragment) {
            fragment = (Fragment) this;
        } else {
            fragment = null;
        }
        savedTaskFilter$Companion.getClass();
        BaseWrappingBottomSheet parentBottomSheet = BaseWrappingBottomSheet.Companion.getParentBottomSheet(fragment);
        if (parentBottomSheet != null) {
            parentBottomSheet.getChildFragmentManager().setFragmentResult(parentBottomSheet.getRequestKey(), bundle);
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // state.
            parentBottomSheet.dismissAllowingStateLoss();
        }
    }

    default void dismissRootBottomSheet() {
        Fragment fragment = this instanceof Fragment ? (Fragment) this : null;
        if (fragment == null) {
            return;
        }
        // Walk up the chain of wrapping bottom sheets and remember the outermost one
        BottomSheetDialogFragment rootBottomSheet = null;
        // Each pass climbs one level. For a child in sheet A nested inside sheet B, the first pass
        // finds A, the second finds B, and the third finds nothing, so B is the one dismissed.
        // With no sheet at all, nothing is dismissed.
        while (fragment != null) {
            BaseWrappingBottomSheet.Companion.getClass();
            BaseWrappingBottomSheet parentBottomSheet = BaseWrappingBottomSheet.Companion.getParentBottomSheet(fragment);
            if (parentBottomSheet != null) {
                rootBottomSheet = parentBottomSheet;
            }
            fragment = parentBottomSheet;
        }
        if (rootBottomSheet != null) {
            rootBottomSheet.dismissAllowingStateLoss();
        }
    }

    /**
     * True exactly when the implementer is a fragment hosted inside a wrapping sheet.
     */
    default boolean isParentBottomSheet() {
        BaseWrappingBottomSheet.Companion savedTaskFilter$Companion = BaseWrappingBottomSheet.Companion;
        Fragment fragment = this instanceof Fragment ? (Fragment) this : null;
        savedTaskFilter$Companion.getClass();
        if (BaseWrappingBottomSheet.Companion.getParentBottomSheet(fragment) != null) {
            return true;
        }
        return false;
    }

    default void onBottomSheetNavigateUp() {
        Fragment fragment;
        BaseWrappingBottomSheet.Companion savedTaskFilter$Companion = BaseWrappingBottomSheet.Companion;
        if (this instanceof Fragment) {
            fragment = (Fragment) this;
        } else {
            fragment = null;
        }
        savedTaskFilter$Companion.getClass();
        BaseWrappingBottomSheet parentBottomSheet = BaseWrappingBottomSheet.Companion.getParentBottomSheet(fragment);
        if (parentBottomSheet != null) {
            FragmentManager childFragmentManager = parentBottomSheet.getChildFragmentManager();
            String requestKey = parentBottomSheet.getRequestKey();
            // An empty bundle tells the sheet's listener that the child went back without a
            // result. The pop that follows then removes the top child from the sheet's back stack.
            childFragmentManager.setFragmentResult(requestKey, Bundle.EMPTY);
            parentBottomSheet.getChildFragmentManager().popBackStack();
        }
    }

    /**
     * By default the click is reported as not handled. Implementers override this to return true
     * when they consume it.
     */
    default boolean onBottomSheetHomeBtnClicked() {
        return false;
    }
}
