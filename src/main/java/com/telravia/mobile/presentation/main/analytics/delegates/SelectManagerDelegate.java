/*
 * Opens a user picker for choosing managers and writes the picked users back through callbacks.
 * The constructor registers the delegate under one key built from requestId. onManagerClick maps
 * the current User.Set1 list to picker items with MapKt.toExtra and opens UsersPickerFragment with
 * that key. onFragmentResult extracts the picked users with UsersPickerVM.Companion.getResult and
 * calls setUsers only when the list has changed.
 */
package com.telravia.mobile.presentation.main.analytics.delegates;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.mobile.R;
import com.telravia.mobile.model.user.User;
import com.telravia.mobile.presentation.main.extras.MapKt;
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs;
import com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerFragment;
import com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectManagerDelegate implements FragmentResultListener {

    public final Fragment fragment;
    public final Function0 getUsers;
    public final Function1 setUsers;
    public final String uniqueRequestKey;

    public SelectManagerDelegate(Fragment fragment, String requestId, Function0 getUsers, Function1 setUsers) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.fragment = fragment;
        this.getUsers = getUsers;
        this.setUsers = setUsers;
        // Prefix plus requestId keeps results from several delegates on one FragmentManager apart,
        // so requestId "a" gives "REQUEST_KEY_MANAGER_ANALYTICS" followed by "a".
        this.uniqueRequestKey = "REQUEST_KEY_MANAGER_ANALYTICS".concat(requestId);
        fragment.getParentFragmentManager().setFragmentResultListener(uniqueRequestKey, fragment, this);
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "result");
        if (Intrinsics.areEqual(requestKey, uniqueRequestKey)) {
            ArrayList result = UsersPickerVM.Companion.getResult(bundle);
            // The comparison is null-safe and uses List equality, which is order-sensitive. The
            // same users in a different order therefore count as a change and trigger setUsers.
            if (!Intrinsics.areEqual(result, getUsers.invoke())) {
                setUsers.invoke(result);
            }
        }
    }


    public final void onManagerClick() {

        // The getUsers result is cast to a List whose elements are User.Set1. Any other element
        // type fails in the loop below.
        List list = (List) getUsers.invoke();
        ArrayList extraItems;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            // collectionSizeOrDefault gives the list's size for a Collection and 10 otherwise, so
            // the buffer is presized for the mapping.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (User.Set1 set : (Iterable<User.Set1>) iterable) {
                arrayList.add(MapKt.toExtra(set));
            }
            // toMutableList copies into a fresh ArrayList, so the picker never holds the buffer
            // used for mapping.
            extraItems = (ArrayList) CollectionsKt.toMutableList(arrayList);
        } else {
            extraItems = null;
        }
        String uniqueRequestKey = this.uniqueRequestKey;

        ArrayList arrayList;
        // A null user list becomes an empty list, so the picker always receives a non-null item
        // list.
        if (extraItems == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList = extraItems;
        }
        // The request key in these args is the one the constructor registered, which routes the
        // picker's result back to onFragmentResult.
        ExtraPickerArgs args = new ExtraPickerArgs(uniqueRequestKey, null, R.string.managers, null, null, arrayList, true, false, true,
                false, null);
        UsersPickerFragment fragment = UsersPickerVM.Companion.newInstance(args);
        Extensions.replace(this.fragment.getParentFragmentManager(), R.id.fcv_main, fragment, null);
    }
}
