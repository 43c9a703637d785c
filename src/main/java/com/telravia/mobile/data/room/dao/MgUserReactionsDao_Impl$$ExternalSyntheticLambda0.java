/*
 * Captures the DAO instance and three strings at construction, so that invoke, given only a
 * Continuation, can run the upsert later in place of a direct call.
 */
package com.telravia.mobile.data.room.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Runs the DAO's default upsert implementation with the captured arguments.
public final class MgUserReactionsDao_Impl$$ExternalSyntheticLambda0 implements Function1 {
    public final MgUserReactionsDao_Impl f$0;
    public final String f$1;
    public final String f$2;
    public final String f$3;

    public MgUserReactionsDao_Impl$$ExternalSyntheticLambda0(MgUserReactionsDao_Impl mgUserReactionsDao_Impl, String first, String second, String third) {
        this.f$0 = mgUserReactionsDao_Impl;
        this.f$1 = first;
        this.f$2 = second;
        this.f$3 = third;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        MgUserReactionsDao_Impl mgUserReactionsDao_Impl = this.f$0;
        // getClass throws NullPointerException when f$0 is null, before the upsert starts.
        mgUserReactionsDao_Impl.getClass();
        // Whatever upsert$suspendImpl returns, including a suspension marker, goes straight back
        // to the caller.
        return MgUserReactionsDao.upsert$suspendImpl(mgUserReactionsDao_Impl, this.f$1, this.f$2, this.f$3, continuation);
    }
}
