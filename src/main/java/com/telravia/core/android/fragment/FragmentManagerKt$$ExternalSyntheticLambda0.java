package com.telravia.core.android.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentManagerKt$$ExternalSyntheticLambda0 implements FragmentResultListener {
    public final Object arg;
    public final FragmentResultGenericListener listener;

    public FragmentManagerKt$$ExternalSyntheticLambda0(FragmentResultGenericListener fragmentResultGenericListener, Object arg) {
        this.listener = fragmentResultGenericListener;
        this.arg = arg;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(Bundle result, String requestKey) {
        Intrinsics.checkNotNullParameter("$listener", this.listener);
        Intrinsics.checkNotNullParameter("$it", this.arg);
        Intrinsics.checkNotNullParameter("<anonymous parameter 0>", requestKey);
        Intrinsics.checkNotNullParameter("result", result);
        // The request key is ignored. The listener gets the captured arg instead, so one generic
        // listener can tell results apart by that arg rather than by key.
        this.listener.onFragmentResult(result, this.arg);
    }
}
