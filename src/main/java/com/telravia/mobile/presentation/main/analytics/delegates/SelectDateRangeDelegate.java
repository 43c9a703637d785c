/*
 * Lets a host fragment pick an analytics period on a separate screen and receive the choice back
 * through the fragment result API. The constructor builds two request keys from requestId and
 * registers itself on the parent FragmentManager under both, tied to the host's lifecycle.
 * onSelectClick reads the current period through getSelectedPeriodItem, packs both keys into
 * PeriodGroupViewModel.Args and shows PeriodGroupFragment in R.id.fcv_main. A result later comes
 * back to onFragmentResult, which uses the key to decide between a relative and a manual period
 * and passes it, with the edit-mode flag, to setPeriodItem.
 */
package com.telravia.mobile.presentation.main.analytics.delegates;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.mobile.R;
import com.telravia.mobile.model.analytics.AnalyticsPeriod;
import com.telravia.mobile.model.analytics.AnalyticsPeriodManually;
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative;
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment;
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupFragment;
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectDateRangeDelegate implements FragmentResultListener {

    public final Fragment fragment;
    public final Function0 getSelectedPeriodItem;
    public final Function2 setPeriodItem;
    /**
     * Fixed at construction: true only when the host is a BaseEditAnalyticsWidgetFragment. It is
     * forwarded as the second argument of every setPeriodItem call.
     */
    public final boolean isEditMode;
    public final String uniqueRequestKey;
    public final String uniqueRequestKeyManually;

    public SelectDateRangeDelegate(Fragment fragment, String requestId, Function0 getSelectedPeriodItem, Function2 setPeriodItem) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.fragment = fragment;
        this.getSelectedPeriodItem = getSelectedPeriodItem;
        this.setPeriodItem = setPeriodItem;
        this.isEditMode = fragment instanceof BaseEditAnalyticsWidgetFragment;

        // Each key is a fixed prefix plus requestId, so requestId "7" gives "REQUEST_KEY_RANGE7".
        // Distinct requestIds let several delegates share one parent FragmentManager without
        // receiving each other's results.
        uniqueRequestKey = "REQUEST_KEY_RANGE".concat(requestId);
        uniqueRequestKeyManually = "REQUEST_KEY_PERIOD_MANUALLY".concat(requestId);


        // With the host as lifecycle owner, results are delivered only while it is at least
        // started, and the listener is dropped when it is destroyed. Registering again for the
        // same key replaces the earlier listener.
        fragment.getParentFragmentManager()
                .setFragmentResultListener(uniqueRequestKey, fragment, this);
        fragment.getParentFragmentManager()
                .setFragmentResultListener(uniqueRequestKeyManually, fragment, this);

    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "result");
        // The key decides which bundle entry and which period type to read. A key matching neither
        // registered key is ignored.
        boolean areEqual = Intrinsics.areEqual(requestKey, uniqueRequestKey);

        boolean isEditMode = this.isEditMode;
        Function2 setPeriodItem = this.setPeriodItem;

        if (areEqual) {
            Parcelable parcelable = bundle.getParcelable("KEY_RESULT_PERIOD_ITEM");
            // A missing entry fails here instead of passing null on. A parcelable of another type
            // fails at the cast on the next line.
            Intrinsics.checkNotNull(parcelable);
            setPeriodItem.invoke((AnalyticsPeriodRelative) parcelable, isEditMode);
        } else if (Intrinsics.areEqual(requestKey, uniqueRequestKeyManually)) {
            Parcelable parcelable = bundle.getParcelable("KEY_RESULT_MANUALLY");
            Intrinsics.checkNotNull(parcelable);
            setPeriodItem.invoke((AnalyticsPeriodManually) parcelable, isEditMode);
        }
    }

    public final void onSelectClick() {
        Pair[] pairs = new Pair[1];
        // The current selection is read at click time, so the picker always opens on the latest
        // value.
        AnalyticsPeriod period = (AnalyticsPeriod) getSelectedPeriodItem.invoke();

        String uniqueRequestKey = this.uniqueRequestKey;
        String uniqueRequestKeyManually = this.uniqueRequestKeyManually;

        // Both keys registered in the constructor are handed to the picker so that either kind of
        // result reaches this delegate.
        PeriodGroupViewModel.Args args = new PeriodGroupViewModel.Args(uniqueRequestKey, uniqueRequestKeyManually, period, true);
        Fragment fragment = new PeriodGroupFragment();
        pairs[0] = new Pair("KEY_ARGS_PERIOD_GROUP", args);
        fragment.setArguments(BundleKt.bundleOf(pairs));

        // The picker goes into the main container under the tag "PERIOD_ITEM_TRANSACTION_NAME".
        Extensions.replace(this.fragment.getParentFragmentManager(), R.id.fcv_main, fragment, "PERIOD_ITEM_TRANSACTION_NAME");
    }
}
