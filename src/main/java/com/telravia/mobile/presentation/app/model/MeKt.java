/*
 * Reports whether a Me has admin rights. A null Me, a null user, or an isAdmin that is null or
 * false all give false.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.user.Me;
import com.telravia.mobile.model.user.User;

import kotlin.jvm.internal.Intrinsics;

public abstract class MeKt {
    public static final boolean isAdmin(Me me) {
        User.Set1 user;
        if (me == null || (user = me.getUser()) == null) {
            return false;
        }
        // Comparing with areEqual against TRUE treats a null isAdmin as false without unboxing it.
        return Intrinsics.areEqual(user.isAdmin(), Boolean.TRUE);
    }
}
