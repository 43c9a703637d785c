/*
 * Opens the generic extras screen in site mode and writes the chosen sites back through callbacks.
 * The constructor registers the delegate on the parent FragmentManager under one key built from
 * requestId. onSiteClick maps the current Site list to Extra items and opens the screen built by
 * ExtrasPresenter.newInstance with that key. onFragmentResult reads the selected Extra list from
 * the result bundle, maps each item back to a Site and hands the whole list to setSiteList.
 */
package com.telravia.mobile.presentation.main.analytics.delegates;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.mobile.R;
import com.telravia.mobile.model.other.Site;
import com.telravia.mobile.presentation.main.extras.ExtraType;
import com.telravia.mobile.presentation.main.extras.ExtrasFragment;
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter;
import com.telravia.mobile.presentation.main.extras.ExtrasVM;
import com.telravia.mobile.presentation.main.extras.MapKt;
import com.telravia.mobile.presentation.main.extras.refactor.Extra;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectSiteDelegate implements FragmentResultListener {

    public final Fragment fragment;
    public final Function0 getSiteList;
    public final Function1 setSiteList;
    public final String uniqueRequestKey;

    public SelectSiteDelegate(Fragment fragment, String requestId, Function0 getSiteList, Function1 setSiteList) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.fragment = fragment;
        this.getSiteList = getSiteList;
        this.setSiteList = setSiteList;
        // For requestId "7" the key is "REQUEST_KEY_SITE_ANALYTICS7". Distinct requestIds keep
        // delegates on one FragmentManager from catching each other's results.
        this.uniqueRequestKey = "REQUEST_KEY_SITE_ANALYTICS".concat(requestId);
        fragment.getParentFragmentManager().setFragmentResultListener(uniqueRequestKey, fragment, this);
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "result");
        // Results under any other key are ignored.
        if (Intrinsics.areEqual(requestKey, uniqueRequestKey)) {
            Iterable parcelableArrayList = bundle.getParcelableArrayList("result.selectedItems");
            // A bundle without "result.selectedItems" fails here before any mapping is done.
            Intrinsics.checkNotNullExpressionValue(parcelableArrayList, "getResultSelectedItems(...)");
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parcelableArrayList, 10));
            for (Extra extra : (Iterable<Extra>) parcelableArrayList) {
                // Each element must be non-null. A single null item aborts the whole result, and
                // setSiteList is not called.
                Intrinsics.checkNotNull(extra);
                list.add(MapKt.toSite(extra));
            }
            // Unlike a comparison-gated update, this always replaces the site list, even when the
            // selection is unchanged or empty.
            setSiteList.invoke(list);
        }
    }

    public final void onSiteClick() {
        // The getSiteList result is cast to a List whose elements are Site. Any other element type
        // fails in the loop.
        List list = (List) getSiteList.invoke();
        ArrayList arrayList;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Site site : (Iterable<Site>) iterable) {
                arrayList.add(MapKt.toExtra(site));
            }
        } else {
            // A null site list is passed to ExtrasVM.Args as null, not as an empty list.
            arrayList = null;
        }

        String requestKey = uniqueRequestKey;
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        // The request key in these args matches the registered key, so the screen's result returns
        // to onFragmentResult.
        ExtrasFragment fragment = ExtrasPresenter.newInstance(new ExtrasVM.Args(ExtraType.SITE, false, arrayList, null, null, null, null, null, requestKey, null));
        Extensions.replace(this.fragment.getParentFragmentManager(), R.id.fcv_main, fragment, null);
    }
}
