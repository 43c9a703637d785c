package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.user.AbstractUser;
import com.telravia.mobile.model.user.Group;
import com.telravia.mobile.model.user.User;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractUserKt {
    /**
     * Users give their nickname and groups their name. Any other subtype yields null.
     */
    public static final String getName(AbstractUser abstractUser) {
        Intrinsics.checkNotNullParameter(abstractUser, "<this>");
        if (abstractUser instanceof User.Set1) {
            return ((User.Set1) abstractUser).getNickName();
        }
        if (abstractUser instanceof Group.Set1) {
            return ((Group.Set1) abstractUser).getName();
        }
        return null;
    }
}
