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

    /**
     * A user's avatar initials from the nickname: the first letters of its first two words, in
     * upper case ("anna lee" gives "AL", "anna" gives "A"). Null when the nickname is null or
     * blank, so the caller picks its own placeholder.
     */
    public static final String formatAsInitials(String nickName) {
        if (nickName == null) {
            return null;
        }
        StringBuilder initials = new StringBuilder();
        for (String word : nickName.trim().split("\\s+")) {
            if (!word.isEmpty() && initials.length() < 2) {
                initials.appendCodePoint(Character.toUpperCase(word.codePointAt(0)));
            }
        }
        return initials.length() == 0 ? null : initials.toString();
    }
}
