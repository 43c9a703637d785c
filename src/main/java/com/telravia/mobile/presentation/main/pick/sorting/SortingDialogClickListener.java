/*
 * Opens the sorting dialog when its view is clicked. The constructors capture the fragment
 * manager, the sorting field owner, an index and a tag, and the longer form also replaces the
 * default request key and sets an analytics scene. On each click, onClick packs these into
 * SortingDialogVM.Args, stores them in a new SortingDialogFragment's arguments and shows that
 * fragment through the captured manager.
 */
package com.telravia.mobile.presentation.main.pick.sorting;

import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.mobile.model.settings.SortingFieldOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class SortingDialogClickListener implements View.OnClickListener {
    public final String childFragmentTag;
    public final FragmentManager fragmentManager;
    /**
     * Passed unchanged into the dialog's Args.
     */
    public final int index;
    /**
     * Every dialog opened by this listener answers under this key: "PICK_SORTING" unless the list
     * names its own.
     */
    public String requestKey = "PICK_SORTING";
    public final SortingFieldOwner sortingFieldOwner;
    /** The list's analytics scene the dialog reports under; null when the list names none. */
    public AnalyticsSceneDesc analyticsSceneDesc;

    public SortingDialogClickListener(FragmentManager fragmentManager, SortingFieldOwner sortingFieldOwner, int index, String childFragmentTag) {
        this.fragmentManager = fragmentManager;
        this.sortingFieldOwner = sortingFieldOwner;
        this.index = index;
        this.childFragmentTag = childFragmentTag;
    }

    /** The form that names the list's request key and analytics scene to the dialog. */
    public SortingDialogClickListener(FragmentManager fragmentManager, SortingFieldOwner sortingFieldOwner, int index, String childFragmentTag, String requestKey, AnalyticsSceneDesc analyticsSceneDesc) {
        this(fragmentManager, sortingFieldOwner, index, childFragmentTag);
        // A null passed here is stored as is, and it fails only later, at the check in onClick.
        this.requestKey = requestKey;
        this.analyticsSceneDesc = analyticsSceneDesc;
    }

    public final void onClick(View view) {
        // Each captured reference is null-checked at click time, so a bad constructor argument
        // surfaces only when the view is clicked, not when the listener is built.
        FragmentManager fragmentManager = this.fragmentManager;
        Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
        SortingFieldOwner sortingFieldOwner = this.sortingFieldOwner;
        Intrinsics.checkNotNullParameter(sortingFieldOwner, "$sortingFieldOwner");
        String requestKey = this.requestKey;
        Intrinsics.checkNotNullParameter(requestKey, "$requestKey");
        String childFragmentTag = this.childFragmentTag;
        Intrinsics.checkNotNullParameter(childFragmentTag, "$childFragmentTag");
        // analyticsSceneDesc is not checked and may be null here.
        SortingDialogVM.Args args = new SortingDialogVM.Args(sortingFieldOwner, this.index, requestKey, this.analyticsSceneDesc);
        // A fresh dialog fragment is built on every click, with the Args stored in its Bundle
        // under the key "args".
        SortingDialogFragment sortingDialogFragment = new SortingDialogFragment();
        sortingDialogFragment.setArguments(BundleKt.bundleOf(new Pair("args", args)));
        // Shown through the project helper, which is given the captured manager and
        // childFragmentTag.
        Extensions.show(fragmentManager, sortingDialogFragment, childFragmentTag);
    }
}
