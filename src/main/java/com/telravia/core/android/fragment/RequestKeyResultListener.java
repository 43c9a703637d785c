/*
 * Adapts a FragmentResultListener to FragmentResultGenericListener. It forwards each result bundle
 * together with an argument fixed at construction.
 */
package com.telravia.core.android.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class RequestKeyResultListener implements FragmentResultListener {
    public final Object arg;
    public final FragmentResultGenericListener listener;

    public RequestKeyResultListener(FragmentResultGenericListener fragmentResultGenericListener, Object arg) {
        this.listener = fragmentResultGenericListener;
        this.arg = arg;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle result) {
        // The constructor does not check the listener or the argument, so a null in either is
        // detected only here, when a result arrives.
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        Intrinsics.checkNotNullParameter(this.arg, "$it");
        // The request key is checked but then dropped, so the listener receives only the bundle
        // and the stored argument.
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(result, "result");
        this.listener.onFragmentResult(result, this.arg);
    }
}
