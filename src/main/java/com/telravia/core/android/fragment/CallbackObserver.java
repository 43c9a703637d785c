/*
 * Passes observed values to a callback, choosing behaviour by an integer variant. Variants 0 and 1
 * hand each value straight through, and any other variant expects single-shot Event wrappers.
 */
package com.telravia.core.android.fragment;

import androidx.lifecycle.Observer;

import com.telravia.core.android.lifecycle.Event;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public final Function1 callback;
    public final int classId;

    public CallbackObserver(int classId, Function1 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int i = this.classId;
        Function1 callback = this.callback;
        // The default variant unwraps single-shot events and delivers each one only once
        switch (i) {
            case 0:
                callback.invoke(value);
                return;
            case 1:
                callback.invoke(value);
                return;
            default:
                // Under any other classId every value must be an Event, or the cast throws
                // ClassCastException.
                Event event = (Event) value;
                Intrinsics.checkNotNullParameter(event, "it");
                // The handled flag lives on the Event object itself, so once one delivery consumes
                // it, any later delivery of the same object skips the callback.
                if (!event.handled) {
                    event.handled = true;
                    callback.invoke(event.value);
                    return;
                }
                return;
        }
    }
}
